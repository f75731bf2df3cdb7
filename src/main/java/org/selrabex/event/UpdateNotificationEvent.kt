package org.selrabex.event

/**
 * Event that gets triggered when the notification should be updated.
 */
class UpdateNotificationEvent
