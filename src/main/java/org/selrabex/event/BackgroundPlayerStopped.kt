package org.selrabex.event

/**
 * This event gets triggered when the background audio player is stopped.
 */

class BackgroundPlayerStopped(val state: PlaybackState, val currentPosition: Int)
