/*
 * Event payload that carries a list of FilterItems to its receivers.
 */
package org.selrabex.event

import org.selrabex.data.model.FilterItems

class UpdatePerformanceRecyclerEvent(val items: ArrayList<FilterItems>)
