package org.selrabex.event

/**
 * The login error event, triggered when login has error'd
 */
class LoginErrorEvent
