/*
 * Keeps two flags for a simulive schedule panel. The first records whether the schedule is
 * expanded and is toggled by a click. The second records whether a next broadcast exists and is
 * set from RefreshScheduleAdapterEvent. Each change notifies all bindings, and the four getters
 * turn the flags into visibilities and a label.
 */
package org.selrabex.ui.viewModels

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.brightcove.backer.bgs.offline.sdk.BR
import org.selrabex.R
import org.selrabex.event.RefreshScheduleAdapterEvent

class SimuliveScheduleViewViewModel : BaseObservable() {
    var scheduleIsVisible = true
    var nextBroadcastAvailable = false

    /**
     * Show or hide the simulive info (the text 'Up Next' and a list of upcoming shows).
     */
    fun showHideOnClick() {
        scheduleIsVisible = !scheduleIsVisible
        notifyPropertyChanged(BR._all)
    }

    /**
     * Show or hide the text 'Up Next' based on whether there is a simulive performance starting
     * soon.
     */
    fun showHideBroadcastAvailableText(available: Boolean) {
        nextBroadcastAvailable = available
        notifyPropertyChanged(BR._all)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshScheduleAdapterEvent(event: RefreshScheduleAdapterEvent) {
        // Any nextPos of 0 or more means an upcoming item exists, and -1 means none. The up next
        // section and the not available text always show opposite states.
        if (event.nextPos > -1) {
            showHideBroadcastAvailableText(true)
        } else {
            showHideBroadcastAvailableText(false)
        }
    }

    @get:Bindable
    val upNextSectionVisibility: Int
        @JvmName("getUpNextSectionVisibility")
        get() = if (nextBroadcastAvailable) View.VISIBLE else View.GONE

    @get:Bindable
    val showHideText: Int
        @JvmName("getShowHideText")
        get() = if (scheduleIsVisible) R.string.hide else R.string.show

    @get:Bindable
    val scheduleVisibility: Int
        @JvmName("getScheduleVisibility")
        get() = if (scheduleIsVisible) View.VISIBLE else View.GONE

    @get:Bindable
    val notAvailableTextVisibility: Int
        @JvmName("getNotAvailableTextVisibility")
        get() = if (nextBroadcastAvailable) View.GONE else View.VISIBLE
}
