package layout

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
import org.selrabex.databinding.BiographyViewBinding
import org.selrabex.ui.adapters.CarouselRecyclerAdapter
import org.selrabex.ui.viewModels.BiographyViewModel

/**
 * Custom View for a biography component: a person's picture, name, roles and biography, then the
 * performances they are featured in, as a horizontal list of cards.
 *
 * @param component: the biography data
 */
class BiographyView(root: ViewGroup, attr: AttributeSet?, component: Component) : ConstraintLayout(root.context, attr) {

    val binding: BiographyViewBinding =
        BiographyViewBinding.inflate(LayoutInflater.from(root.context), root, false)

    init {
        val viewModel = BiographyViewModel(component)
        binding.viewModel = viewModel
        binding.type.text = viewModel.type

        if (viewModel.performances.isEmpty()) {
            // Nothing to feature: the list and its heading are left out.
            binding.features.visibility = View.GONE
            binding.recycler.visibility = View.GONE
        } else {
            binding.recycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding.recycler.addItemDecoration(object: RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    outRect.right = resources.getDimension(R.dimen.carousel_recycler_view_item_spacing).toInt()
                }
            })
            binding.recycler.adapter = CarouselRecyclerAdapter(viewModel.performances)
        }
    }

}
