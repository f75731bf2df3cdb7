/*
 * Builds a carousel from a component: the binding gets a CarouselViewModel for the component. The
 * nodes at component.collection.items.nodes fill a horizontally scrolling RecyclerView. A null
 * anywhere along that chain, or an empty node list, leaves the list with no layout manager or
 * adapter, while the view model is still set.
 */
package org.selrabex.ui.views

import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.selrabex.R
import org.selrabex.data.model.Component
import org.selrabex.databinding.CarouselViewBinding
import org.selrabex.ui.adapters.CarouselRecyclerAdapter
import org.selrabex.ui.viewModels.CarouselViewModel

/**
 * Custom View for a carousel menu. The carousel displays the nodes of a collection
 * in a horizontally scrolling list.
 *
 * @param component: the carousel data
 */
class CarouselView(root: ViewGroup, attr: AttributeSet?, component: Component) : ConstraintLayout(root.context, attr) {

    /**
     * Assigned once at the start of init, before anything reads it.
     */
    var binding: CarouselViewBinding

    init {
        this.binding = CarouselViewBinding.inflate(LayoutInflater.from(context), root, false)
        binding.viewModel = CarouselViewModel(component)
        component.collection?.items?.nodes?.let { nodes ->
            if (nodes.isNullOrEmpty().not()) {
                val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                binding.recyclerView.layoutManager = layoutManager
                binding.recyclerView.addItemDecoration(object: RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                        // Every item, the last included, gets right-side spacing from a dimension
                        // resource truncated to whole pixels (for example, 8.75 becomes 8).
                        outRect.right = resources.getDimension(R.dimen.carousel_recycler_view_item_spacing).toInt()
                    }
                })
                // The adapter receives the same non-null, non-empty list checked above.
                binding.recyclerView.adapter = CarouselRecyclerAdapter(nodes)
            }
        }
    }

}
