package org.selrabex.event

/**
 * Event that gets triggered when loading data.
 */
class LoadingEvent(val loading: Boolean)
