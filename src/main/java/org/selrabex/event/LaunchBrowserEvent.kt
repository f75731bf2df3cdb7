package org.selrabex.event

/**
 * Event that gets triggered when a browser should be opened: 1 FAQ, 2 terms, 3 policy.
 */
class LaunchBrowserEvent(val type: Int)
