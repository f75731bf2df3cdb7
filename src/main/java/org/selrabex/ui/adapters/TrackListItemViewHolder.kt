/*
 * Binds one track row. Each bind builds a fresh view model from the cue point, its follower and
 * the position, then hands it to the layout binding and registers it on the event bus. unbind
 * unregisters it.
 */
package org.selrabex.ui.adapters

import androidx.recyclerview.widget.RecyclerView

import org.selrabex.data.model.CuePoint
import org.selrabex.databinding.TrackListItemBinding
import org.selrabex.ui.viewModels.TrackListItemViewModel
import org.selrabex.util.registerWithEventBus
import org.selrabex.util.unregisterFromEventBus

class TrackListItemViewHolder(var binding: TrackListItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Set on each bind; calling unbind before any bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: TrackListItemViewModel

    fun bind(cuePoint: CuePoint, nextCuePoint: CuePoint?, position: Int, defaultSelected: Boolean) {
        viewModel = TrackListItemViewModel(cuePoint, nextCuePoint, position)

        // the default item starts out selected
        if (defaultSelected) {
            viewModel.isSelected = true
        }

        binding.viewModel = viewModel
        registerWithEventBus(viewModel)
    }

    fun unbind() {
        // Only the view model from the latest bind is unregistered.
        unregisterFromEventBus(viewModel)
    }
}
