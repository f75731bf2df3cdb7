/*
 * Backs a data-bound live audio screen by exposing text and View visibility values derived from
 * the given Node and Component, plus a show/hide info toggle. Every state change calls
 * notifyPropertyChanged(BR._all), so each bound getter is re-read and the visibility getters
 * recompute from isShowingInfo and the node fields. Those changes are the info toggle, the
 * sub-header, the featured artists and the composer name. The composer name arrives through an
 * EventBus event, so it only updates while this instance is registered with a bus.
 */
package org.selrabex.ui.viewModels

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.text.Html
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.brightcove.backer.bgs.offline.sdk.BR
import org.selrabex.R
import org.selrabex.data.model.Component
import org.selrabex.data.model.Node
import org.selrabex.event.UpdateComposerLastEvent
import org.selrabex.util.convertDateFormat
import org.selrabex.util.convertRunTime
import org.selrabex.util.getDecadeByYear
import timber.log.Timber

class AudioLiveViewModel(val component: Component, val node: Node, resources: Resources) : BaseObservable() {

    /**
     * Both labels are resolved once at construction, so infoButtonText needs no Resources
     * afterwards.
     */
    private val showInfoText = resources.getString(R.string.show_info)
    private val hideInfoText = resources.getString(R.string.hide_info)

    /**
     * Drives the button label and the info, synopsis, tickets and cast visibilities; it is flipped
     * only by onShowInfoClick here, which also triggers the rebind.
     */
    var isShowingInfo = false

    @Bindable
    var subHeader = ""

    @Bindable
    var fetArtist = ""

    @Bindable
    var composerLast = ""

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateComposerLastText(event: UpdateComposerLastEvent) {
        // A null or empty name is ignored, so an earlier composer name is kept and no rebind
        // happens.
        val composerLast = event.composerLast
        if (!composerLast.isNullOrEmpty()) {
            this.composerLast = composerLast
            notifyPropertyChanged(BR._all)
        }
    }

    @get:Bindable
    val infoButtonText: String
        get() = if (isShowingInfo) {
            hideInfoText
        } else {
            showInfoText
        }

    @Bindable
    fun getInfoVisibility(): Int = if (isShowingInfo) View.VISIBLE else View.GONE

    @Bindable
    fun getFullSynopsisVisibility(): Int =
        if (isShowingInfo && !node.fullSynopsisUrl.isNullOrEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }

    @Bindable
    fun getBuyTicketsVisibility(): Int =
        if (isShowingInfo && !node.ticketURL.isNullOrEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }

    @Bindable
    fun getCastVisibility(): Int =
        if (isShowingInfo && node.cast?.isNotEmpty() == true) {
            View.VISIBLE
        } else {
            View.GONE
        }

    fun getRunningTime(context: Context): String {
        // A null runTime yields an empty string without calling convertRunTime.
        return node.runTime?.let {
            convertRunTime(context, it)
        } ?: ""
    }

    fun getSimuliveName(): String = component.name ?: ""

    fun setSubHeaderText(text: String) {
        subHeader = text
        notifyPropertyChanged(BR._all)
    }

    fun setFeaturedArtists(fetArtists: String) {
        fetArtist = fetArtists
        notifyPropertyChanged(BR._all)
    }

    @Bindable
    fun getShortCast(): CharSequence {
        // On API 24 and later the flagged fromHtml overload is used, and older devices use the
        // single-argument form; a null or empty shortCast gives an empty string on every version.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !node.shortCast.isNullOrEmpty()) {
            Html.fromHtml(node.shortCast, Html.FROM_HTML_MODE_LEGACY)
        } else {
            if (!node.shortCast.isNullOrEmpty()) {
                Html.fromHtml(node.shortCast)
            } else {
                ""
            }
        }
    }

    @Bindable
    fun getSubHeaderVisibility(): Int = if (subHeader.isNotEmpty()) View.VISIBLE else View.GONE

    @Bindable
    fun getFeaturedArtistVisibility(): Int = if (fetArtist.isNotEmpty()) View.VISIBLE else View.GONE

    fun getStartTimeText(): String {
        // The composer name is appended after a pipe only once set, e.g. date text D and composer
        // Smith give "D | Smith".
        var text = convertDateFormat(node.performanceDate)
        if (composerLast.isNotEmpty()) {
            text += " | $composerLast"
        }
        return text
    }

    fun getStartDate(): String = convertDateFormat(node.start)

    fun getDecadeText(): String = getDecadeByYear(node)

    fun onShowInfoClick() {
        isShowingInfo = !isShowingInfo
        notifyPropertyChanged(BR._all)
    }

    fun onFullSynopsisClick(view: View) {
        // A null URL only logs a warning; otherwise the URL is parsed and sent as an ACTION_VIEW
        // intent through the clicked view's context.
        node.fullSynopsisUrl?.let {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(it)
            view.context.startActivity(intent)
        } ?: run {
            Timber.w("full synopsis url is empty")
        }
    }

    fun onBuyTicketsClick(view: View) {
        // Same flow as onFullSynopsisClick, using ticketURL.
        node.ticketURL?.let {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(it)
            view.context.startActivity(intent)
        } ?: run {
            Timber.w("buy tickets url is empty")
        }
    }

}
