/*
 * Holds one cast member card binding; each bind call replaces the card's view model with a new one
 * built from the given cast member.
 */
package org.selrabex.ui.views

import androidx.recyclerview.widget.RecyclerView
import org.selrabex.data.model.CastMember
import org.selrabex.databinding.CastmemberCardBinding
import org.selrabex.ui.viewModels.CastMemberCardViewModel

class CastMemberCardViewHolder(val binding: CastmemberCardBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(castMember: CastMember) {
        binding.viewModel = CastMemberCardViewModel(castMember)
    }
}
