/*
 * Draws one pagination dot per node and highlights the dot whose index equals selectedPosition.
 */
package org.selrabex.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.selrabex.R
import org.selrabex.data.model.Node

class HeroDotsRecycler(val nodes: ArrayList<Node>) : RecyclerView.Adapter<HeroDotViewHolder>() {
    /**
     * Starts at 0, the first item. Setting it rebinds every dot, so the old highlight is cleared
     * and the new one is drawn.
     */
    var selectedPosition = 0
            set(value) {
                field = value
                notifyDataSetChanged()
            } //initialized to first carousel item

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeroDotViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.hero_pagination_dot, parent, false)
        return HeroDotViewHolder(view)
    }

    override fun onBindViewHolder(holder: HeroDotViewHolder, position: Int) {
        holder.itemView.setBackgroundResource(
            if (selectedPosition == position) R.drawable.hero_dot_selected
            else R.drawable.hero_dot_unselected
        )
    }

    /**
     * The dot count follows the node list size, so a selectedPosition outside that range
     * highlights no dot.
     */
    override fun getItemCount() = nodes.size

}
