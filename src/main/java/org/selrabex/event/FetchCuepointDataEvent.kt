package org.selrabex.event

import org.selrabex.data.model.Node

/**
 * Event that gets triggered when the cue point data of the next live node should be fetched.
 */
class FetchCuepointDataEvent(val node: Node)
