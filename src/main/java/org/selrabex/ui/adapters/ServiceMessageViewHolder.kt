/*
 * Binds one service message banner, giving its layout a view model built from the message text and
 * the banner's position in the list.
 */
package org.selrabex.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import org.selrabex.databinding.ServiceMessageBannerBinding
import org.selrabex.ui.viewModels.ServiceMessageBannerViewModel

class ServiceMessageViewHolder(val binding: ServiceMessageBannerBinding)
    : RecyclerView.ViewHolder(binding.root) {
    fun bind(message: String, position: Int) {
        binding.viewModel = ServiceMessageBannerViewModel(message, position)
    }
}
