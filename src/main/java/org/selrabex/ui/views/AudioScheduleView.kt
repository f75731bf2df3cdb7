/*
 * Shows a component's items as a horizontal schedule list: the constructor first fills the
 * RecyclerView from component.items and then attaches a fresh AudioScheduleViewModel. That view
 * model is built with no input from the component.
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
import org.selrabex.databinding.AudioScheduleViewBinding
import org.selrabex.ui.adapters.AudioScheduleRecyclerAdapter
import org.selrabex.ui.viewModels.AudioScheduleViewModel

class AudioScheduleView(root: ViewGroup, attr: AttributeSet?, val component: Component) : ConstraintLayout(root.context, attr) {

    val binding: AudioScheduleViewBinding =
        AudioScheduleViewBinding.inflate(LayoutInflater.from(root.context), root, false)

    init {
        setUpSchedule()
        binding.viewModel = AudioScheduleViewModel()
    }

    /**
     * Null or empty items leave the RecyclerView with no layout manager or adapter. Otherwise
     * every item, the last included, gets right-side spacing from a dimension resource truncated
     * to whole pixels.
     */
    fun setUpSchedule() {
        if (component.items.isNullOrEmpty().not()) {
            binding.scheduleRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding.scheduleRecycler.addItemDecoration(object: RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    outRect.right = resources.getDimension(R.dimen.schedule_recycler_item_spacing).toInt()
                }
            })
            // The !! is covered by the emptiness check above.
            binding.scheduleRecycler.adapter = AudioScheduleRecyclerAdapter(component.items!!)
        }
    }

}
