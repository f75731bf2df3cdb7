/*
 * Lists cast members, inflating a cast member item binding for each new holder and passing the
 * member at each position to that holder's bind.
 */
package org.selrabex.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.selrabex.data.model.CastMember
import org.selrabex.databinding.BroadcastCastMemberItemBinding

class LiveCastListAdapter(var cast: ArrayList<CastMember>)
    : RecyclerView.Adapter<BroadcastCastItemViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BroadcastCastItemViewHolder {
        val binding = BroadcastCastMemberItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )
        return BroadcastCastItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BroadcastCastItemViewHolder, position: Int) {
        holder.bind(cast[position])
    }

    /**
     * The row count is the cast list size, so an empty list shows no rows and a list change needs
     * a notify from the caller.
     */
    override fun getItemCount() = cast.size
}
