/*
 * Shows service message banners and removes them when asked. While attached to a RecyclerView, the
 * adapter listens on the event bus for dismiss events. Each event removes the named message from
 * the shared messages list and redraws every banner. Registration and unregistration follow attach
 * and detach, so events reach the adapter only while it is shown.
 */
package org.selrabex.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.selrabex.databinding.ServiceMessageBannerBinding
import org.selrabex.event.DismissServiceMessageEvent
import org.selrabex.util.registerWithEventBus
import org.selrabex.util.unregisterFromEventBus

class ServiceMessagesAdapter(val messages: ArrayList<String>)
    : RecyclerView.Adapter<ServiceMessageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceMessageViewHolder {
        val binding = ServiceMessageBannerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )
        return ServiceMessageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ServiceMessageViewHolder, position: Int) {
        // Each banner receives its position, so after a removal the full refresh gives the
        // remaining banners their new positions.
        holder.bind(messages[position], position)
    }

    override fun getItemCount() = messages.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Registration happens on attach, so a dismiss event sent before the adapter is shown does
        // not remove anything.
        registerWithEventBus(this)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        unregisterFromEventBus(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDismissServiceMessageEvent(event: DismissServiceMessageEvent) {
        // Removal is by value and takes out only the first equal string; a message not in the list
        // leaves it unchanged, but the refresh below still runs.
        messages.remove(event.message)
        // A full refresh rebinds every banner, so the positions shift down after the removed one,
        // for example from 2 to 1.
        notifyDataSetChanged()
    }
}
