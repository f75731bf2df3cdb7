package org.selrabex.event

/**
 * Event that gets triggered when the about icon in the action bar is clicked.
 */
class InfoClickEvent
