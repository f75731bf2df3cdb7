package org.selrabex

import android.view.View
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import org.robolectric.RuntimeEnvironment
import org.selrabex.data.model.MWEvent
import org.selrabex.data.model.MWEventData
import org.selrabex.network.MiddlewareRestService
import org.selrabex.ui.fragments.VideoDetailFragment

/** Steps the playback tests share: opening what plays, and the positions the server keeps. */
object PlaybackSteps {

    /** Taps the home card and waits until the detail screen has its video. */
    fun openDetail(main: MainActivity, header: String, title: String, date: String? = null): VideoDetailFragment {
        Steps.card(main, header, title, date).performClick()
        AppRun.idle { detail(main)?.currentVideo != null }
        return detail(main)!!
    }

    fun detail(main: MainActivity): VideoDetailFragment? =
        main.supportFragmentManager.fragments.filterIsInstance<VideoDetailFragment>().lastOrNull()

    /** Taps the "Live now" card titled [title] and waits until the live screen's player has its video. */
    fun openLive(main: MainActivity, title: String): BrightcoveExoPlayerVideoView {
        Steps.card(main, "Live now", title).performClick()
        AppRun.idle { livePlayer(main)?.currentVideo != null }
        return livePlayer(main)!!
    }

    /** The live screen's play button. */
    fun livePlayButton(main: MainActivity): View =
        Steps.views(main.window.decorView).first { it.id == R.id.play_button && it.isShown }

    /** The player of the live screen shown, if any. */
    fun livePlayer(main: MainActivity): BrightcoveExoPlayerVideoView? =
        Steps.views(main.window.decorView).firstOrNull { it.id == R.id.audio_video_view } as BrightcoveExoPlayerVideoView?

    /** The resume position the server keeps for [id] for the current user (or the guest). */
    fun savedPosition(id: String): Long =
        MiddlewareRestService.create().fetchPerformanceDetails(id).toBlocking().first().position

    /** Removes the resume positions the current user (or the guest) has on the server. */
    fun forgetPositions(vararg ids: String) {
        Thread.sleep(1000)
        ids.forEach {
            MiddlewareRestService.create().postMiddlewareEvent(MWEvent("delete-video-position", MWEventData(it, 0)))
                .toBlocking().subscribe({}, {})
        }
    }

    val app get() = RuntimeEnvironment.getApplication()
}
