package org.selrabex.event

/**
 * Event that gets triggered when the player goes full screen
 */
class TogglePlayerFullScreenEvent(val isFullScreen: Boolean)
