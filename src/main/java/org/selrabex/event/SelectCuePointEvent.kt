package org.selrabex.event

/**
 * Event that happens when a cue point is selected.
 */
class SelectCuePointEvent(val selectedPosition: Int, val totalCuePoints: Int, val previouslySelectedPosition: Int)
