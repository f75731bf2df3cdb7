/*
 * Shows a hero carousel as a horizontal recycler of the component's collection nodes, with a row
 * of pagination dots fed the same nodes. A snap helper settles swipes on single pages. A
 * main-thread handler advances to the next page after seven seconds. Each scroll that changes the
 * fully visible position updates the dots' selection and restarts that countdown. Detaching the
 * recycler cancels the pending advance.
 */
package org.selrabex.ui.views

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.TimeUnit
import org.selrabex.R
import org.selrabex.data.model.Component
import org.selrabex.databinding.HeroViewBinding
import org.selrabex.ui.adapters.HeroDotsRecycler
import org.selrabex.ui.adapters.HeroRecyclerAdapter

class HeroView(root: ViewGroup, attr: AttributeSet?, component: Component)
    : ConstraintLayout(root.context, attr) {
    val binding: HeroViewBinding = HeroViewBinding.inflate(LayoutInflater.from(root.context), root, false)

    companion object {
        const val AUTO_ADVANCE_SECONDS = 7L
    }

    init {
        binding.heroRecycler.run {
            val nodes = component.collection?.items?.nodes
            // Returning from run skips every step below, so an empty collection gets no adapters,
            // no dots and no timer.
            if (nodes.isNullOrEmpty()) {
                return@run
            }

            val heroLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            layoutManager = heroLayoutManager
            adapter = HeroRecyclerAdapter(nodes)

            val dotsLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding.paginationIndicators.layoutManager = dotsLayoutManager
            val dotsAdapter = HeroDotsRecycler(nodes)
            binding.paginationIndicators.adapter = dotsAdapter

            binding.paginationIndicators.addItemDecoration(object: RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    outRect.right = resources.getDimension(R.dimen.hero_pagination_dot_spacing).toInt()
                }
            })

            PagerSnapHelper().attachToRecyclerView(binding.heroRecycler)

            val handler = Handler(Looper.getMainLooper())
            val advance = Runnable {
                val currentIndex = dotsAdapter.selectedPosition
                // Wraps to the start: with 3 nodes, index 2 gives (2 + 1) % 3 = 0. Nodes is
                // non-empty here, so the modulo never divides by zero. The runnable does not
                // repost itself; the next post comes from the scroll listener.
                val nextIndex = (currentIndex + 1) % nodes.size
                this@run.smoothScrollToPosition(nextIndex)
            }
            handler.postDelayed(advance, TimeUnit.SECONDS.toMillis(AUTO_ADVANCE_SECONDS))
            // The hero is built anew with its screen's view, so leaving the window ends its cycle.
            this@run.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}
                override fun onViewDetachedFromWindow(v: View) = handler.removeCallbacks(advance)
            })

            this@run.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    val position = (recyclerView.layoutManager as? LinearLayoutManager)?.findLastCompletelyVisibleItemPosition()
                        ?: dotsAdapter.selectedPosition

                    // Only a change of position restarts the countdown, so scrolling within one
                    // page does not delay the advance. The advance's own smooth scroll reaches
                    // here, and that is what schedules the following one.
                    if (position != dotsAdapter.selectedPosition) {
                        dotsAdapter.selectedPosition = position
                        handler.removeCallbacks(advance)
                        handler.postDelayed(advance, TimeUnit.SECONDS.toMillis(AUTO_ADVANCE_SECONDS))
                    }
                }
            })
        }
    }
}
