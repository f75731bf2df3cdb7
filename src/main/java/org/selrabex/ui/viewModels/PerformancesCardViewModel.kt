package org.selrabex.ui.viewModels

import android.content.Context
import android.view.View

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.brightcove.backer.bgs.offline.sdk.BR

import org.selrabex.R
import org.selrabex.data.model.FilterItems

/**
 * View Model/Presenter for the individual card view to display detail info of an individual performance.
 *
 *
 * @param items Object that has all the fields for a performance screen
 */
class PerformancesCardViewModel(val items: FilterItems,
                                val filterScreen: Boolean) : BaseObservable() {

    val name : String? = items.name
    var isExpanded = false
    /**
     * A missing count becomes 0, and a zero count adds no text.
     */
    val audio : Int    = items.audioCount?.toInt() ?: 0
    val video : Int    = items.videoCount?.toInt() ?: 0
    val item  : FilterItems = items

    fun setIsExpanded(e: Boolean) {
        isExpanded = e
        // BR._all refreshes every bindable property.
        notifyPropertyChanged(BR._all)
    }

    @Bindable fun getExpandedVisibility(): Int = if (isExpanded) View.VISIBLE else View.GONE
    /**
     * The result is inverted, so false gives VISIBLE.
     */
    fun setExpansionIconVisibility(v: Boolean): Int = if (!v) View.VISIBLE else View.GONE
    fun getReadableCount(c: Context): String = getVideoText(c) + getAudioText(c)

    fun getExpandIconText(c: Context) = if (isExpanded) c.getString(R.string.minus) else c.getString(R.string.plus)
    fun getVideoText(c: Context) = if (video != 0) "$video ${c.getString(R.string.VIDEO)}" else ""
    /**
     * There is no space before the label here, unlike in getVideoText.
     */
    fun getAudioText(c: Context) = if (audio != 0) "$audio${c.getString(R.string.AUDIO)}" else ""
}
