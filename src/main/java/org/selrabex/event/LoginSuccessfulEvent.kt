package org.selrabex.event

/**
 * The login successful event, triggered when there was a successful login
 */
class LoginSuccessfulEvent
