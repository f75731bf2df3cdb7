/*
 * Binds one favorites row by giving its data-binding layout a new view model that wraps the node.
 */
package org.selrabex.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import org.selrabex.data.model.Node
import org.selrabex.databinding.FavoritesItemBinding
import org.selrabex.ui.viewModels.FavoritesItemViewModel

class FavoritesItemViewHolder(var binding: FavoritesItemBinding): RecyclerView.ViewHolder(binding.root) {
    fun bind(node: Node) {
        binding.viewModel = FavoritesItemViewModel(node)
    }
}
