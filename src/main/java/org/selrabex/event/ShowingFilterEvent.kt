package org.selrabex.event

/**
 * Event that gets triggered when the filter view is shown or hidden.
 */
class ShowingFilterEvent(val showingFilter: Boolean)
