package org.selrabex.event

/**
 * Event that gets triggered when the offline access view is shown or hidden.
 */
class ShowingOfflineAccessEvent(val showing: Boolean)
