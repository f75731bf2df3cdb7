package org.selrabex.event

/**
 * Event that gets triggered when the Fragment BackStack is popped.
 */
class ScreenPoppedEvent
