/*
 * Drives a two-action dialog for one video download. The text and visibility of each action are
 * picked from the integer downloadState. Clicks call the offline SDK's delete, pause or cancel for
 * videoId. Every click handler ends with dismissListener.onDismiss, so the dialog closes whichever
 * action runs. The state is fixed at construction, so a changed download state needs a new model.
 */
package org.selrabex.downloads

import android.content.Context
import android.view.View

import com.brightcove.backer.bgs.offline.sdk.cancelDownload
import com.brightcove.backer.bgs.offline.sdk.deleteDownloadedVideo
import com.brightcove.backer.bgs.offline.sdk.pauseDownload

import org.selrabex.R

class DownloadActionDialogViewModel(
    val downloadState: Int,
    val videoId: String,
    val dismissListener: DismissListener
) {
    abstract class DismissListener {
        abstract fun onDismiss()
    }

    fun getActionOneText(context: Context): String {
        return context.resources.getString(
            if (downloadState == 4) R.string.remove_download else R.string.pause_download
        )
    }

    /**
     * Action two is hidden only in state 4, where action one removes the download.
     */
    fun getActionTwoVisibility() = if (downloadState == 4) View.GONE else View.VISIBLE

    /**
     * Any state other than 1 or 3 gets R.string.empty_string; state 2, for example, shows a
     * visible button with that label.
     */
    fun getActionTwoText(context: Context): String {
        return context.resources.getString(
            if (downloadState == 1 || downloadState == 3) {
                R.string.cancel_download
            } else {
                R.string.empty_string
            }
        )
    }


    fun onCloseClick() {
        dismissListener.onDismiss()
    }

    /**
     * State 4 deletes the video, and every other state, including 1, 2 and 3, pauses it.
     */
    fun onActionOneClick() {
        if (downloadState == 4) {
            deleteDownloadedVideo(videoId)
        } else {
            pauseDownload(videoId)
        }
        dismissListener.onDismiss()
    }

    /**
     * Outside states 1 and 3 this only dismisses, which matches the empty-string label.
     */
    fun onActionTwoClick() {
        if (downloadState == 1 || downloadState == 3) {
            cancelDownload(videoId)
        }
        dismissListener.onDismiss()
    }
}
