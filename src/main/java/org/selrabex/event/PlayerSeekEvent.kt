package org.selrabex.event

/**
 * Event that gets triggered when the player is seeked.
 */
data class PlayerSeekEvent(val seekPosition: Long)
