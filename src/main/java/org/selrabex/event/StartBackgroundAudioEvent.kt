package org.selrabex.event

/**
 * Event that gets triggered when background audio should start.
 */
class StartBackgroundAudioEvent
