package org.selrabex.event

/**
 * The logout event, triggered when the user signs out of their account.
 */
class LogoutEvent
