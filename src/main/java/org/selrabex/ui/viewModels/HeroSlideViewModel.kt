/*
 * Turns one Node into the fields a hero slide displays, all read once at construction. A tap posts
 * an ItemClickEvent that carries the same node.
 */
package org.selrabex.ui.viewModels

import android.view.View
import org.selrabex.data.model.Node
import org.selrabex.event.ItemClickEvent
import org.selrabex.util.convertDateFormat
import org.selrabex.util.postEvent

class HeroSlideViewModel (val node: Node) {

    var title: String? = node.slide?.header
    var subtitle = convertDateFormat(node.performanceDate)
    var imageUrl: String? = node.slide?.image?.url
    var description: String? = node.slide?.description
    /**
     * The contains result is nullable, and the "in arrayOf(true)" test passes only when it is
     * true. A missing tile, missing badges or no "New" badge each give GONE.
     */
    var newBadgeVisibility = if (node.mobileTile?.badges?.contains("New") in arrayOf(true)) View.VISIBLE else View.GONE


    fun onClick(){
        postEvent(ItemClickEvent(node))
    }

}
