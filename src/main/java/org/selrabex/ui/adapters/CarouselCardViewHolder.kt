/*
 * Binds one carousel card by setting its view model from a node, then coloring the thumbnail
 * background.
 */
package org.selrabex.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import org.selrabex.data.model.Node
import org.selrabex.databinding.CarouselCardBinding
import org.selrabex.ui.viewModels.CarouselCardViewModel
import org.selrabex.util.getAudioColorByYear

class CarouselCardViewHolder(val binding : CarouselCardBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(node: Node) {
        binding.viewModel = CarouselCardViewModel(node)
        // The color comes from getAudioColorByYear for this node, resolved with the thumbnail's
        // own context.
        binding.thumbnail.setBackgroundColor(
                getAudioColorByYear(node, binding.thumbnail.context)
        )
    }

}
