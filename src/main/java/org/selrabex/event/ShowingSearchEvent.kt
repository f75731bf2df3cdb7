package org.selrabex.event

/**
 * Event that gets triggered when the search view is shown or hidden.
 */
class ShowingSearchEvent(var showing: Boolean)
