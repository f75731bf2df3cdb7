package org.selrabex.ui.adapters

import android.graphics.Color

import androidx.recyclerview.widget.RecyclerView

import org.selrabex.data.model.Node
import org.selrabex.databinding.SimuliveScheduleItemBinding
import org.selrabex.ui.viewModels.SimuliveScheduleItemViewModel
import org.selrabex.util.registerWithEventBus
import org.selrabex.util.unregisterFromEventBus
import org.selrabex.util.getAudioColorByYear

class SimuliveScheduleItemViewHolder (var binding: SimuliveScheduleItemBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Each bind creates a new view model for this node and registers it on the event bus, after
     * unregistering the one of the bind before.
     */
    fun bind(node: Node, nowPlaying: Boolean) {
        unregisterFromEventBus(binding.viewModel)
        binding.viewModel = SimuliveScheduleItemViewModel(node, nowPlaying)
        registerWithEventBus(binding.viewModel)

        val context = binding.thumbnail.context
        val color = getAudioColorByYear(node, context)
        binding.thumbnail.setBackgroundColor(color)

        // Only a gray background switches the label to black; other colours take the layout's
        // white.
        if (color == Color.GRAY) {
            binding.liveAudioRecording.setTextColor(Color.BLACK)
        } else {
            binding.liveAudioRecording.setTextColor(Color.WHITE)
        }
    }
}
