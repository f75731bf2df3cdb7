package org.selrabex.event

/**
 * Event that gets triggered when the footer menu should be shown or hidden.
 */
class ShowFooterMenuEvent(val showFooterMenu: Boolean)
