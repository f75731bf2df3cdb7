/*
 * Holds one flag for a collapsible schedule section; showHideOnClick flips it and rebinds
 * everything, so the label and the section visibility always agree.
 */
package org.selrabex.ui.viewModels

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.brightcove.backer.bgs.offline.sdk.BR
import org.selrabex.R

class AudioScheduleViewModel : BaseObservable() {

    var scheduleIsVisible = true

    fun showHideOnClick() {
        scheduleIsVisible = !scheduleIsVisible
        notifyPropertyChanged(BR._all)
    }

    @get:Bindable
    val showHideText: Int
        get() = if (scheduleIsVisible) R.string.hide else R.string.show

    @get:Bindable
    val scheduleVisibility: Int
        get() = if (scheduleIsVisible) View.VISIBLE else View.GONE

}
