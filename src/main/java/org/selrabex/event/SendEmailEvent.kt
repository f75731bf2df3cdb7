package org.selrabex.event

/**
 * Event that gets triggered when an email should be sent to the given address.
 */
class SendEmailEvent(val email: String)
