/*
 * Drives a live-performance detail view through data binding. A single flag, isShowingInfo,
 * controls both the info button label and the visibility of the info section, and onShowInfoClick
 * flips it and refreshes the bindings. Run time, start time and the synopsis and ticket links all
 * come from the node, and each link opens in whatever activity handles an ACTION_VIEW intent.
 */
package org.selrabex.ui.viewModels

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.brightcove.backer.bgs.offline.sdk.BR
import org.selrabex.R
import org.selrabex.data.model.Component
import org.selrabex.data.model.Node
import org.selrabex.util.convertRunTime
import org.selrabex.util.convertStartDateTime
import timber.log.Timber

class LiveViewModel(component: Component, val node: Node, resources: Resources): BaseObservable() {

    /**
     * Both labels are resolved once here, so the bindable getter needs no Resources or Context
     * later.
     */
    private val showInfoText: String = resources.getString(R.string.show_info)
    private val hideInfoText: String = resources.getString(R.string.hide_info)
    /**
     * Setting this directly does not notify the bindings. Only onShowInfoClick flips it and also
     * triggers a refresh.
     */
    var isShowingInfo = false

    @Bindable
    fun getInfoButtonText(): String {
        return if (isShowingInfo) hideInfoText else showInfoText
    }

    @Bindable
    fun getInfoVisibility(): Int {
        return if (isShowingInfo) View.VISIBLE else View.GONE
    }

    fun getRunningTime(context: Context): String {
        val runTime = node.runTime
        // When the node has no run time, the result is an empty string rather than a formatted
        // value.
        return if(runTime !=null) convertRunTime(context, runTime) else ""

    }

    fun getStartTimeText(context: Context): String {
        return convertStartDateTime(context, node.performanceDate)
    }

    fun onShowInfoClick() {
        isShowingInfo = !isShowingInfo
        // BR._all refreshes every bindable property
        notifyPropertyChanged(BR._all)
    }

    fun onFullSynopsisClick(view:View) {
        val url = node.fullSynopsisUrl

        // With no URL, nothing is launched and only a warning is logged.
        if (url != null) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            view.context.startActivity(intent)
        }else {
            Timber.w("full synopsis url is empty")
        }

    }

    fun onBuyTicketsClick(view:View) {
        val url = node.ticketURL
        // This follows the same rule as the synopsis link: a null ticket URL only logs a warning.
        if (url != null) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            view.context.startActivity(intent)
        } else {
            Timber.w("buy tickets url is empty")
        }
    }

}
