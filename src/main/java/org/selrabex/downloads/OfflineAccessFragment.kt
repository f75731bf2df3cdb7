/*
 * Shows the list of offline downloads. Once the view exists, it posts
 * ShowingOfflineAccessEvent(true), sets up the RecyclerView and asks the SDK for downloads in
 * states 1 to 4. updateDownloadsList pushes offlineItems and the total downloaded size into the
 * view model and rebuilds the adapter. While the fragment is started, RemoveOfflineItemEvent drops
 * the matching item and refreshes the screen the same way. onDestroy posts the matching
 * ShowingOfflineAccessEvent(false).
 */
package org.selrabex.downloads

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brightcove.backer.bgs.offline.sdk.BR
import com.brightcove.backer.bgs.offline.sdk.DatabaseQueryListener
import com.brightcove.backer.bgs.offline.sdk.database.OfflineDownloadInfo
import com.brightcove.backer.bgs.offline.sdk.findAllDownloadsByStates
import com.brightcove.backer.bgs.offline.sdk.utils.DeviceSpaceUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.selrabex.R
import org.selrabex.databinding.OfflineAccessBinding
import org.selrabex.event.RemoveOfflineItemEvent
import org.selrabex.event.ShowingOfflineAccessEvent
import org.selrabex.util.postEvent
import org.selrabex.util.registerWithEventBus
import org.selrabex.util.unregisterFromEventBus

class OfflineAccessFragment : Fragment() {
    /**
     * Set in onCreateView, so every other method here must run after that.
     */
    lateinit var binding: OfflineAccessBinding

    /**
     * Replaced by a copy of each query result and shrunk by removal events; the same list is
     * handed to the adapter.
     */
    var offlineItems: ArrayList<OfflineDownloadInfo> = arrayListOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OfflineAccessBinding.inflate(inflater, container, false)
        // Set here so the let in updateDownloadsList finds a model to fill.
        binding.viewModel = OfflineAccessViewModel()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        postEvent(ShowingOfflineAccessEvent(true))

        val linearLayoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
        binding.downloadsList.layoutManager = linearLayoutManager

        // Each item gets only a bottom gap, read from the dimension resource and truncated to
        // whole pixels.
        binding.downloadsList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val spacing = resources.getDimension(R.dimen.offline_access_recycler_item_spacing).toInt()
                outRect.bottom = spacing
            }
        })

        // A null result leaves the screen untouched, while any list, even an empty one, replaces
        // offlineItems and refreshes the screen.
        findAllDownloadsByStates(intArrayOf(1, 2, 3, 4), object : DatabaseQueryListener<List<OfflineDownloadInfo>> {
            override fun onResult(result: List<OfflineDownloadInfo>?) {
                if (result != null) {
                    // The list is copied into a mutable ArrayList so that removal events can
                    // change it.
                    offlineItems = ArrayList(result)
                    updateDownloadsList()
                }
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Removal events reach this fragment only between onStart and onStop, and those posted
        // while it is stopped are not handled.
        registerWithEventBus(this)
    }

    override fun onStop() {
        super.onStop()
        unregisterFromEventBus(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        postEvent(ShowingOfflineAccessEvent(false))
    }

    fun updateDownloadsList() {
        binding.viewModel?.let {
            it.downloadItems = offlineItems
            // requireContext throws if the fragment is no longer attached.
            it.downloadsSize = DeviceSpaceUtils.getTotalDownloadedContentSize(requireContext())
            it.notifyPropertyChanged(BR._all)
        }
        // A new adapter is built each time instead of notifying the old one.
        binding.downloadsList.adapter = OfflineAccessRecyclerAdapter(offlineItems)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveOfflineItemEvent(event: RemoveOfflineItemEvent) {
        // The loop keeps the last match, so if two entries share a contentId, only the later one
        // is removed.
        var info: OfflineDownloadInfo? = null

        for (item in offlineItems) {
            if (item.contentId == event.info.contentId) {
                info = item
            }
        }
        if (info != null) {
            offlineItems.remove(info)
        }
        // The refresh runs even when nothing matched.
        updateDownloadsList()
    }
}
