package org.selrabex.event

import org.selrabex.data.model.FilterItems
import org.selrabex.ui.adapters.PerformancesCardViewHolder

/**
 * This event gets triggered when a filter item in the filter view is clicked
 */

class FilterItemClickEvent(var items: FilterItems, var filter: Boolean, var holder: PerformancesCardViewHolder)
