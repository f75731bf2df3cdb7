package org.selrabex.event

import org.selrabex.data.model.CuePoint

/**
 * This event gets triggered when a track item is clicked
 */

data class TrackItemClickEvent (val cuePoint: CuePoint)
