/*
 * Adapts one stored offline download record for a list row. It turns the state inherited from the
 * base class into status text, an icon and visibility values, and reads the title, date, thumbnail
 * and badge flags from the record's extras, falling back to an empty string, null or GONE when a
 * read fails. Download events update the base class first and then tell every binding to refresh.
 * Taps post events to the bus: the status icon asks for the remove dialog, and the row rebuilds a
 * Node from stored JSON.
 */
package org.selrabex.downloads

import android.content.Context
import android.view.View.GONE
import android.view.View.VISIBLE
import com.brightcove.backer.bgs.offline.sdk.BaseDownloadViewModel
import com.brightcove.backer.bgs.offline.sdk.DownloadEvent
import com.brightcove.backer.bgs.offline.sdk.database.OfflineDownloadInfo
import com.google.gson.Gson
import com.brightcove.backer.bgs.offline.sdk.BR
import org.selrabex.R
import org.selrabex.constants.ContentType
import org.selrabex.constants.OFFLINE_EXTRA_HAS_AD
import org.selrabex.constants.OFFLINE_EXTRA_HAS_CC
import org.selrabex.constants.OFFLINE_EXTRA_IMAGE_URL
import org.selrabex.constants.OFFLINE_EXTRA_IS_HD
import org.selrabex.constants.OFFLINE_EXTRA_NODE_JSON
import org.selrabex.constants.OFFLINE_EXTRA_PERFORMANCE_DATE
import org.selrabex.data.model.Node
import org.selrabex.event.ItemClickEvent
import org.selrabex.event.ShowRemoveOfflineItemDialogEvent
import org.selrabex.util.convertDateFormat
import org.selrabex.util.postEvent
import timber.log.Timber

class OfflineAccessItemViewModel(val offlineDownloadInfo: OfflineDownloadInfo
) : BaseDownloadViewModel(offlineDownloadInfo.contentId, offlineDownloadInfo.name){

    // Download states: 1 downloading, 2 paused, 3 queued, 4 complete, 5 failed
    fun getDownloadText(context: Context): String = when (downloadState) {
        1 -> context.getString(R.string.downloading)
        4 -> getDownloadSize()
        3 -> context.getString(R.string.in_download_queue)
        2 -> context.getString(R.string.resume_download)
        5 -> context.getString(R.string.download_failed)
        else -> ""
    }.let { string ->
        // A finished download shows only its size
        if (downloadState == 4) return@let string
        // States other than 4 put their label, a space and the size together, and states 1 and 3
        // add "..." at the end. So state 3 gives the queued label, a space, the size and then
        // "...". A state with no match gives an empty label, which leaves only the size with no
        // leading space.
        val joinWithSpace = string.isNotEmpty()
        "${if (joinWithSpace) "$string " else ""}${getDownloadSize()}${
        when (downloadState) {
            1, 3 -> "..."
            else -> ""
        }}"
    }

    /**
     * States 0, 5 and 6 share the plain download icon and state 4 uses the completed one; every
     * other state falls back to the base class icon.
     */
    override fun getIcon() = when(downloadState) {
        0, 5, 6 -> R.drawable.ic_download_filled
        4 -> R.drawable.image_download_complete
        else -> super.getIcon()
    }

    fun onStatusIconClick() {
        // Removes nothing itself; it only posts a request event carrying the base class's info.
        postEvent(ShowRemoveOfflineItemDialogEvent(info))
    }


    /**
     * The text shows only in state 1. Every other state collapses it, even though getDownloadText
     * still builds a string for those states.
     */
    val downloadTextVisibility: Int get() = when(downloadState){
        1 -> VISIBLE
        else -> GONE
    }


    fun getTitle(): String {
        return offlineDownloadInfo.name
    }

    fun getDate(): String {
        return try{
            // A missing key or a value that isn't a String turns into an empty string passed to
            // convertDateFormat. Any exception from the lookup or the conversion gives empty text.
            val date = offlineDownloadInfo.offlineExtrasObject.get(OFFLINE_EXTRA_PERFORMANCE_DATE)
            convertDateFormat(date as? String ?: "")
        }catch (e: Exception){
            ""
        }
    }

    fun getThumbnailImage(): String?{
        return try{
            // Gives null when offlineImageMap is null, when the key is absent or when the lookup
            // throws.
            offlineDownloadInfo.offlineImageMap?.get(OFFLINE_EXTRA_IMAGE_URL)
        }catch (e: Exception){
            null
        }
    }

    fun getHdBadgeVisibility(): Int{
        return try{
            val value = offlineDownloadInfo.offlineExtrasObject.get(OFFLINE_EXTRA_IS_HD)
            // Only a stored Boolean true shows the badge; an absent value, a value of another type
            // or a failed lookup hides it. The AD and CC badges below follow the same rule.
            if((value as? Boolean) == true){
                VISIBLE
            }else{
                GONE
            }
        }catch (e: Exception){
            GONE
        }
    }

    fun getAdBadgeVisibility(): Int{
        return try{
            val value = offlineDownloadInfo.offlineExtrasObject.get(OFFLINE_EXTRA_HAS_AD)
            if((value as? Boolean) == true){
                VISIBLE
            }else{
                GONE
            }
        }catch (e: Exception){
            GONE
        }
    }

    fun getCcBadgeVisibility(): Int{
        return try{
            val value = offlineDownloadInfo.offlineExtrasObject.get(OFFLINE_EXTRA_HAS_CC)
            if((value as? Boolean) == true){
                VISIBLE
            }else{
                GONE
            }
        }catch (e: Exception){
            GONE
        }
    }

    override fun onDownloadEvent(event: DownloadEvent) {
        super.onDownloadEvent(event)
        // BR._all marks every bound property as changed, so the getters above are read again after
        // the base class has applied the event.
        notifyPropertyChanged(BR._all)
    }

    fun onItemclick(){
        try{
            val json = offlineDownloadInfo.offlineExtrasObject.getString(OFFLINE_EXTRA_NODE_JSON)
            // The extras hold the whole Node as JSON. A missing key or unparsable JSON falls into
            // the catch, which only logs, so the tap then does nothing.
            val performance = Gson().fromJson(json, Node::class.java)
            // The content type is set here before the event is posted, whatever the stored JSON
            // held.
            performance.contentType = ContentType.MEDIA_PERFORMANCE
            postEvent(ItemClickEvent(performance, true))
        }catch (e: Exception){
            Timber.e("error parsing node in offline access item click: ${e.localizedMessage}")
            e.printStackTrace()
        }
    }
}
