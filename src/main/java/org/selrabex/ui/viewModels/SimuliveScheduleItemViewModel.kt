/*
 * Presents one simulive schedule entry built from a Node, with nowPlaying passed in by its
 * creator. The date line gains a composer prefix only after an UpdateScheduleItemComposerLastEvent
 * supplies one, and that event also refreshes all bindings. The other getters format node fields
 * through shared helpers.
 */
package org.selrabex.ui.viewModels

import android.content.Context
import android.os.Build
import android.text.Html
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.brightcove.backer.bgs.offline.sdk.BR
import org.selrabex.data.model.Node
import org.selrabex.event.UpdateScheduleItemComposerLastEvent
import org.selrabex.util.convertDateFormat
import org.selrabex.util.convertStartDateTime
import org.selrabex.util.getDecadeByYear

class SimuliveScheduleItemViewModel(val node: Node, var nowPlaying: Boolean = false) : BaseObservable() {
    @Bindable
    var composerLast = ""

    fun getStartTimeText(context: Context): String {
        return convertStartDateTime(context, node.performanceDate, true)
    }

    fun getStartDate(): String {
        val performanceDate = convertDateFormat(node.performanceDate)
        // Example: composerLast "A" gives "A | " followed by the formatted date, and an empty
        // composerLast gives only the date.
        return if (composerLast.isNotEmpty()) "$composerLast | $performanceDate" else performanceDate
    }

    fun getDecadeText(): String {
        return getDecadeByYear(node)
    }

    @get:Bindable
    val shortCast: CharSequence
        get() {
            // FROM_HTML_MODE_LEGACY needs API 24 (N), so older devices use the one-argument form.
            // A null or empty shortCast gives an empty string on either path.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (!node.shortCast.isNullOrEmpty()) Html.fromHtml(node.shortCast, Html.FROM_HTML_MODE_LEGACY) else ""
            } else {
                if (!node.shortCast.isNullOrEmpty()) Html.fromHtml(node.shortCast) else ""
            }
        }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateScheduleItemComposerLastEvent(event: UpdateScheduleItemComposerLastEvent) {
        if (!event.composerLast.isNullOrEmpty()) {
            composerLast = event.composerLast!!
            notifyPropertyChanged(BR._all)
        }
    }
}
