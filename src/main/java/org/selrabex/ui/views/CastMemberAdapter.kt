/*
 * Adapts a list of cast members to a RecyclerView: each row inflates a cast member card unattached
 * to its parent. Binding hands the member at that position to the holder, which wraps it in a card
 * view model.
 */
package org.selrabex.ui.views

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import org.selrabex.data.model.CastMember
import org.selrabex.databinding.CastmemberCardBinding

/**
 * Adapter that binds a list of cast members to cast member cards.
 */
class CastMemberAdapter(var castMembers: ArrayList<CastMember>) :
    RecyclerView.Adapter<CastMemberCardViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CastMemberCardViewHolder(CastmemberCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CastMemberCardViewHolder, position: Int) {
        // getItemCount reports castMembers.size, so each position asked for here is an index into
        // that same list.
        val cast: CastMember = castMembers[position]
        holder.bind(cast)
    }

    override fun getItemCount(): Int = castMembers.size
}
