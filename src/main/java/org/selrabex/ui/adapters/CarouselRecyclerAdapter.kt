/*
 * Shows carousel cards and keeps their playback progress current. While the adapter is attached to
 * a RecyclerView, it listens on the event bus for progress updates. Each update writes the new
 * position into every matching node and redraws only that card. The card's holder then rebuilds
 * its view model from the changed node.
 */
package org.selrabex.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.selrabex.data.model.Node
import org.selrabex.databinding.CarouselCardBinding
import org.selrabex.event.ProgressUpdateEvent
import org.selrabex.util.registerWithEventBus
import org.selrabex.util.unregisterFromEventBus

class CarouselRecyclerAdapter(var nodes : ArrayList<Node>) :
        RecyclerView.Adapter<CarouselCardViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselCardViewHolder {
        val binding = CarouselCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )
        return CarouselCardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CarouselCardViewHolder, position: Int) {
        holder.bind(nodes[position])
    }

    override fun getItemCount() = nodes.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Tying registration to attachment means the adapter gets progress events only while some
        // RecyclerView shows it.
        registerWithEventBus(this)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Unregistering on detach stops the bus from holding on to an adapter that no list is
        // showing.
        unregisterFromEventBus(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProgressUpdateEvent(event: ProgressUpdateEvent) {
        // The whole list is scanned, so every node with the matching id is updated and redrawn,
        // and an unknown id changes nothing.
        nodes.forEachIndexed { i, it->
            if(it.id == event.contentId) {
                // The node is changed in place before the notify, so the rebind reads the new
                // position.
                it.position = event.position
                notifyItemChanged(i)
            }
        }
    }
}
