/*
 * Robolectric tests that drive the video detail screen: each test opens a home card through
 * PlaybackSteps.openDetail, taps views, moves the clock with AppRun.advance or polls with
 * AppRun.idle, and then checks the views, the player and the records on AppRun.server. The saved
 * position of "perf-glass-1977" is deleted after every test, and the favourite test removes its
 * favourite in a finally block. The private helpers at the end read track-list rows, the row
 * marked "Now playing", the server's favourite ids and the progress bar on a home card.
 */
package org.selrabex

import android.content.ComponentName
import android.view.View
import android.widget.ImageView
import androidx.core.view.children
import androidx.mediarouter.app.MediaRouteButton
import androidx.recyclerview.widget.RecyclerView
import com.brightcove.player.model.Video
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.selrabex.PlaybackSteps.app
import org.selrabex.PlaybackSteps.openDetail
import org.selrabex.PlaybackSteps.savedPosition
import org.selrabex.Steps.card
import org.selrabex.Steps.mainAsGuest
import org.selrabex.Steps.mainLoggedIn
import org.selrabex.Steps.texts
import org.selrabex.Steps.views
import org.selrabex.cast.ExpandedControlsActivity
import org.selrabex.data.model.MWEvent
import org.selrabex.data.model.MWEventData
import org.selrabex.network.MiddlewareRestService
import org.selrabex.ui.fragments.SubscribeDialogFragment
import org.selrabex.ui.views.CustomToolbar

/**
 * Native graphics and a fixed 360x740 dp screen let views lay out and draw for real, so positions,
 * visibility and screenshots are the same on every run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class PlaybackJobsTest {

    @get:Rule
    val appRun = AppRun.Fresh()

    /**
     * This runs whether the test passed or failed, so a position saved here is not the start
     * position of a later test; forgetPositions sleeps one second first, so saves still in flight
     * land before the deletes.
     */
    @After
    fun tearDown() = PlaybackSteps.forgetPositions("perf-glass-1977")

    @Test
    fun performanceCardOpensDetailFromServerWithTrackListAndSavedPosition() {
        AppRun.server
        // Seeds a saved position of 95,000 ms for the guest before the app opens;
        // toBlocking().subscribe() blocks until the post completes, so the seed exists before the
        // detail screen asks for it.
        MiddlewareRestService.create().postMiddlewareEvent(MWEvent("update-video-position", MWEventData("perf-glass-1977", 95000L)))
            .toBlocking().subscribe()
        val main = mainAsGuest()

        val detail = openDetail(main, "Performances", "The Glass Garden")

        // texts gathers the strings shown under the fragment's view; each failure message prints
        // the whole list, so a missing string can be compared against what was actually shown.
        val shown = texts(detail.requireView())
        listOf(
            "The Glass Garden", "Mar. 12, 1977", "0 hr 20 min", "Aurelio Venti", "Clara Marsh",
            "Nia Okafor (Mira), Erik Lund (Tomas), Dana Halloran (Conductor)", "Synopsis", "See it at the Met", "Shop"
        ).forEach { assertTrue("$it in $shown", shown.contains(it)) }
        // The synopsis is matched only by its opening words.
        assertTrue(shown.any { it.startsWith("Mira tends a greenhouse") })
        // The seeded 95,000 ms must come back as the player's start position, not 0.
        assertEquals(95000L, detail.videoView.currentPositionLong)
        AppRun.screenshot(main, "video-detail")

        // Tapping the label opens the track list. The 100 ms advance lets the rows lay out, and
        // the scroll brings the list into view for the screenshot.
        detail.binding.trackListLabel.performClick()
        AppRun.advance(100)
        detail.binding.metadataScrollview.scrollTo(0, detail.binding.trackListLabel.top)
        val rows = texts(detail.binding.trackListRecycler)
        assertTrue(rows.toString(), rows.containsAll(listOf("1. Act I: The Greenhouse", "2. Act II: The Storm", "3. Act III: The Morning")))
        AppRun.screenshot(main, "video-detail-tracks")
    }

    @Test
    fun playOverlayPlaysTheFreeChapterAndAChapterTapSeeksToIt() {
        val main = mainAsGuest()
        val detail = openDetail(main, "Performances", "The Glass Garden")

        // After 6,000 ms of clock, a window of 5,500..6,000 ms allows for start-up delay before
        // the position begins to move.
        detail.binding.playerOverlayIcon.performClick()
        AppRun.advance(6000)
        assertTrue(detail.videoView.isPlaying)
        assertEquals(View.GONE, detail.binding.playerOverlayIcon.visibility)
        assertTrue(detail.videoView.currentPositionLong in 5500..6000)

        detail.binding.trackListLabel.performClick()
        AppRun.advance(100)
        // A chapter-row tap must seek to that chapter's start (0 ms for the first) and keep
        // playing.
        rowNamed(detail.binding.trackListRecycler, "1. Act I: The Greenhouse").performClick()
        AppRun.advance()
        assertEquals(0L, detail.videoView.currentPositionLong)
        assertTrue(detail.videoView.isPlaying)
    }

    @Test
    fun chapterButtonsStepTheTrackListAndPlayerAndAGuestIsStoppedAtAPaidChapter() {
        val main = mainAsGuest()
        // The date picks the 1977 card when more than one card has this title.
        val detail = openDetail(main, "Performances", "The Glass Garden", "Mar. 12, 1977")
        val previous = detail.videoView.findViewById<View>(R.id.prev_chapter)
        val next = detail.videoView.findViewById<View>(R.id.next_chapter)
        // The chapter buttons sit inside the player's own view and must be visible before anything
        // plays.
        assertTrue(previous.isShown && next.isShown)
        // The track list is opened first because nowPlaying reads the marked row from it.
        detail.binding.trackListLabel.performClick()
        detail.binding.playerOverlayIcon.performClick()
        AppRun.advance(2000)

        // From 2 s into the first chapter, previous must leave chapter 1 as the one playing, and
        // playback must continue.
        previous.performClick()
        AppRun.advance()
        assertEquals("1. Act I: The Greenhouse", nowPlaying(detail.binding.trackListRecycler))
        assertTrue(detail.videoView.isPlaying)

        // Next moves to chapter 2, which starts at 400,000 ms. A guest is stopped there, with the
        // player paused and the subscribe dialog added.
        next.performClick()
        AppRun.advance()
        assertEquals("2. Act II: The Storm", nowPlaying(detail.binding.trackListRecycler))
        assertEquals(400_000L, detail.videoView.currentPositionLong)
        assertFalse(detail.videoView.isPlaying)
        // idle polls until the condition holds and returns whether it did, so the assertion fails
        // if the dialog never appears.
        assertTrue(AppRun.idle { main.supportFragmentManager.fragments.any { it is SubscribeDialogFragment } })
        AppRun.screenshot(main, "video-detail-chapter-blocked")

        // Closes the dialog raised by the blocked chapter before stepping back.
        main.supportFragmentManager.fragments.filterIsInstance<SubscribeDialogFragment>().forEach { it.dismiss() }
        previous.performClick()
        AppRun.advance()
        assertEquals("1. Act I: The Greenhouse", nowPlaying(detail.binding.trackListRecycler))
        assertEquals(0L, detail.videoView.currentPositionLong)

        // A video built only from a 60,000 ms duration must hide both chapter buttons.
        detail.addVideo(Video(mapOf(Video.DURATION to 60_000)))
        assertFalse(previous.isShown || next.isShown)
    }

    @Test
    fun favouriteStarAddsAndRemovesTheFavouriteOnTheServer() {
        val main = mainLoggedIn("guest.tester@example.com", "encore-42")
        val detail = openDetail(main, "Performances", "The Glass Garden")
        val star = detail.binding.favoriteIcon
        assertEquals(View.VISIBLE, star.visibility)
        // The finally block removes the favourite if an assertion failed with it still set, so
        // later runs start without it.
        try {
            star.performClick()
            // The test waits until the server list and the fragment's node agree. The result of
            // idle is not checked here, so the asserts below repeat the server check.
            AppRun.idle { favourites().contains("perf-glass-1977") && detail.node?.isFavorite == true }
            assertTrue(favourites().contains("perf-glass-1977"))
            // createdFromResId names the drawable resource the star was loaded from: the filled
            // star after adding, the empty star after removing.
            assertEquals(R.drawable.ic_star_filled, shadowOf((star as ImageView).drawable).createdFromResId)

            star.performClick()
            AppRun.idle { !favourites().contains("perf-glass-1977") && detail.node?.isFavorite == false }
            assertFalse(favourites().contains("perf-glass-1977"))
            assertEquals(R.drawable.ic_star_empty, shadowOf(star.drawable).createdFromResId)
        } finally {
            if (favourites().contains("perf-glass-1977")) MiddlewareRestService.create().removeFromFavorites("perf-glass-1977").toBlocking().subscribe()
        }
    }

    @Test
    fun playingPostsPlayAndStopToTessituraAndSavesThePositionToTheMiddleware() {
        val main = mainLoggedIn("listener@example.com", "aria2024")
        // Only records posted after this count are checked, so records from earlier steps do not
        // count.
        val before = AppRun.server.tessituraPosts.size
        val detail = openDetail(main, "Performances", "The Glass Garden")

        detail.binding.playerOverlayIcon.performClick()
        // The waits expect a save about every 10 s: up to 10.5 s for at least 10,000 ms, then up
        // to 10 s more for at least 20,000 ms, after which the saved value must lie in
        // 20,000..20,500.
        AppRun.idle(10_500) { savedPosition("perf-glass-1977") >= 10_000L }
        AppRun.idle(10_000) { savedPosition("perf-glass-1977") >= 20_000L }
        assertTrue(savedPosition("perf-glass-1977") in 20_000..20_500)
        // Pausing produces the second record, the one with stopped set to true.
        detail.videoView.pause()
        AppRun.idle { AppRun.server.tessituraPosts.size >= before + 2 }

        val sent = AppRun.server.tessituraPosts.drop(before)
        // Records may arrive in either order, so the stopped values are sorted before comparing:
        // exactly one false (start) and one true (pause).
        assertEquals(listOf("false", "true"), sent.mapNotNull { it["stopped"] }.sorted())
        sent.forEach {
            assertEquals("SESSION-1001", it["sessionKey"])
            assertEquals("SB-GLASS-1977", it["upc"])
            assertEquals("24", it["channel"])
        }
        // The play never leaves the first chapter, so every record carries chapter id 0.
        assertTrue(sent.all { it["chapterId"] == "0" })

        main.onBackPressed()
        // After about 20 s of the 20-minute video, the card's progress bar is expected to read 1.
        AppRun.idle { progressOf(main) == 1 }
        assertEquals(1, progressOf(main))
    }

    @Test
    fun castButtonAndCastComponentAreSetUpWithNoDevice() {
        val main = mainAsGuest()
        val toolbar = main.findViewById<CustomToolbar>(R.id.toolbar)
        // Cast setup must exist even with no cast device found, and the route button is still
        // shown.
        assertNotNull(toolbar.mCastContext)
        assertTrue(views(toolbar).any { it is MediaRouteButton && it.isShown })

        val detail = openDetail(main, "Performances", "The Glass Garden")
        assertNotNull(detail.googleCastComponent)
        // getActivityInfo throws NameNotFoundException for an activity the manifest lacks, so this
        // checks that the expanded cast controls are declared.
        assertNotNull(app.packageManager.getActivityInfo(ComponentName(app, ExpandedControlsActivity::class.java), 0))
    }

    @Test
    fun trackListOpenedAfterAChapterStepShowsThatChapterAndLeavingWhileLoadingLoadsNothing() {
        val main = mainAsGuest()
        val detail = openDetail(main, "Performances", "The Glass Garden", "Mar. 12, 1977")
        // The chapter step comes before the track list is opened, so the list must be built with
        // chapter 2 already marked.
        detail.videoView.findViewById<View>(R.id.next_chapter).performClick()
        AppRun.advance()
        detail.binding.trackListLabel.performClick()
        AppRun.advance(100)
        assertEquals("2. Act II: The Storm", nowPlaying(detail.binding.trackListRecycler))

        // Chapter 2 is paid for a guest, so the subscribe dialog it raised is closed before going
        // back.
        main.supportFragmentManager.fragments.filterIsInstance<SubscribeDialogFragment>().forEach { it.dismiss() }
        main.onBackPressed()
        AppRun.advance()
        card(main, "Performances", "The Glass Garden", "Mar. 12, 1977").performClick()
        main.supportFragmentManager.executePendingTransactions()
        // The card is opened again and the new fragment is taken right after the transaction,
        // before its video loads.
        val left = PlaybackSteps.detail(main)!!
        main.onBackPressed()
        main.supportFragmentManager.executePendingTransactions()
        // Leaving at once means the left fragment must never receive a video; idle is expected to
        // give up and return false.
        assertFalse(AppRun.idle { left.currentVideo != null })
        // No progress dialog may stay behind after leaving during the load.
        assertNull(main.supportFragmentManager.findFragmentByTag("progress_dialog_tag"))
    }

    /**
     * Only rows laid out as children of the RecyclerView are searched; first throws
     * NoSuchElementException when no row shows the name.
     */
    private fun rowNamed(list: RecyclerView, name: String): View =
        list.children.first { texts(it).contains(name) }

    /**
     * Within the row marked "Now playing", the title is the first text shaped like "2. Act II: The
     * Storm".
     */
    private fun nowPlaying(list: RecyclerView): String =
        texts(rowNamed(list, "Now playing")).first { it.matches(Regex("\\d+\\. .*")) }

    /**
     * Blocks for the first list the server returns and keeps only the ids.
     */
    private fun favourites(): List<String?> =
        MiddlewareRestService.create().fetchFavorites().toBlocking().first().map { it.id }

    private fun progressOf(main: MainActivity): Int {
        val bar = views(card(main, "Performances", "The Glass Garden")).first { it.id == R.id.continuity_progress }
        // A hidden bar counts as 0, so a card with no progress reads as none.
        return if (bar.isShown) (bar as android.widget.ProgressBar).progress else 0
    }
}
