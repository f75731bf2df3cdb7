/*
 * Binds one schedule row by giving its data-binding layout a view model for a node and its
 * now-playing flag.
 */
package org.selrabex.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import org.selrabex.data.model.Node
import org.selrabex.databinding.AudioScheduleItemBinding
import org.selrabex.ui.viewModels.AudioScheduleItemViewModel

class AudioScheduleItemViewHolder(var binding: AudioScheduleItemBinding): RecyclerView.ViewHolder(binding.root) {
    fun bind(node: Node, nowPlaying: Boolean) {
            // A new view model replaces the old one on every bind, so a recycled row shows only
            // the current node.
            binding.viewModel = AudioScheduleItemViewModel(node, nowPlaying)
    }
}
