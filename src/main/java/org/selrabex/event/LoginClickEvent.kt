package org.selrabex.event

/**
 * This event gets triggered when the login button in the login dialog is clicked to start the login
 * process
 */

class LoginClickEvent
