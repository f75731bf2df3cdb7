package org.selrabex.event

/**
 * Tells the player whether simulive playback should be blocked.
 */
class BlockPlaybackEvent(val playbackBlocked: Boolean = true)
