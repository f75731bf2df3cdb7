package org.selrabex.event

/**
 * The forgot password event, triggered when the user clicks the forgot password link in the
 * login dialog
 */
class ForgotPasswordEvent
