/*
 * Runs the simulive screens end to end from a guest main screen. Live Stage plays a video
 * schedule: it joins the current item at its live point and moves on as items complete. Radio Live
 * plays an audio stream under a play button, and BackgroundAudioService keeps that audio going
 * with notification controls after the activity stops. Leaving the live screen must clean up.
 * Screen size and native graphics are fixed for screenshots, and every wait for an item to end is
 * its remaining duration plus 500 ms of looper time.
 */
package org.selrabex

import android.app.Notification
import android.view.View
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.selrabex.PlaybackSteps.app
import org.selrabex.PlaybackSteps.livePlayButton
import org.selrabex.PlaybackSteps.livePlayer
import org.selrabex.PlaybackSteps.openLive
import org.selrabex.event.RefreshScheduleAdapterEvent
import org.selrabex.event.StopSimulivePlaybackEvent
import org.selrabex.event.UpdateComposerLastEvent
import org.selrabex.Steps.mainAsGuest
import org.selrabex.Steps.texts
import org.selrabex.Steps.views
import org.selrabex.player.BackgroundAudioService
import org.selrabex.ui.views.SimuliveLiveView
import org.selrabex.util.parseSimuliveStartEndDate
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class LiveJobsTest {

    @get:Rule
    val appRun = AppRun.Fresh()

    @Test
    fun liveStageShowsTheItemLiveNowAtItsLivePointAndMovesOnWhenItCompletes() {
        val main = mainAsGuest()
        val player = openLive(main, "Live Stage")
        // Waits until the Up Next section is on screen before reading any texts.
        AppRun.idle { texts(main.window.decorView).contains("Up Next") }

        assertTrue(texts(main.window.decorView).containsAll(listOf("Live Stage", "Up Next", "Venti | Nov. 02, 2019")))
        assertTrue(liveTexts(main).containsAll(listOf("Lantern Night", "The Harbour", "Erik Lund, Lucia Reyes")))
        val start = parseSimuliveStartEndDate(SimuliveLiveView.currentList[0].start)!!.time
        // The player must sit at the live point: the time passed since the start of the first
        // current item, within 3 s.
        assertTrue(abs(player.currentPositionLong - (System.currentTimeMillis() - start)) < 3000)
        AppRun.screenshot(main, "live-broadcast")

        // Only the posts made after this count are checked below.
        val before = AppRun.server.tessituraPosts.size
        livePlayButton(main).performClick()
        AppRun.advance()
        assertTrue(player.isPlaying)
        // Idling for the rest of the item plus 500 ms lets it finish, so the next entry loads and
        // keeps playing.
        AppRun.idle(player.currentVideo.durationLong - player.currentPositionLong + 500) {
            liveTexts(main).containsAll(listOf("The Glass Garden", "Act I: The Greenhouse"))
        }
        assertEquals("SB-GLASS-2019", player.currentVideo.referenceId)
        assertTrue(liveTexts(main).toString(), liveTexts(main).containsAll(listOf("The Glass Garden", "Act I: The Greenhouse")))
        assertTrue(player.isPlaying)
        // The next entry's play is reported once, with its own progress.
        AppRun.idle { AppRun.server.tessituraPosts.drop(before).any { it["upc"] == "SB-GLASS-2019" } }
        // The extra idle gives any second report time to arrive before exactly one is required.
        // Its percentPlayed must be the whole-number percent of position over duration.
        AppRun.idle()
        assertEquals(listOf((player.currentPositionLong * 100 / player.currentVideo.durationLong).toString()),
            AppRun.server.tessituraPosts.drop(before).filter { it["upc"] == "SB-GLASS-2019" }.map { it["percentPlayed"] })

        // The last entry's video has no cue points; it plays as well.
        AppRun.idle(player.currentVideo.durationLong - player.currentPositionLong + 500) { player.currentVideo.referenceId == "SB-NORTH-2021" }
        assertEquals("SB-NORTH-2021", player.currentVideo.referenceId)
        assertTrue(player.isPlaying)
    }

    @Test
    fun radioLivePlaysTheAudioWithItsCastAndSchedule() {
        val main = mainAsGuest()
        val player = openLive(main, "Radio Live")
        // Several views can carry the show_info_button id, and only the one on screen is clicked.
        views(main.window.decorView).first { it.id == R.id.show_info_button && it.isShown }.performClick()
        AppRun.advance()

        val shown = texts(main.window.decorView)
        listOf("Evening Serenade", "Lucia Reyes", "Playing now", "The Glass Garden")
            .forEach { assertTrue("$it in $shown", shown.contains(it)) }
        AppRun.screenshot(main, "live-audio")

        val play = livePlayButton(main)
        play.performClick()
        AppRun.advance(3000)
        assertTrue(player.isPlaying)
        // After a 3000 ms advance the audio sits between 2500 and 3000 ms, so playback began
        // within half a second of the click.
        assertTrue(player.currentPositionLong in 2500..3000)
        // The button swaps its drawable: ic_pause_live while playing, ic_play_live while paused.
        assertEquals(R.drawable.ic_pause_live, shadowOf((play as android.widget.ImageView).drawable).createdFromResId)
        play.performClick()
        assertFalse(player.isPlaying)
        assertEquals(R.drawable.ic_play_live, shadowOf(play.drawable).createdFromResId)
    }

    @Test
    fun leavingThePlayingLiveScreenKeepsTheAudioInTheServiceWithNotificationControls() {
        val main = mainAsGuest()
        val controller = AppRun.controller(main)
        val player = openLive(main, "Live Stage")
        // Must come after openLive, because it takes the start request that the live view made.
        val service = startedAudioService()

        livePlayButton(main).performClick()
        // The service counts as foreground once its notification exists.
        AppRun.idle { foreground(service) != null }
        // With the activity paused and stopped, the service keeps the audio going. 10.5 s later
        // the position has moved 10 to 11 s, and the saved position is past where the screen was
        // left.
        controller.pause().stop()
        val left = player.currentPositionLong
        AppRun.advance(10_500)
        assertTrue(player.isPlaying)
        assertTrue(player.currentPositionLong - left in 10_000..11_000)
        assertTrue(LocalPreferences.getVcsPosition(player.currentVideo.id) > left)
        val notification = foreground(service)!!
        assertEquals("Lantern Night (1984)", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("pause", notification.actions[0].title)
        assertEquals(MainActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)

        tap(service, notification.actions[0])
        assertFalse(player.isPlaying)
        assertEquals("resume", foreground(service)!!.actions[0].title)

        // Resuming after a seek back to 0 lands past 60 s, so resume rejoins the live point and
        // does not continue from the player's position.
        player.seekTo(0)
        tap(service, foreground(service)!!.actions[0])
        assertTrue(player.isPlaying)
        assertTrue(player.currentPositionLong > 60_000)
        assertEquals("pause", foreground(service)!!.actions[0].title)

        // The item ends in the background and the next one is handed over; opening the live
        // screen again from the notification takes the audio back as playing, not as completed.
        assertTrue(AppRun.idle(player.currentVideo.durationLong - player.currentPositionLong + 500) {
            player.currentVideo.referenceId == "SB-GLASS-2019" && player.isPlaying
        })
        // The notification's saved intent restarts MainActivity, and reopening Live Stage must not
        // make the service stop itself.
        openLive(Steps.home(AppRun.start(shadowOf(notification.contentIntent).savedIntent) as MainActivity), "Live Stage")
        assertFalse(shadowOf(service.get()).isStoppedBySelf)
    }

    @Test
    fun leavingTheLiveScreenStopsItAndItsViewsTakeNoMoreEvents() {
        val main = mainAsGuest()
        val player = openLive(main, "Live Stage")
        livePlayButton(main).performClick()
        AppRun.idle(player.currentVideo.durationLong - player.currentPositionLong + 500) { player.currentVideo.referenceId == "SB-GLASS-2019" }

        // Choosing footer item 1 leaves the live screen. Playback must stop and the live views
        // must unregister from these three events.
        Steps.footer(main, 1)
        AppRun.idle()
        assertFalse(player.isPlaying)
        listOf(StopSimulivePlaybackEvent::class.java, UpdateComposerLastEvent::class.java, RefreshScheduleAdapterEvent::class.java)
            .forEach { assertFalse(it.simpleName, EventBus.getDefault().hasSubscriberForEvent(it)) }
    }

    /**
     * Reads the texts under the live player's parent, where the title and cast lines sit.
     */
    private fun liveTexts(main: MainActivity): List<String> =
        texts(livePlayer(main)!!.parent as View)

    /** The host's part: the service the live view asked for is created and started. */
    private fun startedAudioService(): ServiceController<BackgroundAudioService> {
        // Robolectric only records the start request, so the test builds the service from that
        // intent itself.
        val intent = shadowOf(app).nextStartedService
        assertEquals(BackgroundAudioService::class.java.name, intent.component!!.className)
        // The first command carries start id 1.
        return Robolectric.buildService(BackgroundAudioService::class.java, intent).create().startCommand(0, 1)
    }

    private fun foreground(service: ServiceController<BackgroundAudioService>): Notification? =
        shadowOf(service.get()).lastForegroundNotification

    /** The host delivers a notification action's service intent. */
    private fun tap(service: ServiceController<BackgroundAudioService>, action: Notification.Action) {
        // Start id 2, after the first command's 1, delivers the action's intent. The advance then
        // lets the service react.
        service.withIntent(shadowOf(action.actionIntent).savedIntent).startCommand(0, 2)
        AppRun.advance()
    }
}
