package org.selrabex.event

/**
 * Event that gets triggered when the context menu should be shown.
 */
class ShowContextMenuEvent
