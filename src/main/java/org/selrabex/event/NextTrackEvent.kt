package org.selrabex.event

/**
 * Event that gets triggered when playback should skip to the next track.
 */
class NextTrackEvent
