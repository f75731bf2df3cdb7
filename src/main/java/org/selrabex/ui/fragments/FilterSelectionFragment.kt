/*
 * Lists the options of one filter category, named by the selection string in the fragment's
 * arguments and fetched from the middleware. newInstance stores the selection under ARG_SELECTION,
 * and onViewCreated reads it back, sets the title, shows loading and starts the fetch on the io
 * scheduler. Success keeps the result in items and fills the recycler through setRV. Failure shows
 * a toast and pops the back stack. onStart marks the filter screen as showing and hides the footer
 * menu, and onStop undoes both.
 */
package org.selrabex.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.selrabex.R
import org.selrabex.data.model.FilterItems
import org.selrabex.databinding.FragmentFilterSelectionBinding
import org.selrabex.event.LoadingEvent
import org.selrabex.event.ScreenPoppedEvent
import org.selrabex.event.ShowFooterMenuEvent
import org.selrabex.event.ShowingFilterEvent
import org.selrabex.event.ShowingPerformancesEvent
import org.selrabex.network.MiddlewareRestService
import org.selrabex.ui.adapters.PerformanceAdapter
import org.selrabex.ui.viewModels.FilterSelectionViewModel
import org.selrabex.util.postEvent
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

/**
 * This FilterSelectionFragment is only to show the different options of plays, composers, productions...
 * We're just querying the middleware from this Fragment
 */
class FilterSelectionFragment : Fragment() {

    var items: ArrayList<FilterItems>? = null
    /**
     * Created once with the fragment, so the same instance is bound again if the view is
     * recreated.
     */
    val viewModel = FilterSelectionViewModel()
    lateinit var binding: FragmentFilterSelectionBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFilterSelectionBinding.inflate(LayoutInflater.from(context), container, false)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logic to inflate the RV
        val selection: String? = arguments?.getString(ARG_SELECTION)
        // With no selection or an empty one, nothing is fetched and no loading event is posted, so
        // the list stays empty and the title keeps its layout value.
        if (selection.isNullOrEmpty()) {
            Timber.e("Selection is null or empty")
            return
        }

        binding.filterTitle.text =  viewModel.capAndPluralize(selection)
        postEvent(LoadingEvent(true))
        val retrofitService = MiddlewareRestService.create()
        retrofitService
            .fetchFilter(selection)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Loading is cleared first, so the indicator goes away even if building the
                    // list fails.
                    postEvent(LoadingEvent(false))
                    items = it
                    setRV(it, selection)
                },
                {
                    postEvent(LoadingEvent(false))
                    // A screen the user has left, or that is stopped, shows no toast and pops
                    // nothing.
                    if (!isAdded || isStateSaved) return@subscribe
                    Toast.makeText(context, getString(R.string.network_error_toast), Toast.LENGTH_LONG).show()
                    // Pops the top back stack entry, then tells listeners a screen was popped and
                    // the performances screen is showing again.
                    activity?.supportFragmentManager?.popBackStack()
                    postEvent(LoadingEvent(false))
                    postEvent(ScreenPoppedEvent())
                    postEvent(ShowingPerformancesEvent(true))
                    Timber.e("Error fetching $selection from middleware: ${it.localizedMessage}")
                }
            )
    }

    override fun onStart() {
        super.onStart()
        postEvent(ShowingFilterEvent(true))
        postEvent(ShowFooterMenuEvent(false))
    }

    override fun onStop() {
        super.onStop()
        postEvent(ShowingFilterEvent(false))
        postEvent(ShowFooterMenuEvent(true))
    }

    fun setRV(items: ArrayList<FilterItems>?, selection: String?) {
        // Looks the recycler up through the fragment's current view, so if there is no view, both
        // assignments are skipped.
        val recyclerView = view?.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        // A null items list leaves the recycler with no adapter. Otherwise the adapter gets
        // viewModel.FILTER and the selection along with the items.
        recyclerView?.adapter = items?.let { PerformanceAdapter(it, viewModel.FILTER, selection) }
    }

    companion object {
        const val ARG_SELECTION = "arg_selection"

        /**
         * Use this to create the fragment: onViewCreated reads the selection only from these
         * arguments.
         */
        fun newInstance(selection: String): FilterSelectionFragment {
            val fragment = FilterSelectionFragment()
            val args = Bundle().apply { putString(ARG_SELECTION, selection) }
            fragment.arguments = args
            return fragment
        }
    }
}
