/*
 * Robolectric tests of the main screen for guests and signed-in users: the performance list and
 * its filters, search, favorites and the info screen. Later tests cover rules such as the minimum
 * search length, failed fetches and the loading overlay. Each test reaches its screen through the
 * private steps at the end, which click footer tabs or icons and wait with AppRun.idle for a
 * condition. Names and counts are checked against the fixed data that AppRun.server answers with.
 * Tests that point the middleware URL property elsewhere, or remove a favorite on the server,
 * restore it in finally blocks so that later tests in the same sandbox see the usual data.
 */
package org.selrabex

import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import org.selrabex.Steps.footer
import org.selrabex.Steps.mainAsGuest
import org.selrabex.Steps.mainLoggedIn
import org.selrabex.Steps.top
import org.selrabex.data.model.FavoriteRequestBody
import org.selrabex.event.LoadingEvent
import org.selrabex.network.MiddlewareRestService
import org.selrabex.ui.activities.AuthActivity
import org.selrabex.ui.contentScreen.ContentScreenFragment
import org.selrabex.ui.fragments.FavoritesFragment
import org.selrabex.ui.fragments.FilterSelectionFragment
import org.selrabex.ui.fragments.InfoFragment
import org.selrabex.ui.fragments.PerformancesFragment
import org.selrabex.ui.fragments.ProgressDialogFragment
import org.selrabex.ui.fragments.RemoveFavoritesItemDialog
import org.selrabex.ui.fragments.SearchFragment
import org.selrabex.ui.fragments.VideoDetailFragment
import org.selrabex.util.postEvent

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BrowseJobsTest {

    @get:Rule
    val appRun = AppRun.Fresh()

    /**
     * The full unfiltered list, in the order the list shows it. Clearing any filter must bring
     * back exactly this.
     */
    private val allWorks = listOf("Evening Serenade", "The Glass Garden", "Lantern Night", "The North Window")

    // ---- jobs ----

    @Test
    fun performancesListExpandsACardAndOpensARecording() {
        val main = mainAsGuest()
        val list = performances(main)
        assertEquals(allWorks, names(list))
        val glass = rows(list)[1]
        // The counts line has two spaces between kinds. With one kind only, the trailing spaces
        // stay, as the "1 VIDEO  " check further down shows.
        assertEquals("2 VIDEO  1 AUDIO", glass.findViewById<TextView>(R.id.counts).text.toString())
        glass.performClick()
        val recordings = glass.findViewById<RecyclerView>(R.id.recycler_view)
        // The nested list fills only after idling, so wait for its items before counting them.
        AppRun.idle { (recordings.adapter?.itemCount ?: 0) > 0 }
        assertEquals(3, recordings.adapter!!.itemCount)
        assertEquals(View.VISIBLE, glass.findViewById<View>(R.id.expandedview).visibility)
        AppRun.screenshot(main, "performances-expanded")
        rows(recordings)[0].performClick()
        AppRun.idle { top(main) is VideoDetailFragment }
        assertTrue(top(main) is VideoDetailFragment)
    }

    @Test
    fun filterByComposerNarrowsTheListAndClearingRestoresIt() {
        val main = mainAsGuest()
        val list = performances(main)
        main.findViewById<View>(R.id.composers).performClick()
        // The filter screen's choices arrive after the screen is shown, hence a second wait, this
        // time for items.
        AppRun.idle { top(main) is FilterSelectionFragment }
        val filter = top(main) as FilterSelectionFragment
        val choices = filter.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        AppRun.idle { (choices.adapter?.itemCount ?: 0) > 0 }
        assertEquals("Composers", filter.requireView().findViewById<TextView>(R.id.filter_title).text.toString())
        assertEquals(View.GONE, main.findViewById<View>(R.id.footer_menu).visibility)
        AppRun.screenshot(main, "filter-selection")
        // Found by name rather than by position, since the test does not fix the order of the
        // choices.
        val venti = rows(choices).first { it.findViewById<TextView>(R.id.name).text.toString() == "Aurelio Venti" }
        venti.performClick()
        // Waits until the filter screen has closed and the list holds the narrowed names. The
        // chosen composer has two of the four works.
        AppRun.idle { top(main) is PerformancesFragment && names(list) == listOf("Evening Serenade", "The Glass Garden") }
        assertEquals(listOf("Evening Serenade", "The Glass Garden"), names(list))
        val chip = main.findViewById<TextView>(R.id.filter_selection_text)
        assertEquals("Aurelio Venti", chip.text.toString())
        assertEquals(View.VISIBLE, chip.visibility)
        // While a composer filter is on, the media-type control is dimmed to 0.3 and ignores
        // clicks. Clearing the filter restores alpha 1.0 below.
        val mediaType = main.findViewById<View>(R.id.operas)
        assertEquals(0.3f, mediaType.alpha)
        assertFalse(mediaType.isClickable)
        AppRun.screenshot(main, "performances-filtered")
        main.findViewById<View>(R.id.remove_filter).performClick()
        AppRun.idle { names(list) == allWorks }
        assertEquals(allWorks, names(list))
        assertEquals(View.GONE, chip.visibility)
        assertEquals(1.0f, mediaType.alpha)
    }

    @Test
    fun searchShowsCountsAndSectionsAndOpensAResult() {
        val main = mainAsGuest()
        val search = search(main)
        search.type("glass")
        // The counts line is polled until it matches. For "glass" that is 2 videos, 1 audio and 0
        // people.
        AppRun.idle { search.text(R.id.numbered_results) == "2 videos, 1 audio, 0 people" }
        assertEquals("2 videos, 1 audio, 0 people", search.text(R.id.numbered_results))
        assertEquals("\u2018glass\u2019", search.text(R.id.results_for))
        assertEquals(View.VISIBLE, search.binding.videoResults.root.visibility)
        assertEquals(View.VISIBLE, search.binding.audioResults.root.visibility)
        // A section shows only when it has results, and there are no people for this query.
        assertEquals(View.GONE, search.binding.peopleResults.root.visibility)
        AppRun.screenshot(main, "search-results")
        rows(search.binding.videoResults.recycler)[0].performClick()
        AppRun.idle { top(main) is VideoDetailFragment }
        assertTrue(top(main) is VideoDetailFragment)
        // Back returns to the search fragment, so the same binding serves the second query.
        main.onBackPressed()
        search.type("oka")
        AppRun.idle { search.binding.peopleResults.recycler.adapter?.itemCount == 1 }
        rows(search.binding.peopleResults.recycler)[0].performClick()
        AppRun.idle { top(main) is ContentScreenFragment }
        assertTrue(top(main) is ContentScreenFragment)
    }

    @Test
    fun favoritesLoggedOutShowsTheEmptyStateWithALoginCall() {
        val main = mainAsGuest()
        footer(main, "Favorites")
        val view = (top(main) as FavoritesFragment).requireView()
        // isLoading looks for the progress overlay by tag. Waiting for it to go makes sure loading
        // has ended before the empty state is checked.
        AppRun.idle { !main.isLoading() }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.empty_favorites_text).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.favorites_list).visibility)
        val login = view.findViewById<View>(R.id.login_button)
        assertEquals(View.VISIBLE, login.visibility)
        AppRun.screenshot(main, "favorites-logged-out")
        login.performClick()
        // The login call leaves main for the sign-in activity, and next follows that start.
        assertTrue(AppRun.next(main) is AuthActivity)
    }

    @Test
    fun favoritesLoggedInListsRemovesAndOpensItems() {
        val main = mainLoggedIn("listener@example.com", "aria2024")
        footer(main, "Favorites")
        val list = (top(main) as FavoritesFragment).binding.favoritesList
        // This account has two favorites on the server, and the list is read only once both are
        // bound.
        AppRun.idle { (list.adapter?.itemCount ?: 0) == 2 }
        val items = rows(list)
        assertEquals(listOf("The Glass Garden", "The North Window"), items.map { it.findViewById<TextView>(R.id.title).text.toString() })
        assertTrue(items.all { it.findViewById<TextView>(R.id.date).text.isNotEmpty() })
        AppRun.screenshot(main, "favorites-logged-in")
        // Removing a favorite changes AppRun.server's data, so the finally block adds it back even
        // when an assertion fails.
        try {
            items[1].findViewById<View>(R.id.favorite_icon).performClick()
            AppRun.idle { main.supportFragmentManager.fragments.any { it is RemoveFavoritesItemDialog } }
            AppRun.screenshot(main, "favorites-remove-dialog")
            val dialog = main.supportFragmentManager.fragments.first { it is RemoveFavoritesItemDialog }
            dialog.requireView().findViewById<View>(R.id.remove).performClick()
            AppRun.idle { list.adapter?.itemCount == 1 }
            assertEquals(1, list.adapter!!.itemCount)
            // Checked on the server through the app's client, not only in the list: just the other
            // favorite is left.
            assertEquals(listOf("perf-glass-1977"), MiddlewareRestService.create().fetchFavorites().toBlocking().first().map { it.id })
        } finally {
            MiddlewareRestService.create().addToFavorites(FavoriteRequestBody("perf-north-1958")).toBlocking().first()
        }
        // The thumbnail, not only the title, opens the video detail.
        rows(list)[0].findViewById<View>(R.id.thumbnail).performClick()
        AppRun.idle { top(main) is VideoDetailFragment }
        assertTrue(top(main) is VideoDetailFragment)
    }

    @Test
    fun infoLinksOpenTheBrowserAndTheMailApp() {
        val main = mainAsGuest()
        val view = info(main)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.info_logged_out).visibility)
        assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.info_logged_in).visibility)
        AppRun.screenshot(main, "info-logged-out")
        val shadow = shadowOf(main)
        // Each link starts a view intent at once, so advance() runs the click's queued work
        // without waiting for any io.
        for ((id, url) in listOf(R.id.faq to "https://www.company.example/faq/",
                R.id.terms to "https://www.company.example/terms/",
                R.id.private_policy to "https://www.company.example/privacy/")) {
            view.findViewById<View>(id).performClick()
            AppRun.advance()
            val intent = shadow.nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(url, intent.dataString)
        }
        view.findViewById<View>(R.id.email_support).performClick()
        AppRun.advance()
        // Mail goes through a chooser, and the SENDTO intent it offers sits in EXTRA_INTENT.
        val chooser = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:support@mailbox.example", mail.dataString)
        view.findViewById<View>(R.id.login_button).performClick()
        assertTrue(AppRun.next(main) is AuthActivity)
    }

    @Test
    fun infoLoggedInShowsTheAccountCard() {
        val main = mainLoggedIn("guest.tester@example.com", "encore-42")
        val view = info(main)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.info_logged_in).visibility)
        assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.info_logged_out).visibility)
        assertEquals("guest.tester@example.com",
            view.findViewById<View>(R.id.info_logged_in).findViewById<TextView>(R.id.email).text.toString())
        AppRun.screenshot(main, "info-logged-in")
    }

    // ---- rules ----

    @Test
    fun searchNeedsThreeCharactersAndShowsOnlySectionsWithResults() {
        val main = mainAsGuest()
        val search = search(main)
        search.type("gl")
        // Two characters start no search, so advancing the clock is enough. The empty-search text
        // stays and no counts line shows.
        AppRun.advance()
        assertEquals(View.VISIBLE, search.view.findViewById<View>(R.id.empty_search_text).visibility)
        assertEquals(View.GONE, search.view.findViewById<View>(R.id.numbered_results).visibility)
        search.type("oka")
        // One person is counted in the singular: "0 people" but "1 person".
        AppRun.idle { search.text(R.id.numbered_results) == "2 videos, 0 audio, 1 person" }
        assertEquals("2 videos, 0 audio, 1 person", search.text(R.id.numbered_results))
        assertEquals(View.GONE, search.view.findViewById<View>(R.id.empty_search_text).visibility)
        assertEquals(View.VISIBLE, search.binding.videoResults.root.visibility)
        assertEquals(View.GONE, search.binding.audioResults.root.visibility)
        assertEquals(View.VISIBLE, search.binding.peopleResults.root.visibility)
        assertEquals(1, search.binding.peopleResults.recycler.adapter!!.itemCount)
        search.type("zzzq")
        // A query with no hit of any kind gives the single "No results" line.
        AppRun.idle { search.text(R.id.numbered_results) == "No results" }
        assertEquals("No results", search.text(R.id.numbered_results))
        search.type("glass")
        AppRun.idle { search.binding.videoResults.recycler.adapter?.itemCount == 2 }
        search.type("gl")
        // Dropping back under three characters clears the old results at once, with no answer to
        // wait for.
        AppRun.advance()
        assertEquals(0, search.binding.videoResults.recycler.adapter!!.itemCount)
        assertEquals(View.GONE, search.binding.videoResults.root.visibility)
        assertEquals(View.GONE, search.view.findViewById<View>(R.id.numbered_results).visibility)
        search.type("oka")
        // "oka" is typed and then replaced before its answer lands. idle() then waits for quiet,
        // and the late answer must not bring back results for a query the field no longer holds.
        search.type("gl")
        AppRun.idle()
        assertEquals(View.GONE, search.view.findViewById<View>(R.id.numbered_results).visibility)
        // The heading still follows the field's text, here 'gl'.
        assertEquals("\u2018gl\u2019", search.text(R.id.results_for))
        search.view.findViewById<View>(R.id.clear_icon).performClick()
        AppRun.advance()
        assertEquals("", search.binding.searchEditText.text.toString())
        assertEquals(View.GONE, search.view.findViewById<View>(R.id.clear_icon).visibility)
    }

    @Test
    fun favoritesOfALoggedInUserWithNoneShowTheEmptyStateWithoutTheLoginCall() {
        val main = mainLoggedIn("guest.tester@example.com", "encore-42")
        footer(main, "Favorites")
        val fragment = top(main) as FavoritesFragment
        AppRun.idle { !main.isLoading() }
        val view = fragment.requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.empty_favorites_text).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.login_button).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.favorites_list).visibility)
    }

    @Test
    fun mediaTypeFilterQueriesTheChosenTypeAndAFailedFetchResets() {
        val main = mainAsGuest()
        val list = performances(main)
        val fragment = top(main) as PerformancesFragment
        val glass = rows(list)[1]
        glass.performClick()
        // A card is left open, so the media-type change is checked with an expanded row.
        AppRun.idle { glass.findViewById<View>(R.id.expandedview).visibility == View.VISIBLE }
        pickMediaType(main, "HD Videos")
        AppRun.idle { names(list) == listOf("The Glass Garden", "The North Window") }
        // distinct() folds the counts of every shown row into one value, so each row must read one
        // video and nothing else.
        assertEquals(listOf("1 VIDEO  "), rows(list).map { it.findViewById<TextView>(R.id.counts).text.toString() }.distinct())
        val chip = main.findViewById<TextView>(R.id.filter_selection_text)
        // The chip shows the short label, not the menu title. The media-type control also stays
        // clickable, unlike under a composer filter.
        assertEquals("HD", chip.text.toString())
        assertTrue(main.findViewById<View>(R.id.operas).isClickable)
        AppRun.screenshot(main, "performances-media-type")
        pickMediaType(main, "Audio")
        AppRun.idle { names(list) == listOf("Evening Serenade", "The Glass Garden", "The North Window") }
        assertEquals("Audio", chip.text.toString())
        pickMediaType(main, "All Types")
        AppRun.idle { names(list) == allWorks }
        assertEquals(View.GONE, chip.visibility)
        // All Types returns the view model to its unfiltered state: filterChosen is "performance"
        // and no media type is set.
        assertEquals("performance", fragment.viewModel.filterChosen)
        assertNull(fragment.viewModel.mediaType)

        // The toast count is read first, so the wait below ends on the error's toast and not on an
        // earlier one.
        val toasts = ShadowToast.shownToastCount()
        // Points the app's middleware URL at an address where the SD fetch fails. The finally
        // block puts it back on AppRun.server even if the wait times out.
        System.setProperty("selrabex.middleware.url", "http://127.0.0.1:9/")
        try {
            pickMediaType(main, "SD Videos")
            AppRun.idle { ShadowToast.shownToastCount() > toasts }
        } finally {
            AppRun.server.pointAppAtMe()
        }
        assertEquals(main.getString(R.string.network_error_toast), ShadowToast.getTextOfLatestToast())
        // After the failure the filter is reset: there is no narrowed selection and the chip is
        // hidden.
        assertEquals("performance", fragment.viewModel.filterChosen)
        assertNull(fragment.viewModel.narrowedSelection)
        assertEquals(View.GONE, chip.visibility)
    }

    @Test
    fun aFailedFetchOfTheFilterChoicesLeavesTheFilterScreen() {
        val main = mainAsGuest()
        performances(main)
        System.setProperty("selrabex.middleware.url", "http://127.0.0.1:9/")
        try {
            main.findViewById<View>(R.id.artists).performClick()
            // Any toast ends the wait, and its text is checked after the URL is restored.
            AppRun.idle { ShadowToast.getTextOfLatestToast() != null }
        } finally {
            AppRun.server.pointAppAtMe()
        }
        assertEquals(main.getString(R.string.network_error_toast), ShadowToast.getTextOfLatestToast())
        // The filter screen leaves by itself after the error, bringing back the list and its
        // footer.
        AppRun.idle { top(main) is PerformancesFragment }
        assertTrue(top(main) is PerformancesFragment)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.footer_menu).visibility)

        val crashes = mutableListOf<Throwable>()
        val handler = Thread.currentThread().uncaughtExceptionHandler
        // Collects this thread's uncaught exceptions, unwrapping the cause where there is one, so
        // the end of the test can assert that there were none.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e.cause ?: e }
        System.setProperty("selrabex.middleware.url", "http://127.0.0.1:9/")
        try {
            main.findViewById<View>(R.id.artists).performClick()
            // The filter screen is committed before back is pressed, so back pops it while its
            // fetch is still out.
            main.supportFragmentManager.executePendingTransactions()
            main.onBackPressed()
            main.supportFragmentManager.executePendingTransactions()
            AppRun.idle()
            assertTrue(top(main) is PerformancesFragment)
            main.findViewById<View>(R.id.artists).performClick()
            // The second fetch is left running while main is paused and stopped. Its failure must
            // then arrive without crashing anything.
            AppRun.controller(main).pause().stop()
            AppRun.idle()
        } finally {
            // The thread's previous handler comes back even if the steps above throw.
            Thread.currentThread().uncaughtExceptionHandler = handler
            AppRun.server.pointAppAtMe()
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun theLoadingOverlayShowsOnceAndHidesWhateverTheOrderOfItsEvents() {
        val main = mainAsGuest()
        // Starts from no overlay, so the counts below come only from the posted events.
        AppRun.idle { !main.isLoading() }
        fun overlays() = main.supportFragmentManager.fragments.count { it is ProgressDialogFragment }
        postEvent(LoadingEvent(true))
        postEvent(LoadingEvent(true))
        // Two shows in a row make one overlay, not two.
        AppRun.advance()
        assertEquals(1, overlays())
        postEvent(LoadingEvent(false))
        postEvent(LoadingEvent(true))
        // A hide followed by a show within one run of the looper leaves one overlay.
        AppRun.advance()
        assertEquals(1, overlays())
        postEvent(LoadingEvent(false))
        AppRun.advance()
        assertEquals(0, overlays())
        postEvent(LoadingEvent(true))
        postEvent(LoadingEvent(false))
        // A show followed by a hide before the looper runs leaves no overlay.
        AppRun.advance()
        assertEquals(0, overlays())
    }

    // ---- steps a user takes ----

    private fun performances(main: MainActivity): RecyclerView {
        footer(main, "Performances")
        val list = main.findViewById<RecyclerView>(R.id.recycler)
        // The list fills only after idling, so wait for rows before reading any of them.
        AppRun.idle { (list.adapter?.itemCount ?: 0) > 0 }
        return list
    }

    private fun pickMediaType(main: MainActivity, title: String) {
        main.findViewById<View>(R.id.operas).performClick()
        AppRun.advance()
        // The media-type control opens an alert dialog whose list items are MenuItems. The item's
        // index is found by title and clicked through the dialog's shadow.
        val menu = ShadowAlertDialog.getLatestAlertDialog()
        val items = menu.listView.adapter
        shadowOf(menu).clickOnItem((0 until items.count).first { (items.getItem(it) as MenuItem).title == title })
        // Runs the click's queued work. Whatever it starts is left for the caller's own wait.
        AppRun.advance()
    }

    private fun search(main: MainActivity): SearchScreen {
        footer(main, "Search")
        return SearchScreen(top(main) as SearchFragment)
    }

    /**
     * Wraps the search fragment's binding and root view. type() replaces the field's whole text in
     * one step.
     */
    private class SearchScreen(fragment: SearchFragment) {
        val binding = fragment.binding
        val view: View = fragment.requireView()
        fun type(text: String) = binding.searchEditText.setText(text)
        fun text(id: Int): String = view.findViewById<TextView>(id).text.toString()
    }

    private fun info(main: MainActivity): View {
        main.findViewById<View>(R.id.info_icon).performClick()
        AppRun.idle { top(main) is InfoFragment }
        return (top(main) as InfoFragment).requireView()
    }

    /**
     * The loading overlay is found by its fragment tag; finding it means loading is still going
     * on.
     */
    private fun MainActivity.isLoading() = supportFragmentManager.findFragmentByTag("progress_dialog_tag") != null

    private fun names(list: RecyclerView): List<String> = rows(list).map { it.findViewById<TextView>(R.id.name).text.toString() }

    private fun rows(list: RecyclerView): List<View> {
        // Runs pending layout first, so children reflects the adapter's latest data. RecyclerView
        // has children only for rows that are laid out, not for every item.
        AppRun.advance()
        return list.children.toList()
    }
}
