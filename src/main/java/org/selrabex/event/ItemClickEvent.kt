package org.selrabex.event

import org.selrabex.data.model.Node

/**
 * This event gets triggered when a card is clicked in the main view
 */

class ItemClickEvent(var node: Node, var isOffline : Boolean = false)
