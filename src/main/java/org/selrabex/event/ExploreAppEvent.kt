package org.selrabex.event

/**
 * Event that gets triggered when the explore app screen should show in the main app category
 * view
 */
class ExploreAppEvent
