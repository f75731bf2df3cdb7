/*
 * Holds the state of the downloads screen. On every read it works out which of the empty message,
 * login prompt, subscribe prompt and download list to show, from login status, subscription status
 * and whether any items exist. It also gives storage figures for a usage display. The click
 * handlers post login or subscribe events to the bus and do nothing else.
 */
package org.selrabex.downloads

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.databinding.BaseObservable
import com.brightcove.backer.bgs.offline.sdk.database.OfflineDownloadInfo
import com.brightcove.backer.bgs.offline.sdk.utils.DeviceSpaceUtils
import org.selrabex.event.ShowSubscribeEvent
import org.selrabex.event.StartLoginEvent
import org.selrabex.util.isUserLoggedIn
import org.selrabex.util.isUserSubscribed
import org.selrabex.util.postEvent

class OfflineAccessViewModel(var downloadItems: ArrayList<OfflineDownloadInfo> = arrayListOf(),
                             var downloadsSize: Float = 0f

): BaseObservable() {
    val emptyDownloadsVisibility: Int
        get() = if (isUserLoggedIn() && isUserSubscribed() && downloadItems.isNotEmpty()) GONE else VISIBLE

    val loginCtaVisibility: Int
        get() = if (isUserLoggedIn()) GONE else VISIBLE

    val subscribeVisibility: Int
        get() = if (isUserLoggedIn() && !isUserSubscribed()) VISIBLE else GONE

    /*-----------------------*
     * Click event handlers  *
     *-----------------------*/
    fun onSubscribeClick() {
        postEvent(ShowSubscribeEvent())
    }

    fun onLoginClick() {
        postEvent(StartLoginEvent())
    }

    fun getDownloadSpace(): Int {
        // Space values are multiplied by 100 and truncated to Int, which keeps two decimal places
        // for integer-based views; for example 12.345 becomes 1234.
        return  (DeviceSpaceUtils.getInternalUsedSpace() * 100).toInt()
    }

    fun getUsedSpace(): Int{
        // Takes the downloads' scaled size away from the scaled used space. For example, a used
        // space of 30.5 and a downloadsSize of 2.25 give 3050 - 225 = 2825.
        return  getDownloadSpace() - (downloadsSize * 100).toInt()
    }

    fun getTotalSpace(): Int {
        return (DeviceSpaceUtils.getInternalStorageSpace() * 100).toInt()
    }

    fun getDownloadsVisibility(): Int{
        // Always the opposite of emptyDownloadsVisibility, so exactly one of the list and the
        // empty view is visible.
        return if (isUserLoggedIn() && isUserSubscribed() && downloadItems.isNotEmpty()) VISIBLE else GONE
    }
}
