/*
 * Shows the season's performances in a list and lets the user pick a media-type filter through a
 * context menu. The fragment creates its binding and a PerformanceViewModel when the view is made.
 * While started, both the fragment and the view model are on the event bus, and the fragment posts
 * ShowingPerformancesEvent true on start and false on stop. Filter choices go from the menu to the
 * view model. An UpdatePerformanceRecyclerEvent rebuilds the list's adapter, and a fetch failure
 * shows a toast.
 */
package org.selrabex.ui.fragments

import android.content.res.Resources
import android.os.Bundle
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.selrabex.R
import org.selrabex.databinding.FragmentPerformancesBinding
import org.selrabex.event.OnFetchFailureEvent
import org.selrabex.event.ShowContextMenuEvent
import org.selrabex.event.ShowingPerformancesEvent
import org.selrabex.event.UpdatePerformanceRecyclerEvent
import org.selrabex.ui.adapters.PerformanceAdapter
import org.selrabex.ui.viewModels.PerformanceViewModel
import org.selrabex.util.postEvent
import org.selrabex.util.registerWithEventBus
import org.selrabex.util.unregisterFromEventBus

/**
 * Fragment that contains and controls a [RecyclerView] for displaying
 * all season performances.
 */
class PerformancesFragment : Fragment() {

    /**
     * Set in onCreateView; the event handlers rely on it, which holds because registration happens
     * in onStart, after the view exists.
     */
    lateinit var binding: FragmentPerformancesBinding
    lateinit var viewModel: PerformanceViewModel

    companion object {
        /**
         * Item ids for the filter menu, all added under GROUP_ID and handed back to the view model
         * as item.itemId.
         */
        const val ALL_TYPES_ID = 0
        const val HD_ID = 1
        const val SD_ID = 2
        const val AUDIO_ID = 3
        const val GROUP_ID = 0

        const val ARG_FILTER_SELECTION = "arg_filter_selection"

        /**
         * The arguments Bundle is attached but empty, so arguments is non-null with no entries.
         */
        fun newInstance(): PerformancesFragment {
            val fragment = PerformancesFragment()
            val args = Bundle()

            fragment.arguments = args

            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPerformancesBinding.inflate(LayoutInflater.from(context), container, false)

        // Registering the operas view routes its context-menu requests, including showContextMenu
        // below, to onCreateContextMenu.
        registerForContextMenu(this.binding.operas)

        // A new view model is built from the fragment's resources each time the view is created.
        viewModel = PerformanceViewModel(this.resources)
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The view model is registered alongside the fragment, so it receives events only while
        // the fragment is started.
        registerWithEventBus(this)
        registerWithEventBus(viewModel)

        postEvent(ShowingPerformancesEvent(true))
    }

    override fun onStop() {
        super.onStop()
        // Unregistering comes before the false notice is posted, so neither the fragment nor the
        // view model receives it.
        unregisterFromEventBus(this)
        unregisterFromEventBus(viewModel)

        postEvent(ShowingPerformancesEvent(false))
    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)

        val allTypesTitle = getString(R.string.all_types)
        val hdVideosTitle = getString(R.string.hd_videos)
        val sdVideosTitle = getString(R.string.sd_videos)
        val audioTitle = getString(R.string.audio)

        // Each order value equals its id, so the entries appear as all types, HD, SD, then audio.
        menu.add(GROUP_ID, ALL_TYPES_ID, 0, allTypesTitle)
        menu.add(GROUP_ID, HD_ID, 1, hdVideosTitle)
        menu.add(GROUP_ID, SD_ID, 2, sdVideosTitle)
        menu.add(GROUP_ID, AUDIO_ID, 3, audioTitle)
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        // Returns true for every item, marking it handled; only the four items above are ever
        // added.
        viewModel.contextMenuItemSelected(item.itemId, resources)
        return true
    }

    /**
     * Displays a context menu for users to pick their desired
     * filtering mode for Performance items.
     */
    @Subscribe
    fun displayContextMenu(event: ShowContextMenuEvent) {
        // No thread mode is given, so EventBus calls this on the thread that posted the event.
        binding.operas.showContextMenu()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateAdapterEvent(event: UpdatePerformanceRecyclerEvent) {
        // Each update replaces both the layout manager and the adapter instead of reusing them.
        binding.recycler.layoutManager = LinearLayoutManager(context)
        // The list is rebuilt from the event's items. A non-null narrowedSelection takes
        // precedence over mediaType as the filter.
        binding.recycler.adapter = PerformanceAdapter(
            items = event.items,
            filterScreen = viewModel.NON_FILTER,
            type = viewModel.narrowedSelection ?: viewModel.mediaType)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFetchFailure(event: OnFetchFailureEvent) {
        // Shown for any fetch failure; the list is left as it was.
        Toast.makeText(context, getString(R.string.network_error_toast), Toast.LENGTH_LONG)
                .show()
    }

}
