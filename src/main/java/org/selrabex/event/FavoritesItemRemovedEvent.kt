package org.selrabex.event

import org.selrabex.data.model.Node

/**
 * Event that gets triggered when a favorites item has been removed.
 */
class FavoritesItemRemovedEvent(val node: Node)
