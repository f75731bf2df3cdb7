package org.selrabex.event

/**
 * This event tells the Recycler View Adapter to clear all selected filters
 */
class FilterClearEvent
