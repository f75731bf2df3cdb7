package org.selrabex.event

import org.selrabex.player.BackgroundAudioService

/**
 * Event that gets triggered when the background audio service is ready.
 */
class ServiceReadyEvent(val service: BackgroundAudioService)
