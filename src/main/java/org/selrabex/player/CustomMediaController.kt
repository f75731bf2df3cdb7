package org.selrabex.player

import android.view.View
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventType
import com.brightcove.player.mediacontroller.BrightcoveMediaController
import com.brightcove.player.model.CuePoint
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import org.selrabex.R
import org.selrabex.event.NextTrackEvent
import org.selrabex.event.PlayerCuePointEvent
import org.selrabex.event.PlayerSeekEvent
import org.selrabex.event.PreviousTrackEvent
import org.selrabex.util.postEvent

/**
 * Media controller of the video detail player. It tells the track list where the player is: each
 * cue point the player reaches is posted as a PlayerCuePointEvent and each seek as a
 * PlayerSeekEvent. Its previous and next chapter buttons post PreviousTrackEvent and
 * NextTrackEvent. While playback is blocked (a chapter that is not free for an unauthorized
 * user), playing is refused.
 */
class CustomMediaController(videoView: BrightcoveExoPlayerVideoView) :
    BrightcoveMediaController(videoView, R.layout.custom_media_controller) {
    private val previousChapter: View = videoView.findViewById(R.id.prev_chapter)
    private val nextChapter: View = videoView.findViewById(R.id.next_chapter)
    private var playbackBlocked = false

    init {
        videoView.eventEmitter.on(EventType.CUE_POINT) { event ->
            @Suppress("UNCHECKED_CAST")
            (event.properties[Event.CUE_POINTS] as List<CuePoint>).forEach { postEvent(PlayerCuePointEvent(it)) }
        }
        videoView.eventEmitter.on(EventType.DID_SEEK_TO) { postEvent(PlayerSeekEvent(videoView.currentPositionLong)) }
        videoView.eventEmitter.on(EventType.DID_PLAY) {
            if (playbackBlocked) videoView.pause()
        }
        previousChapter.setOnClickListener { postEvent(PreviousTrackEvent()) }
        nextChapter.setOnClickListener { postEvent(NextTrackEvent()) }
    }

    fun setPlaybackBlocked(blocked: Boolean) {
        playbackBlocked = blocked
    }

    /**
     * Told the chapter selected in the track list and how many there are (0, 0 when there is
     * none); the chapter buttons show only when there are chapters.
     */
    fun onCuePointSelected(selectedPosition: Int, totalCuePoints: Int) {
        val chapterButtons = if (totalCuePoints == 0) View.GONE else View.VISIBLE
        previousChapter.visibility = chapterButtons
        nextChapter.visibility = chapterButtons
    }
}
