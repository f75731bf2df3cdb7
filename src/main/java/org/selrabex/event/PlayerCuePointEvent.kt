package org.selrabex.event

import com.brightcove.player.model.CuePoint

/**
 * Event that gets triggered when the player reaches a cue point.
 */
data class PlayerCuePointEvent(val cuePoint: CuePoint)
