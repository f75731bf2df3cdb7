/*
 * Shows a horizontal schedule strip for a component and keeps its view model on the event bus
 * while the inflated root is attached. setUpSchedule runs first and, only when the component has
 * items, gives the schedule recycler a horizontal layout manager and item spacing. The view model
 * is created afterwards and registered once at construction.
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
import org.selrabex.databinding.SimuliveScheduleViewBinding
import org.selrabex.ui.viewModels.SimuliveScheduleViewViewModel
import org.selrabex.util.registerWithEventBus
import org.selrabex.util.unregisterFromEventBus

class SimuliveScheduleView(root: ViewGroup, attr: AttributeSet?, val component: Component):
    ConstraintLayout(root.context, attr) {
    val binding: SimuliveScheduleViewBinding = SimuliveScheduleViewBinding.inflate(
        LayoutInflater.from(root.context), root, false
    )

    init {
        setUpSchedule()
        binding.viewModel = SimuliveScheduleViewViewModel()
        // Registered at construction regardless of attach state, and again on each attach; a
        // detached schedule takes no events.
        binding.viewModel.registerWithEventBus()
        // This listener is never removed, unlike the footer item's, so registration follows every
        // attach and detach for the view's lifetime.
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = binding.viewModel.registerWithEventBus()
            override fun onViewDetachedFromWindow(v: View) = binding.viewModel.unregisterFromEventBus()
        })
    }

    fun setUpSchedule() {
        if (component.items.isNullOrEmpty()) {
            //if the items were empty don't muck around, just don't show anything
            return
        }

        binding.scheduleRecycler.run{
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

            // Adds the spacing dimension to the right of every item, the last one included.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    outRect.right = resources.getDimension(R.dimen.schedule_recycler_item_spacing).toInt()
                }
            })
        }
    }

}
