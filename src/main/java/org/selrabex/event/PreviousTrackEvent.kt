package org.selrabex.event

/**
 * Event that gets triggered when playback should go back to the previous track.
 */
class PreviousTrackEvent
