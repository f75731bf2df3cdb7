package org.selrabex.event

/**
 * Event that gets triggered when the performances view is shown or hidden.
 */
class ShowingPerformancesEvent(val showing: Boolean)
