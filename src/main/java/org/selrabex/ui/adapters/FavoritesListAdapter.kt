/*
 * Lists favorite nodes: each view holder gets its own inflated row binding, and each position
 * binds the node at that index of items.
 */
package org.selrabex.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.selrabex.data.model.Node
import org.selrabex.databinding.FavoritesItemBinding

class FavoritesListAdapter(var items: ArrayList<Node>)
    : RecyclerView.Adapter<FavoritesItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoritesItemViewHolder {
        val binding = FavoritesItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )
        return FavoritesItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FavoritesItemViewHolder, position: Int) {
        // Items is read directly on each bind, and this adapter never notifies on its own, so
        // whoever changes the list must notify it.
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size
}
