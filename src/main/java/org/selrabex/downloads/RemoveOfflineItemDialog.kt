/*
 * Asks the user to confirm removing one offline download. newInstance stores the record as a
 * Parcelable argument, and the dialog reads it back once the view exists. Remove requests deletion
 * of the downloaded video by its content id, posts an event carrying the record and closes the
 * dialog; Cancel only closes it.
 */
package org.selrabex.downloads

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.brightcove.backer.bgs.offline.sdk.database.OfflineDownloadInfo
import com.brightcove.backer.bgs.offline.sdk.deleteDownloadedVideo
import org.selrabex.R
import org.selrabex.databinding.RemoveDialogBinding
import org.selrabex.event.RemoveOfflineItemEvent
import org.selrabex.ui.viewModels.RemoveDialogViewModel
import org.selrabex.util.postEvent

class RemoveOfflineItemDialog : DialogFragment() {

    companion object {

        const val EXTRA_OFFLINE_INFO = "extra_offline_info"

        /**
         * Use this instead of the constructor, because the record kept in the arguments bundle
         * survives re-creation of the fragment.
         */
        fun newInstance(info: OfflineDownloadInfo) = RemoveOfflineItemDialog()
                .apply {
                    arguments = Bundle()
                            .apply {
                                putParcelable(EXTRA_OFFLINE_INFO, info)
                            }
                }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return RemoveDialogBinding.inflate(inflater, container, false).let{
            it.viewModel = RemoveDialogViewModel(false)
            it.root.isFocusable = true
            it.root.isClickable = true
            it.root
        }
    }

    /**
     * The fragment is set non-cancelable (it applies that flag to its dialog) and the dialog
     * ignores outside touches, leaving Cancel and Remove as the ways to close it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when there are no arguments. In that case Remove does nothing and the dialog stays
        // open, so Cancel is the only way to close it.
        val info = arguments?.getParcelable<OfflineDownloadInfo>(EXTRA_OFFLINE_INFO)
        view.findViewById<TextView>(R.id.cancel).setOnClickListener {
            dismiss()
        }
        view.findViewById<TextView>(R.id.remove).setOnClickListener {
            info?.let {
                // Deletion is requested before the event is posted and before the dialog closes.
                deleteDownloadedVideo(it.contentId)
                postEvent(RemoveOfflineItemEvent(info))
                dismiss()
            }
        }
    }
}
