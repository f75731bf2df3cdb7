/*
 * Pages through hero slides, inflating one slide binding per holder and binding each position to
 * the node at the same index of nodes.
 */
package org.selrabex.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.selrabex.data.model.Node
import org.selrabex.databinding.HeroSlideBinding

class HeroRecyclerAdapter(var nodes: ArrayList<Node>) : RecyclerView.Adapter<HeroSlideViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeroSlideViewHolder {
        val binding = HeroSlideBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )
        return HeroSlideViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HeroSlideViewHolder, position: Int) {
        // Each bind replaces the slide's view model, so a recycled holder shows only the node for
        // its current position.
        holder.bind(nodes[position])
    }

    override fun getItemCount() = nodes.size
}
