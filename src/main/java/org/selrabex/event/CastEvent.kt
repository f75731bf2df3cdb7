package org.selrabex.event

/**
 * Event that gets triggered when the cast icon in the action bar is clicked.
 */
class CastEvent
