package org.selrabex.event

/**
 * Event that gets triggered when the favorites view is shown or hidden.
 */
class ShowingFavoritesEvent(val showing: Boolean)
