package org.selrabex.ui.adapters

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.selrabex.data.model.FilterItems
import org.selrabex.data.model.Node
import org.selrabex.databinding.PerformancesCardBinding
import org.selrabex.event.FilterItemClickEvent
import org.selrabex.ui.viewModels.PerformancesCardViewModel
import org.selrabex.util.postEvent

/**
 * A performance (or composer, or artist) card. A tap posts a [FilterItemClickEvent]; on the
 * performances list the answer comes back through [expandCard], which shows the recordings.
 */
class PerformancesCardViewHolder(val binding: PerformancesCardBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(items: FilterItems, filterScreen: Boolean) {
        val viewModel = PerformancesCardViewModel(items, filterScreen)
        binding.viewModel = viewModel
        binding.root.setOnClickListener {
            // An expanded card folds back; a folded one asks for its recordings (or, on the
            // filter screen, narrows the performances list).
            if (viewModel.isExpanded) {
                viewModel.setIsExpanded(false)
            } else {
                postEvent(FilterItemClickEvent(items, filterScreen, this))
            }
        }
    }

    /**
     * Shows the given recordings as a horizontal list of cards under the card.
     */
    fun expandCard(performances: ArrayList<Node>) {
        binding.expandedview.recyclerView.layoutManager =
            LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
        binding.expandedview.recyclerView.adapter = CarouselRecyclerAdapter(performances)
        binding.viewModel?.setIsExpanded(true)
    }
}
