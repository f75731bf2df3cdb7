/*
 * Shows cue points as a track list and keeps one of them selected. The selection moves on player
 * cue point events, seeks and next/previous events, which arrive on the main thread through the
 * event bus. Each change posts a SelectCuePointEvent and a BlockPlaybackEvent. The adapter is
 * subscribed while it is attached to a RecyclerView. Each holder's view model is subscribed while
 * its view is attached to the window.
 */
package org.selrabex.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.selrabex.data.model.CuePoint
import org.selrabex.databinding.TrackListItemBinding
import org.selrabex.event.BlockPlaybackEvent
import org.selrabex.event.NextTrackEvent
import org.selrabex.event.PlayerCuePointEvent
import org.selrabex.event.PlayerSeekEvent
import org.selrabex.event.PreviousTrackEvent
import org.selrabex.event.SelectCuePointEvent
import org.selrabex.event.TrackItemClickEvent
import org.selrabex.util.registerWithEventBus
import org.selrabex.util.unregisterFromEventBus
import org.selrabex.util.postEvent

import timber.log.Timber

class TrackListAdapter(
    var cuePoints: ArrayList<CuePoint>,
    val userAuthorized: Boolean,
    val firstIndex: Int
) : RecyclerView.Adapter<TrackListItemViewHolder>() {

    var selectedIndex: Int = firstIndex
    /**
     * firstIndex must be a valid index into cuePoints, or construction throws
     * IndexOutOfBoundsException.
     */
    var selectedCuePoint: CuePoint = cuePoints[firstIndex]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackListItemViewHolder {
        val binding = TrackListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TrackListItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TrackListItemViewHolder, position: Int) {
        val current = cuePoints[position]
        var next: CuePoint? = null

        // Only the last row gets a null next; with 3 cue points, positions 0 and 1 get their
        // follower and position 2 gets null.
        if (position < cuePoints.lastIndex) {
            next = cuePoints[position+1]
        }

        holder.bind(current, next, position, position == selectedIndex)
    }


    override fun onViewAttachedToWindow(holder: TrackListItemViewHolder) {
        super.onViewAttachedToWindow(holder)
        // This registers the view model from the holder's latest bind; on detach, unbind
        // unregisters it again, so only rows attached to the window receive events.
        registerWithEventBus(holder.viewModel)
    }

    override fun onViewDetachedFromWindow(holder: TrackListItemViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.unbind()
    }

    override fun getItemCount(): Int {
        return cuePoints.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        registerWithEventBus(this)
    }


    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        unregisterFromEventBus(this)
    }

    fun selectCuePoint(index: Int, cuePoint: CuePoint) {
        val oldSelectedIndex = selectedIndex

        // avoid processing if the index or the cue point is the same
        if (selectedIndex == index || selectedCuePoint == cuePoint) {
            return
        }

        selectedIndex = index
        selectedCuePoint = cuePoint

        // The event carries the new index, the list size and the previously selected index.
        postEvent(SelectCuePointEvent(index, cuePoints.size, oldSelectedIndex))
        Timber.d("Selecting CuePoint[$index], playbackBlocked = ${!userAuthorized && !cuePoint.isFreePreview()}")
        // Playback is blocked only for an unauthorized user on a cue point that is not a free
        // preview; every other selection posts an unblock.
        if (!userAuthorized && !cuePoint.isFreePreview()) {
            postEvent(BlockPlaybackEvent(true))
        } else {
            postEvent(BlockPlaybackEvent(false))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayerCuePointEvent(event: PlayerCuePointEvent) {
        Timber.d("playerCuePointEvent processed in adapter with position = ${event.cuePoint.positionLong} and metadata = ${event.cuePoint.getStringProperty("metadata")}")
        // Every cue point whose time equals the player's position is passed to selectCuePoint,
        // which returns early for the one already selected.
        cuePoints.forEachIndexed { i: Int, cuePoint: CuePoint ->
            if (cuePoint.time == event.cuePoint.positionLong) {
                selectCuePoint(i, cuePoints[i])
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayerSeekEvent(event: PlayerSeekEvent) {
        Timber.d("Processing PlayerSeekEvent with position = ${event.seekPosition}")
        // This picks the last cue point in list order whose time is at most the seek position,
        // with a null time counting as 0. Times 0, 60000 and 120000 with a seek to 90000 pick
        // 60000. The list needs at least one entry.
        var selected: CuePoint = cuePoints[0]
        cuePoints.forEach { cuePoint ->
            if ((cuePoint.time ?: 0L) <= event.seekPosition) {
                selected = cuePoint
            }
        }
        // Instead of selecting directly, this posts an event that this adapter's own
        // onPlayerCuePointEvent receives, which selects by matching time.
        postEvent(PlayerCuePointEvent(selected.toBrightcoveCuePoint()))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNextTrackEvent(event: NextTrackEvent) {
        // At the last index nothing happens; otherwise the next cue point is selected and
        // announced as clicked.
        if (selectedIndex < cuePoints.lastIndex) {
            val index = selectedIndex

            selectCuePoint(index + 1, cuePoints[index + 1])
            // selectedCuePoint is read after selectCuePoint, so if that call returned early the
            // current selection is posted.
            postEvent(TrackItemClickEvent(selectedCuePoint))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPreviousTrackEvent(event: PreviousTrackEvent) {
        // At index 0 nothing happens, mirroring onNextTrackEvent.
        if (selectedIndex > 0) {
            val index = selectedIndex

            selectCuePoint(index - 1, cuePoints[index - 1])
            postEvent(TrackItemClickEvent(selectedCuePoint))
        }
    }

}
