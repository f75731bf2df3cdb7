package org.selrabex.event

/**
 * Event that gets triggered when the search query text changes.
 */
class QueryTextChangeEvent(val query: String)
