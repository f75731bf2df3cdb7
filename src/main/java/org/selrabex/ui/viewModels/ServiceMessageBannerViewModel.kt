/*
 * Backs one service message banner: the first position hides its divider, and closing posts a
 * dismiss carrying the message.
 */
package org.selrabex.ui.viewModels

import android.view.View
import org.selrabex.event.DismissServiceMessageEvent
import org.selrabex.util.postEvent

class ServiceMessageBannerViewModel(val message: String, position: Int) {
    var dividerVisibility = if (0 == position) View.GONE else View.VISIBLE

    fun onCloseClick() {
        postEvent(DismissServiceMessageEvent(message))
    }
}
