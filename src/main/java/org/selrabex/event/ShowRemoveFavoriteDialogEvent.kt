package org.selrabex.event

import org.selrabex.data.model.Node

/**
 * Event that gets triggered when the user should be shown a dialog to remove a favorites item.
 */
class ShowRemoveFavoriteDialogEvent(val node: Node)
