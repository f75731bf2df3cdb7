/*
 * Binds one hero slide by setting its layout's view model to a new one built from the node on
 * every bind.
 */
package org.selrabex.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import org.selrabex.data.model.Node
import org.selrabex.databinding.HeroSlideBinding
import org.selrabex.ui.viewModels.HeroSlideViewModel

class HeroSlideViewHolder(val binding: HeroSlideBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(node: Node) {
        binding.viewModel = HeroSlideViewModel(node)
    }
}
