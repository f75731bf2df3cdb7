/*
 * Binds one cue point of a track list to a list row. The cue point's pipe-delimited metadata is
 * split once at construction, and the title, badge and duration getters read that split list.
 * isSelected is set by player cue-point events that EventBus delivers on the main thread. It
 * switches the row between showing the free and featured badges and showing the now-playing
 * marker, and each change is followed by a full binding refresh.
 */
package org.selrabex.ui.viewModels

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.brightcove.backer.bgs.offline.sdk.BR
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.selrabex.data.model.CuePoint
import org.selrabex.event.PlayerCuePointEvent
import org.selrabex.event.TrackItemClickEvent
import org.selrabex.util.convertCuePointTime
import org.selrabex.util.postEvent
import timber.log.Timber

class TrackListItemViewModel(val cuePoint: CuePoint, val nextCuePoint: CuePoint?, val position: Int) : BaseObservable() {

    companion object {
        const val CUEPOINT_METADATA_DELIMITER = "|"
        const val CUEPOINT_METADATA_TITLE = "title"
        const val METADATA_FEATURED = "featured=true"
    }

    /**
     * Null when the cue point carries no metadata; every check below then finds no title entry and
     * no badges.
     */
    var metadata: List<String>? = null
    var isSelected: Boolean = false

    init {
        metadata = cuePoint.metadata?.split(CUEPOINT_METADATA_DELIMITER)
    }


    /**
     * Example: metadata "title=Aria|isFree=true" at position 0 gives "1. Aria"; with no title
     * entry, the cue point's own name follows the number instead.
     */
    val nameString: String
        get() {
            // The last title entry in the metadata wins
            val metadataTitle: String? =
                    metadata?.lastOrNull { it.startsWith("$CUEPOINT_METADATA_TITLE=") }
                            ?.split("=")?.get(1)

            return StringBuilder()
                    .append("${position + 1}. ")
                    .append(metadataTitle ?: cuePoint.name)
                    .toString()
        }

    /**
     * Badges appear only while the row is not selected, because the selected row shows the
     * now-playing marker in their place.
     */
    val freePreviewVisibility: Int
        get() =
            if (metadata?.contains("isFree=true") == true && !isSelected) {
                View.VISIBLE
            } else {
                View.GONE
            }

    val featuredVisibility: Int
        get() =
            if (metadata?.contains(METADATA_FEATURED) == true && !isSelected) {
                View.VISIBLE
            } else {
                View.GONE
            }

    /**
     * The frame is hidden only when none of the three badges it can hold is visible.
     */
    val badgesFrameVisibility: Int
        get() =
            if (freePreviewVisibility != View.VISIBLE && featuredVisibility != View.VISIBLE && nowPlayingVisibility != View.VISIBLE) {
                View.GONE
            } else {
                View.VISIBLE
            }

    /**
     * The duration is the gap to the next cue point, so times 30000 and 95000 pass 65000 to the
     * converter. The string is empty when there is no next cue point or either time is missing.
     */
    val timeString: String
        get() {
            val trackDuration =
                    if (nextCuePoint?.time != null && cuePoint.time != null) {
                        nextCuePoint.time?.minus(cuePoint.time!!)
                    } else {
                        null
                    }

            return trackDuration?.let {
                    convertCuePointTime(trackDuration)
            } ?: ""
        }

    fun onClick() {
        postEvent(TrackItemClickEvent(cuePoint))
    }

    @get:Bindable
    val nameTextStyle: String
        get() = if (isSelected) "bold" else "normal"

    @get:Bindable
    val nowPlayingVisibility: Int
        get() = if (isSelected) View.VISIBLE else View.GONE

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayerCuePointEvent(event: PlayerCuePointEvent) {
        Timber.d("playerCuePointEvent processed with position = ${event.cuePoint.positionLong} and metadata = ${event.cuePoint.getStringProperty("metadata")}")
        // A cue point without a time can never match the player position, so its selection and
        // bindings are left unchanged.
        if (cuePoint.time != null) {
            this.isSelected = event.cuePoint.positionLong == cuePoint.time
            // BR._all refreshes every bound property, so name style and all badges update together.
            notifyPropertyChanged(BR._all)
        }
    }
}
