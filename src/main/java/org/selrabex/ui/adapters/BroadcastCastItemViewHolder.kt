package org.selrabex.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import org.selrabex.data.model.CastMember
import org.selrabex.databinding.BroadcastCastMemberItemBinding

class BroadcastCastItemViewHolder(val binding: BroadcastCastMemberItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(castMember: CastMember) {
        // The row shows the member's role and the person's name straight from the model.
        binding.castMember = castMember
    }
}
