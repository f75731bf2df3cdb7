/*
 * Wraps a Node as a download item for the SDK's base model. It passes extId, or "" when that is
 * null, together with the name. After every download event it refreshes all bound properties.
 */
package org.selrabex.downloads

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.res.ResourcesCompat

import com.brightcove.backer.bgs.offline.sdk.BR
import com.brightcove.backer.bgs.offline.sdk.BaseDownloadViewModel
import com.brightcove.backer.bgs.offline.sdk.DownloadEvent

import org.selrabex.data.model.Node

class DownloadViewModel(
    val node: Node,
    downloadClickListener: BaseDownloadViewModel.DownloadClickListener
) : BaseDownloadViewModel(node.extId ?: "", node.name, downloadClickListener) {

    /**
     * The icon resource id comes from the base model, and it is loaded with no theme.
     */
    fun getIconDrawable(context: Context): Drawable? =
        ResourcesCompat.getDrawable(context.resources, icon, null)

    override fun onDownloadEvent(event: DownloadEvent?) {
        super.onDownloadEvent(event)
        // BR._all re-evaluates every binding expression, so the icon and labels follow the new
        // state.
        notifyPropertyChanged(BR._all)
    }
}
