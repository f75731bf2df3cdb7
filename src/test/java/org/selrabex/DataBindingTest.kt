/*
 * Checks the generated data-binding classes against the real layouts. View fields must be the
 * views with those ids, and bound values appear only once AppRun.advance lets pending bindings
 * run. Included layouts, parent-attached inflation and the landscape variant must be wired
 * correctly. The card and track view holders must react to binding and to player events. Layouts
 * inflate through one inflater over the application context themed with AppTheme, and click events
 * travel over the default EventBus.
 */
package org.selrabex

import android.app.Activity
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.selrabex.data.model.CuePoint
import org.selrabex.data.model.MWImage
import org.selrabex.data.model.Node
import org.selrabex.data.model.Tile
import org.selrabex.databinding.CarouselCardBinding
import org.selrabex.databinding.FragmentLoginBinding
import org.selrabex.databinding.FragmentLoginBindingLandImpl
import org.selrabex.databinding.FragmentSearchBinding
import org.selrabex.databinding.TrackListItemBinding
import org.selrabex.event.BackClickEvent
import org.selrabex.event.PlayerCuePointEvent
import org.selrabex.event.QueryTextChangeEvent
import org.selrabex.ui.adapters.CarouselCardViewHolder
import org.selrabex.ui.adapters.TrackListItemViewHolder
import org.selrabex.ui.viewModels.LoginViewModel
import org.selrabex.ui.viewModels.SearchViewModel
import org.selrabex.ui.views.CustomToolbar
import com.brightcove.player.model.CuePoint as PlayerCuePoint

@RunWith(RobolectricTestRunner::class)
class DataBindingTest {

    @get:Rule
    val appRun = AppRun.Fresh()

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    /**
     * Inflates fragment_search detached, with no parent and no binding component.
     */
    private fun searchBinding(): FragmentSearchBinding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_search, null, false, null)

    @Test
    fun tagsAndIdsMapToFieldsAndValuesShowAfterTheLooper() {
        val binding = searchBinding()
        val root = binding.root
        assertSame(root.findViewById<View>(R.id.clear_icon), binding.clearIcon)
        assertSame(root.findViewById<View>(R.id.numbered_results), binding.numberedResults)
        assertSame(root.findViewById<View>(R.id.search_edit_text), binding.searchEditText)
        assertSame(root.findViewById<View>(R.id.warning_text), binding.warningText)

        // Setting the model alone changes nothing on screen. The layout's initial values stay
        // until the looper advances, and only then does the model's state replace them.
        binding.viewModel = SearchViewModel(context.resources)
        assertEquals(View.VISIBLE, binding.clearIcon.visibility)
        assertEquals("", binding.numberedResults.text.toString())
        AppRun.advance()
        assertEquals(View.GONE, binding.clearIcon.visibility)
        assertEquals(View.GONE, binding.resultsFor.visibility)
        assertEquals(context.getString(R.string.no_results), binding.numberedResults.text.toString())
    }

    @Test
    fun includesOfOneLayoutMatchTheirFieldsInOrder() {
        val binding = searchBinding()
        val included = listOf(binding.videoResults, binding.audioResults, binding.peopleResults)
        assertEquals(listOf(R.id.video_results, R.id.audio_results, R.id.people_results), included.map { it.root.id })
        // Each include has its own categroy_title under its own root, so the three bindings share
        // no view.
        included.forEach { assertSame(it.root.findViewById<View>(R.id.categroy_title), it.categroyTitle) }
        AppRun.advance()
        // The titles are set by bindings inside each include, so they too appear only after the
        // advance.
        assertEquals(listOf(R.string.search_video, R.string.search_audio, R.string.search_people).map { context.getString(it) },
            included.map { it.categroyTitle.text.toString() })
    }

    @Test
    fun propertyChangeRebindsAfterTheLooperAndASwappedOutModelNoLonger() {
        val binding = searchBinding()
        val first = SearchViewModel(context.resources)
        binding.viewModel = first
        AppRun.advance()

        // A property change on the bound model is only scheduled. The icon stays hidden until the
        // next advance, and then the query shows wrapped in curly quotes.
        first.onQueryTextChangedEvent(QueryTextChangeEvent("ab"))
        assertEquals(View.GONE, binding.clearIcon.visibility)
        AppRun.advance()
        assertEquals(View.VISIBLE, binding.clearIcon.visibility)
        assertEquals("\u2018ab\u2019", binding.resultsFor.text.toString())

        // Once a second model is bound, changes to the first no longer mark the binding pending.
        // The view then shows the new model's empty query.
        binding.viewModel = SearchViewModel(context.resources)
        AppRun.advance()
        first.onQueryTextChangedEvent(QueryTextChangeEvent("xy"))
        assertFalse(binding.hasPendingBindings())
        AppRun.advance()
        assertEquals(View.GONE, binding.clearIcon.visibility)
        assertEquals("\u2018\u2019", binding.resultsFor.text.toString())
    }

    @Test
    fun attachToParentInflateBindsTheAddedChild() {
        val toolbar = CustomToolbar(context, Robolectric.buildAttributeSet().build())
        // The toolbar inflates its binding attached to itself, so its single child is the layout's
        // root. Its bound visibilities appear after the advance.
        assertEquals(1, toolbar.childCount)
        assertEquals(R.id.root_layout, toolbar.getChildAt(0).id)
        AppRun.advance()
        assertEquals(View.GONE, toolbar.findViewById<View>(R.id.back_icon).visibility)
        assertEquals(View.VISIBLE, toolbar.findViewById<View>(R.id.info_icon).visibility)
    }

    /**
     * Counts BackClickEvent deliveries. It is registered on the default bus only around the click
     * below.
     */
    class BackCatcher {
        var clicks = 0

        @Subscribe
        fun onBack(event: BackClickEvent) {
            clicks++
        }
    }

    @Test
    @Config(qualifiers = "land")
    fun landscapePicksTheLandBindingAndWiresItsClicks() {
        val binding: FragmentLoginBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_login, FrameLayout(context), false, null)
        assertTrue(binding is FragmentLoginBindingLandImpl)
        assertEquals(R.id.back_icon, binding.backIcon.id)
        assertEquals(R.id.email, binding.email.id)
        binding.viewModel = LoginViewModel()
        AppRun.advance()
        val catcher = BackCatcher()
        EventBus.getDefault().register(catcher)
        // Unregistering in finally takes the catcher off the process-wide default bus even if the
        // click throws, so it cannot count events in later tests.
        try {
            binding.backIcon.performClick()
        } finally {
            EventBus.getDefault().unregister(catcher)
        }
        assertEquals(1, catcher.clicks)
    }

    @Test
    fun audioMarkerLeavesTheDecadeColourAndSelectionSetsTheTypeface() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val card = CarouselCardViewHolder(CarouselCardBinding.inflate(activity.layoutInflater, FrameLayout(activity), false))
        activity.setContentView(card.binding.root)
        // The image URL points at the test server and loads asynchronously, so the test polls with
        // AppRun.idle instead of one advance.
        val image = MWImage(url = AppRun.server.url + "images/tile.png")
        card.bind(Node(id = "v", mediaType = "VIDEO", mobileTile = Tile(image = image)))
        assertTrue(AppRun.idle { card.binding.thumbnail.drawable != null })
        // Rebinding the same holder with a 1957 audio node clears the earlier video thumbnail and
        // paints the background in the 1950s decade colour.
        card.bind(Node(id = "a", mediaType = "AUDIO", performanceDate = "1957-03-02T19:30:00Z"))
        AppRun.advance()
        assertNull(card.binding.thumbnail.drawable)
        assertEquals(ContextCompat.getColor(context, R.color.the_1950s),
            (card.binding.thumbnail.background as ColorDrawable).color)

        val track = TrackListItemViewHolder(TrackListItemBinding.inflate(inflater, FrameLayout(context), false))
        // Bound with its last argument true, the track name is bold. A player cue point event at
        // 5000 ms then sets it back to normal, which also shows at the next advance.
        track.bind(CuePoint(id = "c", name = "Act I", time = 0), null, 0, true)
        AppRun.advance()
        assertEquals(Typeface.BOLD, track.binding.trackName.typeface.style)
        track.viewModel.onPlayerCuePointEvent(PlayerCuePointEvent(PlayerCuePoint(5000, PlayerCuePoint.CuePointType.CODE, emptyMap())))
        AppRun.advance()
        assertEquals(Typeface.NORMAL, track.binding.trackName.typeface.style)
        track.unbind()
    }
}
