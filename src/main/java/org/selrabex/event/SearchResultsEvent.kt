package org.selrabex.event

import org.selrabex.data.model.SearchResult

/**
 * Event that carries the results of a search.
 */

class SearchResultsEvent(var results: SearchResult?)
