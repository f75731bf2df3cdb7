/*
 * Computes every display value for one carousel card once, in init, from the Node, the
 * subscription preference and login state. The fields are plain vars with no change notification,
 * so later changes are not shown. A click posts an ItemClickEvent carrying the node.
 */
package org.selrabex.ui.viewModels

import android.view.View
import org.selrabex.LocalPreferences
import org.selrabex.data.model.Node
import org.selrabex.event.ItemClickEvent
import org.selrabex.util.convertDateFormat
import org.selrabex.util.isUserLoggedIn
import org.selrabex.util.postEvent

class CarouselCardViewModel(val node: Node) {

    var title: String? = null
    var date: String = ""
    var imageUrl: String? = null
    var newBadgeVisibility = View.GONE
    var freePreviewVisibility = View.GONE
    var hdBadgeVisibility = View.GONE
    var ccBadgeVisibility = View.GONE
    var adBadgeVisibility = View.GONE
    var progressPercentage = 0
    var progressBarVisibility = View.GONE

    init {
        title = node.name
        date = convertDateFormat(node.performanceDate)
        // Audio items get the marker string "AUDIO" in place of an image URL.
        imageUrl = if (node.mediaType == "AUDIO") {
            "AUDIO"
        } else {
            node.mobileTile?.image?.url
        }
        // Without a badges list the New badge keeps its GONE default.
        node.mobileTile?.badges?.let {
            newBadgeVisibility = if (it.contains("New")) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        node.previewableChapters?.let {
            // Free preview shows only for non-subscribers with at least one previewable chapter.
            if (it.isNotEmpty() && !LocalPreferences.getUserSubscribed()) {
                freePreviewVisibility = View.VISIBLE
            }
        }
        hdBadgeVisibility = if ("HD" == node.resolutionType) View.VISIBLE else View.GONE
        // CC and AD badges are hidden whenever the free-preview badge shows.
        ccBadgeVisibility = if (node.hasCaptions && freePreviewVisibility != View.VISIBLE) View.VISIBLE else View.GONE
        adBadgeVisibility = if (node.hasAudioDescription && freePreviewVisibility != View.VISIBLE) View.VISIBLE else View.GONE

        val position = node.position
        val duration = node.runTime

        // Requiring duration >= position keeps the value within 0..100, e.g. position 30 of
        // runTime 120 gives 25; truncation turns anything under 1% into 0, which hides the bar.
        if (position > 0 && duration != null && duration >= position) {
            progressPercentage = ((position.toDouble() / duration.toDouble()) * 100).toInt()
        }

        progressBarVisibility = if (progressPercentage > 0 && isUserLoggedIn()) View.VISIBLE else View.GONE
    }

    fun onClick() {
        postEvent(ItemClickEvent(node))
    }
}
