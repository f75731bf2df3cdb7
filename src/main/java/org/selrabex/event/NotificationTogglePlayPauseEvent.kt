package org.selrabex.event

/**
 * This event is sent when a user taps play or pause on a Notification.
 * [play] tells whether playback should start/resume or pause.
 */

class NotificationTogglePlayPauseEvent(val play: Boolean)
