/*
 * Maps one favorite Node to a thumbnail URL and HD, AD and CC badge visibilities, all fixed at
 * construction. The favorite icon posts an event asking for a remove-favorite dialog, and the
 * thumbnail posts an ItemClickEvent.
 */
package org.selrabex.ui.viewModels

import android.view.View
import androidx.databinding.BaseObservable
import org.selrabex.data.model.Node
import org.selrabex.event.ItemClickEvent
import org.selrabex.event.ShowRemoveFavoriteDialogEvent
import org.selrabex.util.postEvent

class FavoritesItemViewModel(var node: Node) : BaseObservable() {

    var thumbnailImageUrl: String? = node.mobileTile?.image?.url
    var hdBadgeVisibility: Int = if (node.resolutionType != null &&
            node.resolutionType == "HD") View.VISIBLE else View.GONE
    var adBadgeVisibility: Int = if (node.hasAudioDescription) View.VISIBLE else View.GONE
    var ccBadgeVisibility: Int = if (node.hasCaptions) View.VISIBLE else View.GONE

    fun onFavoriteIconClick() {
        postEvent(ShowRemoveFavoriteDialogEvent(node))
    }

    fun onThumbnailClick() {
        postEvent(ItemClickEvent(node))
    }
}
