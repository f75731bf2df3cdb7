/*
 * Wraps one schedule Node for a list row, giving a now-playing badge visibility from the mutable
 * nowPlaying flag and the node's start time formatted by convertStartDateTime.
 */
package org.selrabex.ui.viewModels

import android.content.Context
import android.view.View
import org.selrabex.data.model.Node
import org.selrabex.util.convertStartDateTime

class AudioScheduleItemViewModel(val node: Node, var nowPlaying: Boolean = false) {

    fun getNowPlayingVisibility(): Int = if (nowPlaying) View.VISIBLE else View.GONE

    fun getStartTimeText(context: Context): String {
        return convertStartDateTime(context, node.start, true)
    }

}
