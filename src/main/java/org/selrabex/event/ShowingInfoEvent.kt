package org.selrabex.event

/**
 * Event that gets triggered when the informational view is shown or hidden.
 */
class ShowingInfoEvent(val showing: Boolean)
