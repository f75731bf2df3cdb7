/*
 * Shows filter items as performance cards, inflating one card binding per holder and binding each
 * position's item together with the adapter's filterScreen flag.
 */
package org.selrabex.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.selrabex.data.model.FilterItems
import org.selrabex.databinding.PerformancesCardBinding

class PerformanceAdapter(var items: ArrayList<FilterItems>, var filterScreen: Boolean, var type: String?)
    : RecyclerView.Adapter<PerformancesCardViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PerformancesCardViewHolder {
        val binding = PerformancesCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PerformancesCardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PerformancesCardViewHolder, position: Int) {
        // Every card gets the same filterScreen value from the adapter, so changing that value
        // reaches all cards only once they are rebound.
        holder.bind(items[position], filterScreen)
    }

    override fun getItemCount() = items.size
}
