package org.selrabex.event

/**
 * Event that gets triggered when the filter icon in the action bar is clicked.
 */
class FilterClickEvent(val filterTitle: String)
