/*
 * Drives a search screen from the query text: each QueryTextChangeEvent stores the text and, from
 * three characters on, starts a middleware search whose answer fills searchResults and the three
 * counts, while shorter text clears them. Either path posts a SearchResultsEvent and then notifies
 * all bindings. Every bindable getter here is computed from query, searchResults and the counts,
 * so those must be set before that notify. Network work runs on the io scheduler and answers come
 * back on the main thread, where the subscriber method also runs.
 */
package org.selrabex.ui.viewModels

import android.content.res.Resources
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.brightcove.backer.bgs.offline.sdk.BR
import org.selrabex.R
import org.selrabex.data.model.SearchResult
import org.selrabex.event.QueryTextChangeEvent
import org.selrabex.event.SearchResultsEvent
import org.selrabex.network.MiddlewareRestService
import org.selrabex.util.postEvent
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

class SearchViewModel(resources: Resources) : BaseObservable() {
    var searchResults: SearchResult? = null

    var query: String = ""

    /**
     * searchResults is still null when these initialize, so each count starts at 0 until a search
     * answer or a short query sets it.
     */
    var audioCount = searchResults?.audio?.total ?: 0
    var videoCount = searchResults?.video?.total ?: 0
    var castMemberCount = searchResults?.castMember?.total ?: 0

    private val audioString = resources.getString(R.string.audio_results)
    private val videoString = resources.getString(R.string.video_results)
    private val videosString = resources.getString(R.string.search_videos)
    private val personString = resources.getString(R.string.person_results)
    private val peopleString = resources.getString(R.string.people_results)
    private val noResultsString = resources.getString(R.string.no_results)

    /**
     * Responds to an edit query text event by searching if query is at least 3 characters, otherwise
     * clears current search results and posts a search results event with null search results.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQueryTextChangedEvent(event: QueryTextChangeEvent) {
        query = event.query
        // Three characters is the threshold here, and contentAdvisoryTextVisibility uses the same
        // test, so change both together.
        if (query.length >= 3) {
            search(query)
        } else {
            searchResults = null
            audioCount = 0
            videoCount = 0
            castMemberCount = 0
            // Listeners receive null here, which is distinct from a result whose totals are all
            // zero.
            postEvent(SearchResultsEvent(searchResults))
        }

        notifyPropertyChanged(BR._all)
    }

    /**
     * Searches the middleware for performances matching the given text.
     *
     * @param param  the text to search with
     */
    fun search(param: String) {
        // The returned subscription is not kept, so an earlier request is not cancelled; the param
        // check below is what discards its answer. If this is called directly with text other than
        // query, its answer is always dropped.
        val observable = MiddlewareRestService.create().search(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        observable.subscribe({ results: SearchResult ->
                // A late answer for text the user has since changed is dropped, so only the
                // answer for the current text is shown.
                if (param != query) return@subscribe
                searchResults = results
                query = param
                audioCount = searchResults?.audio?.total ?: 0
                videoCount = searchResults?.video?.total ?: 0
                castMemberCount = searchResults?.castMember?.total ?: 0

                postEvent(SearchResultsEvent(searchResults))
                notifyPropertyChanged(BR._all) },

            { throwable -> Timber.e("Error fetching search results from middleware "
                    + throwable.localizedMessage) })
    }

    @get:Bindable
    val contentAdvisoryTextVisibility: Int
        get() = if (query.length >= 3) View.GONE else View.VISIBLE

    /**
     * searchResults is null both before the first answer and after a short query clears it, so the
     * results area hides in both cases.
     */
    @get:Bindable
    val resultsViewsVisibility: Int
        get() = if (searchResults != null) View.VISIBLE else View.GONE

    /**
     * Example: video 1, audio 2, cast 3 gives "1 " + videoString + ", 2 " + audioString + ", 3 " +
     * peopleString, and all three at 0 gives noResultsString. The singular strings are picked only
     * for a count of exactly 1, and audio uses one label for any count.
     */
    @get:Bindable
    val countResults: String
        get() = if (castMemberCount == 0 && videoCount == 0 && audioCount == 0) noResultsString else
            "$videoCount ${if (videoCount == 1) videoString else videosString}, " +
            "$audioCount $audioString, $castMemberCount ${if (castMemberCount == 1) personString else peopleString}"

    @get:Bindable
    val videoRecyclerVisibility: Int
        get() = if (videoCount > 0) View.VISIBLE else View.GONE

    @get:Bindable
    val audioRecyclerVisibility: Int
        get() = if (audioCount > 0) View.VISIBLE else View.GONE

    @get:Bindable
    val peopleRecyclerVisibility: Int
        get() = if (castMemberCount > 0) View.VISIBLE else View.GONE

    @get:Bindable
    val clearIconVisibility: Int
        get() = if (query.isNotEmpty()) View.VISIBLE else View.GONE

    @get:Bindable
    val quotedQueryText: String
        get() = "\u2018${query}\u2019"
}
