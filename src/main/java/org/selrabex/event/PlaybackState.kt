package org.selrabex.event

/**
 * Enum to track the playback state.
 */
enum class PlaybackState {
    /**
     * Carried by BackgroundPlayerStopped together with the player's current position.
     */
    COMPLETED,
    RESUMED,
    PAUSED
}
