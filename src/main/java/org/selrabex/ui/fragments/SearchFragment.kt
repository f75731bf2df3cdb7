package org.selrabex.ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.selrabex.databinding.FragmentSearchBinding
import org.selrabex.event.QueryTextChangeEvent
import org.selrabex.event.SearchResultsEvent
import org.selrabex.event.ShowingSearchEvent
import org.selrabex.ui.adapters.CarouselRecyclerAdapter
import org.selrabex.ui.viewModels.SearchViewModel
import org.selrabex.ui.views.CastMemberAdapter
import org.selrabex.util.postEvent
import org.selrabex.util.registerWithEventBus
import org.selrabex.util.unregisterFromEventBus

/**
 * Search screen: the query box posts each change as a [QueryTextChangeEvent] to the
 * [SearchViewModel], which searches and answers with a [SearchResultsEvent] that fills the video,
 * audio and people lists.
 */
class SearchFragment : Fragment() {

    lateinit var binding: FragmentSearchBinding
    lateinit var viewModel: SearchViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchBinding.inflate(inflater, container, false)
        viewModel = SearchViewModel(resources)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        postEvent(ShowingSearchEvent(true))
        // The view model hears the query for as long as its view lives.
        registerWithEventBus(viewModel)

        for (results in listOf(binding.videoResults, binding.audioResults, binding.peopleResults)) {
            results.recycler.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        }

        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                postEvent(QueryTextChangeEvent(s?.toString() ?: ""))
            }
        })

        // Emptying the box goes through the text watcher, which clears the results.
        binding.clearIcon.setOnClickListener { binding.searchEditText.setText("") }
    }

    override fun onStart() {
        super.onStart()
        registerWithEventBus(this)
    }

    override fun onStop() {
        super.onStop()
        unregisterFromEventBus(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterFromEventBus(viewModel)
    }

    override fun onDestroy() {
        super.onDestroy()
        postEvent(ShowingSearchEvent(false))
    }

    /**
     * Fills the three result lists; null results (a query under 3 characters) empty them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchResultsEvent(event: SearchResultsEvent) {
        binding.videoResults.recycler.adapter = CarouselRecyclerAdapter(event.results?.video?.results ?: arrayListOf())
        binding.audioResults.recycler.adapter = CarouselRecyclerAdapter(event.results?.audio?.results ?: arrayListOf())
        binding.peopleResults.recycler.adapter = CastMemberAdapter(event.results?.castMember?.results ?: arrayListOf())
    }
}
