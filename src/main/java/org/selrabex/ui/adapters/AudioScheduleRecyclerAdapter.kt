/*
 * Shows a list of schedule nodes, inflating one row binding per view holder and binding each
 * position to the node at the same index of items.
 */
package org.selrabex.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.selrabex.data.model.Node
import org.selrabex.databinding.AudioScheduleItemBinding

class AudioScheduleRecyclerAdapter(var items: ArrayList<Node>)
    : RecyclerView.Adapter<AudioScheduleItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioScheduleItemViewHolder {
        val binding = AudioScheduleItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )
        return AudioScheduleItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AudioScheduleItemViewHolder, position: Int) {
        // Only the row at index 0 is flagged as now playing, so the list order must put the
        // current item first; an empty list shows no such row.
        holder.bind(items[position], position == 0)
    }

    override fun getItemCount() = items.size
}
