package org.selrabex.event

/**
 * Event that gets triggered when a service message banner is closed.
 */
class DismissServiceMessageEvent(val message: String)
