package org.selrabex.event

/**
 * Event that gets triggered when the back button in the action bar is clicked.
 */
class BackClickEvent
