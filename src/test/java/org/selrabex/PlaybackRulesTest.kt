/*
 * Robolectric tests of playback rules: free versus paid chapters, the analytics records the player
 * sends, saved positions, offline queuing, full-screen orientation, live cue points, audio focus
 * and the outlined text view. Each test opens a screen through PlaybackSteps, moves time with
 * AppRun.advance or waits with AppRun.idle, and checks the player, views, LocalPreferences and the
 * records on AppRun.server. Records are counted only from a size snapshot taken before playing.
 * Paid status is reset in a finally block, and saved positions for both recordings are deleted
 * after every test.
 */
package org.selrabex

import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.core.view.children
import com.brightcove.bcclib.views.StrokedTextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.selrabex.PlaybackSteps.app
import org.selrabex.PlaybackSteps.detail
import org.selrabex.PlaybackSteps.livePlayButton
import org.selrabex.PlaybackSteps.openDetail
import org.selrabex.PlaybackSteps.openLive
import org.selrabex.PlaybackSteps.savedPosition
import org.selrabex.Steps.mainAsGuest
import org.selrabex.Steps.mainLoggedIn
import org.selrabex.Steps.texts
import org.selrabex.player.BackgroundAudioService
import org.selrabex.ui.fragments.SubscribeDialogFragment

/**
 * Native drawing and a fixed 360x740 dp screen let the pixel checks and layout-dependent asserts
 * give the same results on every run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class PlaybackRulesTest {

    /**
     * JUnit reads the rule through a public getter, so the annotation targets the getter rather
     * than the Kotlin backing field.
     */
    @get:Rule
    val appRun = AppRun.Fresh()

    /**
     * Both recordings are cleared, since tests here save positions for the 1977 and 2019
     * performances.
     */
    @After
    fun tearDown() = PlaybackSteps.forgetPositions("perf-glass-1977", "perf-glass-2019")

    @Test
    fun unentitledUserPlaysOnlyTheFreeChapterAndIsOfferedASubscription() {
        val main = mainAsGuest()
        val detail = openDetail(main, "Performances", "The Glass Garden", "Mar. 12, 1977")

        detail.binding.playerOverlayIcon.performClick()
        // The guest's free first chapter ends at 400,000 ms. At 399,000 ms the video still plays
        // with no prompt; 1,500 ms later it must have stopped between 400,000 and 401,000 ms, with
        // the prompt shown.
        AppRun.advance(399_000)
        assertTrue(detail.videoView.isPlaying)
        assertNull(subscribePrompt(main))
        AppRun.advance(1500)
        assertFalse(detail.videoView.isPlaying)
        assertTrue(detail.videoView.currentPositionLong in 400_000..401_000)
        assertTrue(promptShown(main))

        // The dialog is closed before going back, so the next card can be tapped.
        subscribePrompt(main)!!.dismiss()
        main.onBackPressed()
        AppRun.advance()
        // On the 2019 recording, play must not start at all for a guest, and it prompts again.
        val paidOnly = openDetail(main, "Performances", "The Glass Garden", "Nov. 02, 2019")
        paidOnly.binding.playerOverlayIcon.performClick()
        AppRun.advance(1000)
        assertFalse(paidOnly.videoView.isPlaying)
        assertTrue(promptShown(main))
    }

    @Test
    fun entitledUserPlaysTheWholeVideoAndTessituraGetsQuarterMarksAndStops() {
        // Paid status is set before login, so the entitlement is in place when the session starts.
        AppRun.server.setPaid("listener@example.com", true)
        try {
            val main = mainLoggedIn("listener@example.com", "aria2024")
            val detail = openDetail(main, "Performances", "The Glass Garden", "Mar. 12, 1977")
            val before = AppRun.server.tessituraPosts.size

            detail.binding.playerOverlayIcon.performClick()
            // Playing 700,000 ms, pausing and restarting adds a stop and a new start mid-video;
            // 501,000 ms more reaches the end at 1,200,000 ms.
            AppRun.advance(700_000)
            detail.videoView.pause()
            detail.videoView.start()
            AppRun.advance(501_000)
            assertEquals(1_200_000L, detail.videoView.currentPositionLong)
            assertNull(subscribePrompt(main))
            AppRun.idle { AppRun.server.tessituraPosts.size >= before + 9 }

            val sent = AppRun.server.tessituraPosts.drop(before)
            // Each record is written as percent/stopped/chapter and both lists are sorted, since
            // arrival order is not fixed. The nine records are one start, one at each quarter
            // mark, one at each of two chapter changes, and a stop and a restart at 700,000 ms.
            // That point is 58% of 1,200,000 ms, so it is reported as 50.
            assertEquals(
                listOf("0/false/0", "25/false/0", "25/false/1", "50/false/1", "50/true/1", "50/false/1", "50/false/2", "75/false/2", "100/false/2").sorted(),
                sent.map { "${it["percentPlayed"]}/${it["stopped"]}/${it["chapterId"]}" }.sorted()
            )
            assertTrue(sent.all { it["sessionKey"] == "SESSION-1001" && it["upc"] == "SB-GLASS-1977" })
        } finally {
            AppRun.server.setPaid("listener@example.com", false)
        }
    }

    @Test
    fun trackListDropsPreRollAndNamesChaptersFromTheirTitleMetadata() {
        val main = mainAsGuest()
        val detail = openDetail(main, "Performances", "The Glass Garden", "Nov. 02, 2019")
        detail.binding.trackListLabel.performClick()
        AppRun.advance(100)

        val list = detail.binding.trackListRecycler
        val rows = list.children.map { texts(it) }.toList()
        // Two rows only: the 2019 video's pre-roll is not listed as a chapter.
        assertEquals(2, rows.size)
        // Row names come from each chapter's title metadata, and the first row also shows its
        // 07:30 duration.
        assertTrue(rows[0].toString(), rows[0].containsAll(listOf("Now playing", "1. Act I: The Greenhouse", "07:30")))
        assertTrue(rows[1].toString(), rows[1].containsAll(listOf("Featured", "2. Act II: The Storm")))
        assertFalse(rows[1].contains("Now playing"))
        // Every row must show its badge frame.
        assertTrue(list.children.all { it.findViewById<View>(R.id.badges_frame).visibility == View.VISIBLE })
    }

    @Test
    fun positionIsSavedWhileLeavingAndComesBackOnReopening() {
        val main = mainAsGuest()
        val controller = AppRun.controller(main)
        var detail = openDetail(main, "Performances", "The Glass Garden", "Mar. 12, 1977")
        detail.binding.playerOverlayIcon.performClick()
        AppRun.advance(20_500)
        // The first periodic save is awaited, so the value checked later must come from the save
        // made on leaving.
        AppRun.idle { savedPosition("perf-glass-1977") >= 20_000L }
        AppRun.advance(4_500)
        // Stopping the activity is expected to save the exact current position, which the next
        // wait requires to the millisecond.
        controller.pause().stop()
        val left = detail.videoView.currentPositionLong
        AppRun.idle { savedPosition("perf-glass-1977") == left }
        controller.restart().resume()
        // The player is paused after the restart, so no later periodic save replaces the value
        // being tested.
        detail.videoView.pause()
        main.onBackPressed()
        AppRun.idle { detail(main) == null }

        detail = openDetail(main, "Performances", "The Glass Garden", "Mar. 12, 1977")
        assertEquals(left, detail.videoView.currentPositionLong)
        // A value above 20,000 ms shows that the reopened screen took the save made on leaving,
        // not the first periodic one.
        assertTrue(left > 20_000)
    }

    @Test
    fun playsOfflineAreQueuedOnTheOfflineChannelAndSentWhenMainStartsOnline() {
        val main = mainAsGuest()
        val controller = AppRun.controller(main)
        // The active network is given only a Bluetooth transport; the test expects play records to
        // be queued instead of sent while it holds.
        network(NetworkCapabilities.TRANSPORT_BLUETOOTH)
        val before = AppRun.server.tessituraPosts.size
        val detail = openDetail(main, "Performances", "The Glass Garden", "Mar. 12, 1977")

        detail.binding.playerOverlayIcon.performClick()
        AppRun.advance(2000)
        detail.videoView.pause()
        // Both the start and stop records are queued in LocalPreferences on channel 39.
        assertEquals(listOf(39, 39), LocalPreferences.getTessituraOfflineAnalytics().map { it.channel })
        assertEquals(listOf(false, true), LocalPreferences.getTessituraOfflineAnalytics().map { it.stopped })
        // A real-time pause gives any stray network post a chance to arrive before the server
        // count is checked.
        Thread.sleep(300)
        assertEquals(before, AppRun.server.tessituraPosts.size)

        controller.pause().stop()
        network(NetworkCapabilities.TRANSPORT_WIFI)
        // The activity is stopped before switching to Wi-Fi and then restarted, so sending the
        // queue happens when the main screen starts online; the queue must then be empty.
        controller.restart()
        AppRun.idle { AppRun.server.tessituraPosts.size >= before + 2 }
        assertEquals(listOf("39/false", "39/true"), AppRun.server.tessituraPosts.drop(before).map { "${it["channel"]}/${it["stopped"]}" }.sorted())
        assertTrue(LocalPreferences.getTessituraOfflineAnalytics().isEmpty())
    }

    @Test
    fun fullScreenLocksLandscapeWithoutFooterAndLeavingItLocksPortraitWithFooter() {
        val main = mainAsGuest()
        val detail = openDetail(main, "Performances", "The Glass Garden", "Mar. 12, 1977")
        val footer = main.findViewById<View>(R.id.footer_menu)

        detail.videoView.goFullScreen()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.requestedOrientation)
        assertEquals(View.GONE, footer.visibility)
        detail.videoView.exitFullScreen()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.requestedOrientation)
        assertEquals(View.VISIBLE, footer.visibility)

        // Back while in full screen must leave full screen first, restoring portrait and the
        // footer.
        detail.videoView.goFullScreen()
        main.onBackPressed()
        AppRun.advance()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.requestedOrientation)
        assertEquals(View.VISIBLE, footer.visibility)
    }

    @Test
    fun liveChapterFollowsCuePointsAndPlayRejoinsTheLivePoint() {
        val main = mainAsGuest()
        val player = openLive(main, "Live Stage")
        // The position at opening is taken as the live point.
        val live = player.currentPositionLong
        val before = AppRun.server.tessituraPosts.size

        player.seekTo(0)
        livePlayButton(main).performClick()
        // After a seek to 0, play must rejoin within 3,000 ms of the live point.
        assertTrue(player.currentPositionLong - live in 0..3000)
        // The advance lands 500 ms past 420,000 ms of position; for example, from 2,000 ms it
        // advances 418,500 ms, so the chapter cue point at that time has been crossed.
        AppRun.advance(420_000 - player.currentPositionLong + 500)
        val shown = texts(player.parent as View)
        assertTrue(shown.toString(), shown.containsAll(listOf("The Lighthouse", "Erik Lund")))
        AppRun.idle { AppRun.server.tessituraPosts.size >= before + 3 }
        val sent = AppRun.server.tessituraPosts.drop(before)
        // Three records on channel 38, none stopped: one for chapter 0 and two for chapter 1, both
        // at 50 percent.
        assertEquals(listOf("38/0/false", "38/1/false", "38/1/false"), sent.map { "${it["channel"]}/${it["chapterId"]}/${it["stopped"]}" }.sorted())
        assertEquals(listOf("50", "50"), sent.filter { it["chapterId"] == "1" }.map { it["percentPlayed"] })
    }

    @Test
    fun audioFocusLossPausesDuckingLowersTheVolumeAndRegainRestoresIt() {
        val main = mainAsGuest()
        val player = openLive(main, "Live Stage")
        val audio = app.getSystemService(AudioManager::class.java)
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 12, 0)
        // The service is built from the last intent the app started, then created and given a
        // start command by hand.
        val service = Robolectric.buildService(BackgroundAudioService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        // Lost before any notification is built: the service pauses without a foreground call.
        shadowOf(audio).lastAudioFocusRequest.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
        livePlayButton(main).performClick()
        // Play makes the service post its foreground notification, and the wait holds until it
        // does.
        AppRun.idle { shadowOf(service.get()).lastForegroundNotification != null }
        // The listener is fetched again because play makes a new focus request.
        val focus = shadowOf(audio).lastAudioFocusRequest.listener

        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK)
        AppRun.advance(1000)
        // Ducking lowers the volume from 12 to 5 while playback continues; regaining focus
        // restores 12.
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertTrue(player.isPlaying)
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        AppRun.advance(1000)
        assertEquals(12, audio.getStreamVolume(AudioManager.STREAM_MUSIC))

        // A transient loss pauses the player and clears the service's focus flag.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        AppRun.advance()
        assertFalse(player.isPlaying)
        assertFalse(service.get().audioManagerHelper.hasAudioFocus)
    }

    @Test
    fun strokedTextDrawsAWhiteOutlineOnItsGlyphs() {
        // The view gets a white stroke 6 px wide through XML-style attributes.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.strokeColor, "#FFFFFFFF").addAttribute(R.attr.strokeWidth, "6").build()
        val text = StrokedTextView(app, attrs)
        text.text = "Act I"
        text.setTextColor(Color.BLACK)
        text.textSize = 40f
        // The width is fixed at 300 px and the height is left free, so the bitmap matches the
        // measured text.
        text.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        text.layout(0, 0, 300, text.measuredHeight)
        val bitmap = Bitmap.createBitmap(300, text.measuredHeight, Bitmap.Config.ARGB_8888)
        text.draw(Canvas(bitmap))

        // leftmost finds the first column holding an opaque pixel whose red falls in the range:
        // 200..255 for the white outline, 0..50 for the black glyphs.
        fun leftmost(red: IntRange) = (0 until bitmap.width).firstOrNull { x ->
            (0 until bitmap.height).any { y -> bitmap.getPixel(x, y).let { Color.alpha(it) == 255 && Color.red(it) in red } }
        }
        val outline = leftmost(200..255)
        val glyphs = leftmost(0..50)!!
        // The outline must start up to 6 px left of the glyphs; glyphs at x=20 allow an outline at
        // 14..19.
        assertTrue("outline at $outline, glyphs at $glyphs", outline != null && outline in glyphs - 6 until glyphs)
    }

    /**
     * The prompt counts only once its dialog is actually showing, not just added.
     */
    private fun promptShown(main: MainActivity): Boolean =
        AppRun.idle { subscribePrompt(main)?.dialog?.isShowing == true }

    /**
     * The dialog is found by its class-name tag; the result is null while none is added.
     */
    private fun subscribePrompt(main: MainActivity): SubscribeDialogFragment? =
        main.supportFragmentManager.findFragmentByTag(SubscribeDialogFragment::class.java.name) as SubscribeDialogFragment?

    private fun network(transport: Int) {
        // Replaces the capabilities of the current active network with a set holding only the
        // given transport.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(transport)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }
}
