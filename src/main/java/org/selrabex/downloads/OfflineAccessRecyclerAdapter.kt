/*
 * Shows a list of offline download records, inflating each row from its binding and binding the
 * record at that position. Each row's view model is registered with the event bus only while the
 * row is attached to the window and is unregistered on detach, so only rows on screen listen to
 * bus events.
 */
package org.selrabex.downloads

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brightcove.backer.bgs.offline.sdk.database.OfflineDownloadInfo
import org.selrabex.databinding.OfflineAccessItemBinding
import org.selrabex.util.registerWithEventBus
import org.selrabex.util.unregisterFromEventBus

class OfflineAccessRecyclerAdapter(
        var items: ArrayList<OfflineDownloadInfo>
) : RecyclerView.Adapter<OfflineAccessItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = OfflineAccessItemViewHolder(
            OfflineAccessItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: OfflineAccessItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * items is a public var, so replacing or changing it needs an adapter notify call before the
     * list redraws.
     */
    override fun getItemCount() = items.size

    override fun onViewAttachedToWindow(holder: OfflineAccessItemViewHolder) {
        super.onViewAttachedToWindow(holder)
        registerWithEventBus(holder.binding.viewModel)
    }

    override fun onViewDetachedFromWindow(holder: OfflineAccessItemViewHolder) {
        super.onViewDetachedFromWindow(holder)
        unregisterFromEventBus(holder.binding.viewModel)
    }
}
