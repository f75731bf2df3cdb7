package org.selrabex.event

import org.selrabex.data.model.TessituraRequest

/**
 * Triggers posting the given request to Tessitura.
 */

class PostToTessituraEvent(val tessituraRequest: TessituraRequest)
