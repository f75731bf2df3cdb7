package org.selrabex.event

/**
 * The Start Login Event, triggered when the user wants to log in
 */
class StartLoginEvent
