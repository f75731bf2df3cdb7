/*
 * Drives MainActivity through its everyday work: the home screen's component stack and cards, and
 * the hero pager's timing. It also covers the service-message banners, footer and toolbar state
 * for each screen, opening content by its type, the person screen reached from search, and card
 * progress. Hand-built Screen data checks the broadcast and message rules of MainActivity and
 * ContentScreenFragment. Steps reaches the main screen as a guest, logged in or from the landing
 * screen, while AppRun waits for conditions and advances the looper. The private helpers at the
 * end classify stacked views and read banner and footer state from their views.
 */
package org.selrabex

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import org.selrabex.Steps.card
import org.selrabex.Steps.footer
import org.selrabex.Steps.landing
import org.selrabex.Steps.main
import org.selrabex.Steps.mainAsGuest
import org.selrabex.Steps.mainLoggedIn
import org.selrabex.Steps.top
import org.selrabex.data.model.CastMember
import org.selrabex.data.model.Collection
import org.selrabex.data.model.Component
import org.selrabex.data.model.Items
import org.selrabex.data.model.Node
import org.selrabex.data.model.Screen
import org.selrabex.data.model.ServiceMessage
import org.selrabex.downloads.OfflineAccessFragment
import org.selrabex.event.CastMemberClickEvent
import org.selrabex.event.ItemClickEvent
import org.selrabex.event.MenuItemSelectedEvent
import org.selrabex.event.ProgressUpdateEvent
import org.selrabex.ui.activities.AuthActivity
import org.selrabex.ui.adapters.HeroDotsRecycler
import org.selrabex.ui.contentScreen.ContentScreenFragment
import org.selrabex.ui.fragments.FavoritesFragment
import org.selrabex.ui.fragments.InfoFragment
import org.selrabex.ui.fragments.PerformancesFragment
import org.selrabex.ui.fragments.ProgressDialogFragment
import org.selrabex.ui.fragments.SearchFragment
import org.selrabex.ui.fragments.SubscribeDialogFragment
import org.selrabex.ui.fragments.VideoDetailFragment
import org.selrabex.util.postEvent

/** The main screen's jobs, run from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainScreenJobsTest {

    @get:Rule
    val appRun = AppRun.Fresh()

    @Test
    @Config(qualifiers = "w411dp-h1900dp")
    fun homeStacksItsComponentsWithCards() {
        val auth = landing()
        // The time is taken before the tap, because the hero binds, and starts its timer, only
        // after the tap.
        val tapped = SystemClock.uptimeMillis()
        auth.findViewById<View>(R.id.explore_button).performClick()
        val main = main(auth)
        val stack = top(main)!!.container
        val views = stack.children.toList()
        // Six components, each recognised by a marker view or by its header text.
        assertEquals(listOf("HERO", "Live now", "Performances", "EDITORIAL", "From the audio archive", "BIOGRAPHY"),
            views.map { kindOf(it) })
        // Each stacked view gets id i + 1 and hangs below its predecessor. The first is pinned to
        // the parent's top, and the view at index 2 (id 3) has topToBottom 2.
        views.forEachIndexed { i, v ->
            val params = v.layoutParams as ConstraintLayout.LayoutParams
            assertEquals(i + 1, v.id)
            assertEquals(if (i == 0) ConstraintLayout.LayoutParams.PARENT_ID else i, if (i == 0) params.topToTop else params.topToBottom)
        }
        // The editorial component loads its HTML straight into its WebView.
        assertEquals("<h2>This season</h2><p>Three works, seven recordings and two live streams.</p>",
            shadowOf(views[3].findViewById<WebView>(R.id.webview)).lastLoadDataWithBaseURL.data)

        val glass = card(main, "Performances", "The Glass Garden")
        assertEquals("Mar. 12, 1977", glass.findViewById<TextView>(R.id.date).text.toString())
        // Thumbnails load from the server asynchronously, so the drawable is polled.
        assertTrue(AppRun.idle { glass.findViewById<ImageView>(R.id.thumbnail).drawable != null })
        assertEquals(View.VISIBLE, glass.findViewById<View>(R.id.free_preview_badge).visibility)
        val north = card(main, "From the audio archive", "The North Window")
        // Audio cards carry no image. Their thumbnail background is the decade colour, here the
        // 1950s.
        assertEquals(ContextCompat.getColor(main, R.color.the_1950s),
            (north.findViewById<View>(R.id.thumbnail).background as ColorDrawable).color)
        // Badges follow the node. The first hero item shows new_badge, and the second Performances
        // card shows hd_badge, cc_badge and ad_icon but not new_badge.
        assertEquals(View.VISIBLE, views[0].findViewById<RecyclerView>(R.id.hero_recycler).getChildAt(0).findViewById<View>(R.id.new_badge).visibility)
        val hd = (views[2].findViewById<RecyclerView>(R.id.recycler_view)).getChildAt(1)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE),
            listOf(R.id.hd_badge, R.id.cc_badge, R.id.ad_icon, R.id.new_badge).map { hd.findViewById<View>(it).visibility })
        assertEquals("Nia Okafor", views[5].findViewById<TextView>(R.id.name).text.toString())
        AppRun.screenshot(main, "main-home")

        // selectedPosition follows the hero page on screen.
        val dots = views[0].findViewById<RecyclerView>(R.id.pagination_indicators).adapter as HeroDotsRecycler
        assertEquals(0, dots.selectedPosition)
        // The hero binds after the tap, so its first 7 s have not run out 6.9 s after it.
        AppRun.advance(tapped + 6900 - SystemClock.uptimeMillis())
        // Advancing by tapped + 6900 minus now lands exactly 6.9 s after the tap, however long
        // loading took, and page 0 must still show.
        assertEquals(0, dots.selectedPosition)
        // Three turns walk pages 1, 2 and back to 0, so the pager wraps after its last page.
        for (page in listOf(1, 2, 0)) {
            // Each page comes within a second (its scroll takes a few frames), then stays 7 s.
            var waited = 0
            // Polls in 10 ms steps and gives up after 1 s. The assertion then reports a page that
            // never came.
            while (dots.selectedPosition != page && waited < 1000) { AppRun.advance(10); waited += 10 }
            assertEquals(page, dots.selectedPosition)
            AppRun.advance(6990)
            assertEquals(page, dots.selectedPosition)
        }

        // For a guest the progress event leaves the card's bar hidden. The logged-in test below
        // shows it appearing.
        postEvent(ProgressUpdateEvent("perf-glass-1977", 300_000))
        AppRun.advance(100)
        assertEquals(View.GONE, card(main, "Performances", "The Glass Garden").findViewById<View>(R.id.continuity_progress).visibility)
    }

    @Test
    fun serviceMessageBannerCloseKeepsMessagesAway() {
        val main = mainAsGuest()
        // Banners live in the content screen's service_messages list.
        val banners = top(main)!!.view!!.findViewById<RecyclerView>(R.id.service_messages)
        assertEquals(listOf("Some recordings may be unavailable during tonight's maintenance."), texts(banners, R.id.message))
        banners.getChildAt(0).findViewById<View>(R.id.close).performClick()
        AppRun.advance(100)
        // Closing the only banner empties the adapter.
        assertEquals(0, banners.adapter!!.itemCount)

        // Going to Performances and back rebuilds the home screen. The closed banner must not come
        // back, and all six components must still be there.
        footer(main, 1)
        AppRun.idle { top(main) is PerformancesFragment }
        footer(main, 0)
        AppRun.idle { (top(main) as? ContentScreenFragment)?.view != null }
        assertEquals(0, top(main)!!.view!!.findViewById<RecyclerView>(R.id.service_messages).adapter!!.itemCount)
        assertEquals(6, (top(main) as ContentScreenFragment).container.childCount)
    }

    @Test
    fun footerAndToolbarFollowTheScreenShown() {
        val main = mainAsGuest()
        // Order of the flags that toolbar() returns: back, info, cast, log in, subscribe.
        val icons = listOf(R.id.back_icon, R.id.info_icon, R.id.cast_icon, R.id.log_in_button, R.id.subscribe_button)
        fun toolbar() = icons.map { main.findViewById<View>(it).visibility == View.VISIBLE }
        assertEquals(listOf(false, true, true, true, true), toolbar())

        val screens = listOf(PerformancesFragment::class, SearchFragment::class, FavoritesFragment::class, OfflineAccessFragment::class)
        val names = listOf("main-nav-performances", "main-nav-search", "main-nav-favorites", "main-nav-offline")
        screens.forEachIndexed { i, type ->
            footer(main, i + 1)
            // Waits for both the fragment type and its view, because the switch is asynchronous.
            AppRun.idle { type.isInstance(top(main)) && top(main)?.view != null }
            assertTrue(type.isInstance(top(main)))
            // Only the label of footer item i + 1 has the selected colour.
            assertEquals((0..4).map { it == i + 1 }, (0..4).map { selected(main, it) })
            AppRun.screenshot(main, names[i])
        }
        // After the loop the offline screen is showing, and it sets the toolbar title.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.title).visibility)
        assertEquals(main.getString(R.string.offline_access), main.findViewById<TextView>(R.id.title).text.toString())
        footer(main, 1)
        AppRun.idle { top(main) is PerformancesFragment }
        // Performances hides back, info and cast but keeps log in and subscribe.
        assertEquals(listOf(false, false, false, true, true), toolbar())

        footer(main, 0)
        AppRun.idle { (top(main) as? ContentScreenFragment)?.view != null }
        // Info shows only the back icon. Back returns home without leaving an entry on the back
        // stack.
        main.findViewById<View>(R.id.info_icon).performClick()
        AppRun.idle { top(main) is InfoFragment }
        assertEquals(listOf(true, false, false, false, false), toolbar())
        main.findViewById<View>(R.id.back_icon).performClick()
        AppRun.idle { top(main) is ContentScreenFragment }
        assertEquals(listOf(false, true, true, true, true), toolbar())
        assertEquals(0, main.supportFragmentManager.backStackEntryCount)

        // Subscribe opens a dialog fragment, while log in starts AuthActivity.
        main.findViewById<View>(R.id.subscribe_button).performClick()
        AppRun.idle { main.supportFragmentManager.fragments.any { it is SubscribeDialogFragment } }
        assertTrue(main.supportFragmentManager.fragments.any { it is SubscribeDialogFragment })
        main.findViewById<View>(R.id.log_in_button).performClick()
        AppRun.advance(100)
        assertEquals(AuthActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // Pressing back on the home screen finishes the activity.
        main.onBackPressed()
        assertTrue(main.isFinishing)
        // Leaving takes the footer items off the event bus with their window.
        AppRun.controller(main).pause().stop().destroy()
        assertFalse(EventBus.getDefault().hasSubscriberForEvent(MenuItemSelectedEvent::class.java))
    }

    @Test
    fun cardsOpenWhatTheirContentTypeSays() {
        val main = mainAsGuest()
        // A performance card pushes VideoDetailFragment as one back stack entry.
        card(main, "Performances", "The Glass Garden").performClick()
        AppRun.idle { top(main) is VideoDetailFragment && top(main)?.view != null }
        assertEquals(1, main.supportFragmentManager.backStackEntryCount)
        AppRun.screenshot(main, "main-card-performance")

        main.onBackPressed()
        AppRun.idle { top(main) is ContentScreenFragment }
        // A live broadcast card opens another ContentScreenFragment whose first component is LIVE
        // and which has a schedule list. The audio broadcast card below gives AUDIO_STREAM_LIVE
        // instead.
        card(main, "Live now", "Live Stage").performClick()
        AppRun.idle { main.supportFragmentManager.backStackEntryCount == 1 && top(main)?.view != null }
        assertEquals("LIVE", (top(main) as ContentScreenFragment).screen!!.components!![0].type)
        assertNotNull(top(main)!!.view!!.findViewById<View>(R.id.schedule_recycler))
        AppRun.screenshot(main, "main-card-broadcast")

        main.onBackPressed()
        AppRun.idle { top(main) is ContentScreenFragment && main.supportFragmentManager.backStackEntryCount == 0 }
        card(main, "Live now", "Radio Live").performClick()
        AppRun.idle { main.supportFragmentManager.backStackEntryCount == 1 && top(main)?.view != null }
        assertEquals("AUDIO_STREAM_LIVE", (top(main) as ContentScreenFragment).screen!!.components!![0].type)
        AppRun.screenshot(main, "main-card-audio-broadcast")
    }

    @Test
    fun castMemberCardOpensThePersonScreen() {
        val main = mainAsGuest()
        footer(main, 2)
        AppRun.idle { (top(main) as? SearchFragment)?.view != null }
        // Typing into the field starts the search, and people results arrive asynchronously.
        top(main)!!.view!!.findViewById<EditText>(R.id.search_edit_text).setText("okaf")
        val people = (top(main) as SearchFragment).binding.peopleResults.recycler
        AppRun.idle { people.childCount > 0 }
        people.getChildAt(0).performClick()
        AppRun.idle { (top(main) as? ContentScreenFragment)?.view != null }
        val person = top(main) as ContentScreenFragment
        // The screen's "#ededed" string becomes the view background, 0xffededed with full alpha.
        assertEquals("#ededed", person.screen!!.backgroundColor)
        assertEquals(0xffededed.toInt(), (person.view!!.background as ColorDrawable).color)
        // The person screen stacks a biography and that person's performances, and it shows no
        // banners.
        assertEquals(listOf("BIOGRAPHY", "Performances with Nia Okafor"), person.container.children.map { kindOf(it) }.toList())
        assertEquals(0, person.view!!.findViewById<RecyclerView>(R.id.service_messages).adapter!!.itemCount)
        AppRun.screenshot(main, "main-person")

        // An unknown id shows the network error toast and pushes nothing, so the back stack keeps
        // only the person screen's entry.
        postEvent(CastMemberClickEvent(CastMember(id = "person-nobody")))
        AppRun.idle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(main.getString(R.string.network_error_toast), ShadowToast.getTextOfLatestToast())
        assertEquals(1, main.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun cardProgressFollowsPlaybackPositionsForLoggedInUsers() {
        val main = mainLoggedIn()
        // Child 2 of the home stack is the Performances component.
        val performances = top(main)!!.container.getChildAt(2)
        postEvent(ProgressUpdateEvent("perf-glass-1977", 300_000))
        postEvent(ProgressUpdateEvent("perf-glass-2019", 60_000_000))
        AppRun.advance(100)
        val bars = (0..1).map {
            performances.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(it).findViewById<ProgressBar>(R.id.continuity_progress)
        }
        // Logged in, the 300_000 ms position on the first card shows its bar at 25. The 60_000_000
        // ms position posted for the other card leaves the second bar hidden.
        assertEquals(listOf(View.VISIBLE, View.GONE), bars.map { it.visibility })
        assertEquals(25, bars[0].progress)
    }

    @Test
    fun componentsStackInOrderSkippingUnknownTypesAndEmptyCollections() {
        // Starts MainActivity directly, skipping the landing screen, and waits for home.
        val main = startMain()
        fun collection(type: String, name: String, nodes: ArrayList<Node>?) =
            Component(type = type, name = name, collection = Collection(items = Items(nodes = nodes)))
        val screen = Screen(backgroundColor = "no colour", components = arrayListOf(
            collection("CAROUSEL", "One", arrayListOf(Node(id = "n1", name = "A"))),
            Component(type = "PROMO", name = "unknown"),
            Component(type = null, name = "typeless"),
            collection("GRID", "Empty", arrayListOf()),
            collection("CAROUSEL", "No nodes", null),
            Component(type = "CAROUSEL", name = "No collection"),
            Component(type = "EDITORIAL", html = "<p>x</p>"),
            collection("GRID", "Two", arrayListOf(Node(id = "n2", name = "B"))),
            Component(type = "HERO")))
        // addScreen pushes one back stack entry, so the count reaching 1 means the new screen is
        // up.
        main.addScreen(ContentScreenFragment.newInstance(screen, null))
        AppRun.idle { main.supportFragmentManager.backStackEntryCount == 1 && top(main)?.view != null }
        val stack = top(main)!!.container
        val views = stack.children.toList()
        // Only four of the nine components show. PROMO and null types are skipped, and so are
        // collections whose nodes are empty, null or missing. EDITORIAL and HERO show without any
        // collection.
        assertEquals(listOf("One", "EDITORIAL", "Two", "HERO"), views.map { kindOf(it) })
        // Ids count only the shown views, so 'Two', the eighth component in the list, gets id 3.
        assertEquals(listOf(1, 2, 3, 4), views.map { it.id })
        // -1 marks an unset constraint. Only the first view is pinned to the parent, and every
        // other view hangs below the id before it.
        assertEquals(listOf(ConstraintLayout.LayoutParams.PARENT_ID, -1, -1, -1), views.map { (it.layoutParams as ConstraintLayout.LayoutParams).topToTop })
        assertEquals(listOf(-1, 1, 2, 3), views.map { (it.layoutParams as ConstraintLayout.LayoutParams).topToBottom })
        AppRun.advance(100)
        // After a layout pass the views meet edge to edge, each top equal to the previous bottom.
        // The unparsable background colour does not stop the screen from building.
        assertTrue(views.all { it.top >= 0 } && views.zipWithNext().all { (a, b) -> b.top == a.bottom })

        main.addScreen(ContentScreenFragment.newInstance(Screen(components = arrayListOf()), null))
        AppRun.idle { main.supportFragmentManager.backStackEntryCount == 2 && top(main)?.view != null }
        // A screen with no components stacks nothing.
        assertEquals(0, top(main)!!.container.childCount)
    }

    @Test
    fun broadcastScreensGiveTheLiveComponentTheScheduleAndAudioTheFirstItemId() {
        val main = startMain()
        val items = arrayListOf(Node(id = "first", start = "2024-06-01T10:00:00Z"), Node(id = "second"))
        val live = Component(type = "LIVE", name = "live")
        val schedule = Component(type = "SCHEDULE", items = items)
        // The merge edits the LIVE component in place. The screen's name replaces the component's
        // name, the schedule's items become its items, and the list keeps both components in
        // order.
        val merged = main.manipulateBroadcastComponents(Screen(name = "Live Stage", components = arrayListOf(live, schedule)))
        assertEquals(listOf(live, schedule), merged.components)
        assertEquals("Live Stage", live.name)
        assertEquals(items, live.items)
        // In both cases shown the broadcast screen gets a black background.
        assertEquals("#000000", merged.backgroundColor)

        val lonely = Component(type = "LIVE", name = "live")
        // When the schedule is empty, the LIVE component keeps its own name and gets no items.
        val unmerged = main.manipulateBroadcastComponents(
            Screen(name = "Live Stage", components = arrayListOf(lonely, Component(type = "SCHEDULE", items = arrayListOf()))))
        assertEquals("live", lonely.name)
        assertEquals(null, lonely.items)
        assertEquals("#000000", unmerged.backgroundColor)

        val audio = Component(type = "AUDIO_STREAM_LIVE", id = "audio-live")
        // The audio live component takes the id of the first item in the schedule after it
        // ('first'), not in the schedule before it ('early').
        main.manipulateAudioBroadcastComponents(Screen(components = arrayListOf(
            Component(type = "AUDIO_STREAM_SCHEDULE", items = arrayListOf(Node(id = "early"))), audio,
            Component(type = "AUDIO_STREAM_SCHEDULE", items = items))))
        assertEquals("first", audio.id)
        val alone = Component(type = "AUDIO_STREAM_LIVE", id = "audio-live")
        // With no schedule at all the id stays as it was, and the background is still black.
        assertEquals("#000000", main.manipulateAudioBroadcastComponents(Screen(components = arrayListOf(alone))).backgroundColor)
        assertEquals("audio-live", alone.id)
    }

    @Test
    fun onlyActiveAndroidMessagesWithTextShowAndClosingRenumbersTheRest() {
        val main = startMain()
        // A message shows only when its status is exactly ACTIVE, ANDROID appears among its
        // platforms in that exact case, and its text is not empty. Here that leaves 'first' and
        // 'second'.
        val messages = arrayListOf(
            ServiceMessage(message = "first", status = "ACTIVE", platforms = arrayListOf("IOS", "ANDROID")),
            ServiceMessage(message = "inactive", status = "INACTIVE", platforms = arrayListOf("ANDROID")),
            ServiceMessage(message = "ios", status = "ACTIVE", platforms = arrayListOf("IOS")),
            ServiceMessage(message = "lower-case status", status = "active", platforms = arrayListOf("ANDROID")),
            ServiceMessage(message = "lower-case platform", status = "ACTIVE", platforms = arrayListOf("android")),
            ServiceMessage(message = "", status = "ACTIVE", platforms = arrayListOf("ANDROID")),
            ServiceMessage(message = "second", status = "ACTIVE", platforms = arrayListOf("ANDROID")))
        main.addScreen(ContentScreenFragment.newInstance(Screen(components = arrayListOf()), messages))
        AppRun.idle { main.supportFragmentManager.backStackEntryCount == 1 && top(main)?.view != null }
        val banners = top(main)!!.view!!.findViewById<RecyclerView>(R.id.service_messages)
        AppRun.advance(100)
        assertEquals(listOf("first", "second"), texts(banners, R.id.message))
        // Dividers separate banners, so the first banner has none.
        assertEquals(listOf(View.GONE, View.VISIBLE), (0..1).map { banners.getChildAt(it).findViewById<View>(R.id.divider).visibility })
        assertFalse(main.hasDismissedServiceMessage)

        // Closing the first renumbers the rest. 'second' becomes the first banner and loses its
        // divider, and the activity records that a message was dismissed.
        banners.getChildAt(0).findViewById<View>(R.id.close).performClick()
        AppRun.advance(100)
        assertEquals(listOf("second"), texts(banners, R.id.message))
        assertEquals(View.GONE, banners.getChildAt(0).findViewById<View>(R.id.divider).visibility)
        assertTrue(main.hasDismissedServiceMessage)
    }

    @Test
    fun clicksWithoutIdOrWithOtherTypesOpenNothing() {
        val main = startMain()
        // Empty or null ids, a PODCAST broadcast type, and the PEOPLE or AUDIO_BROADCAST content
        // types each lead nowhere.
        listOf(
            Node(id = "", contentType = "MEDIA_PERFORMANCE"),
            Node(id = null, contentType = "BROADCAST", broadcastType = "BROADCAST"),
            Node(id = "", contentType = "BROADCAST", broadcastType = "AUDIO_BROADCAST"),
            Node(id = "broadcast-live-stage", contentType = "BROADCAST", broadcastType = "PODCAST"),
            Node(id = "person-okafor", contentType = "PEOPLE"),
            Node(id = "broadcast-radio", contentType = "AUDIO_BROADCAST")
        ).forEach { postEvent(ItemClickEvent(it)) }
        // After 500 ms, none of the six clicks has pushed a screen or shown a progress dialog.
        AppRun.idle(500)
        assertEquals(0, main.supportFragmentManager.backStackEntryCount)
        assertFalse(main.supportFragmentManager.fragments.any { it is ProgressDialogFragment })
    }

    private fun startMain(): MainActivity {
        // The value is unused. It is read before the activity starts, only for what reading it
        // does.
        AppRun.server
        return Steps.home(AppRun.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)) as MainActivity)
    }

    /**
     * Casts any fragment to ContentScreenFragment, so calling it on another kind of screen throws
     * ClassCastException.
     */
    private val Fragment.container get() = (this as ContentScreenFragment).container

    private fun selected(main: MainActivity, i: Int): Boolean {
        val label = main.footerMenuLayout.getChildAt(i).findViewById<TextView>(R.id.label)
        // A footer item counts as selected when its label's text colour equals
        // footer_menu_item_selected.
        return label.currentTextColor == ContextCompat.getColor(main, R.color.footer_menu_item_selected)
    }

    /**
     * Names a stacked view by the first marker it contains, checked in this order. Any other view
     * must have a header TextView, whose text becomes the name.
     */
    private fun kindOf(view: View): String = when {
        view.findViewById<View>(R.id.hero_recycler) != null -> "HERO"
        view.findViewById<View>(R.id.webview) != null -> "EDITORIAL"
        view.findViewById<View>(R.id.features) != null -> "BIOGRAPHY"
        else -> view.findViewById<TextView>(R.id.header).text.toString()
    }

    /**
     * Reads the given TextView from each child the list currently has laid out, in layout order.
     */
    private fun texts(list: RecyclerView, id: Int) =
        list.children.map { it.findViewById<TextView>(id).text.toString() }.toList()
}
