package org.selrabex.downloads

import androidx.recyclerview.widget.RecyclerView

import com.brightcove.backer.bgs.offline.sdk.database.OfflineDownloadInfo

import org.selrabex.databinding.OfflineAccessItemBinding

class OfflineAccessItemViewHolder(val binding: OfflineAccessItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(info: OfflineDownloadInfo) {
        // Each bind makes a new item view model, so a recycled holder never shows the previous
        // item. The new one registers on the event bus as it is made, so the previous one leaves
        // it here.
        binding.viewModel?.onStop()
        binding.viewModel = OfflineAccessItemViewModel(info)
    }
}
