/*
 * Feeds a list of nodes to simulive schedule rows. Each row inflates its own item binding, and
 * each bind passes the node at that position, with a flag set only for position 0.
 */
package org.selrabex.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import org.selrabex.data.model.Node
import org.selrabex.databinding.SimuliveScheduleItemBinding

class SimuliveScheduleRecyclerAdapter(var items: ArrayList<Node>) : RecyclerView.Adapter<SimuliveScheduleItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimuliveScheduleItemViewHolder {
        val binding = SimuliveScheduleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SimuliveScheduleItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SimuliveScheduleItemViewHolder, position: Int) {
        // getItemCount caps the rows at one, so position is always 0 here and nowPlaying is true
        // on every bind.
        holder.bind(items[position], position == 0)
    }

    override fun getItemCount(): Int {
        // At most one row is shown, so only items[0] is bound; an empty list shows none.
        return minOf(items.size, 1)
    }
}
