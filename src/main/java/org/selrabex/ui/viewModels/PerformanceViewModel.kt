/*
 * Holds the filter state of a performance list screen and turns it into middleware requests whose
 * results reach the view as bus events. The filter kind (filterChosen), an optional picked item
 * (narrowedSelection) and an optional media type decide which of three endpoints filterFetch
 * calls. The on...Set setters notify all bindings so that alpha, clickability and the selection
 * text refresh. Context menu picks, filter item clicks and clear events change that state and then
 * refetch, and a failed fetch resets to the unnarrowed performance list. A loading event is turned
 * on before each request and off on both success and error.
 */
package org.selrabex.ui.viewModels

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.View

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.brightcove.backer.bgs.offline.sdk.BR

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.selrabex.R
import org.selrabex.data.model.FilterItems
import org.selrabex.event.BackClickEvent
import org.selrabex.event.FilterClearEvent
import org.selrabex.event.FilterClickEvent
import org.selrabex.event.FilterItemClickEvent
import org.selrabex.event.LoadingEvent
import org.selrabex.event.OnFetchFailureEvent
import org.selrabex.event.ShowContextMenuEvent
import org.selrabex.event.UpdatePerformanceRecyclerEvent
import org.selrabex.network.MiddlewareRestService
import org.selrabex.util.postEvent

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import timber.log.Timber

class PerformanceViewModel(resources: Resources): BaseObservable() {
    /**
     * Used as the value of chosen that hides the selection text.
     */
    val NON_FILTER                       = false
    val PERFORMANCE                      = "performance"
    val COMPOSER                         = "composer"
    val ARTIST                           = "artist"
    val MEDIA_TYPE                       = "media_type"
    var filterChosen : String?           = null
    var mediaType    : String?           = null
    /**
     * An item picked from the list; when set, it outranks mediaType both in the deep-filter
     * request and in the shown selection text.
     */
    var narrowedSelection                = null as String?
    var chosen                           = false
    /**
     * Last list returned by a fetch; clearFilters empties it in place.
     */
    var items                            = null as ArrayList<FilterItems>?

    init {
        // filterChosen must be set before filterFetch, which does nothing while it is null; with
        // PERFORMANCE and no narrowing, the first fetch calls fetchFilter("performance").
        onFilterSet(PERFORMANCE)
        filterFetch()
    }

    /**
     * Switches to the media-type filter, shows the selection text and refetches. Ids 1 to 3 map to
     * the HD, SD and Audio strings, and any other id keeps the earlier mediaType. For example, id
     * 2 gives a deep-filter request keyed media_type with the SD text, unless narrowedSelection is
     * still set, in which case that value is sent instead.
     */
    fun contextMenuItemSelected(id : Int, resources: Resources) {
        onFilterSet(MEDIA_TYPE)
        chosen = true
        when(id) {
            0    -> {
                // Id 0 goes back to the plain performance list and hides the selection text.
                onFilterSet(PERFORMANCE)
                onMediaTypeSet(null)
                chosen = NON_FILTER
            }
            1    -> onMediaTypeSet(resources.getString(R.string.HD))
            2    -> onMediaTypeSet(resources.getString(R.string.SD))
            3    -> onMediaTypeSet(resources.getString(R.string.Audio))
        }
        filterFetch()
    }

    /**
     * BR._all stands for all properties, so alpha, clickable and visibility bindings all
     * re-read together.
     */
    fun onNarrowedSelectionSet(value: String?)   { narrowedSelection   = value; notifyPropertyChanged(BR._all)}
    fun onMediaTypeSet(value: String?)           { mediaType           = value; notifyPropertyChanged(BR._all)}
    fun onFilterSet(value: String?)              { filterChosen        = value; notifyPropertyChanged(BR._all)}
    fun onChosenSet(value: Boolean)              { chosen              = value; notifyPropertyChanged(BR._all)}

    /**
     * Both this and getClickableState read only narrowedSelection: while an item is picked, the
     * control is dimmed to 0.3 and not clickable.
     */
    @Bindable fun getAlphaState()      = if (narrowedSelection != null) 0.3f else 1.0f
    @Bindable fun getClickableState()  = narrowedSelection == null

    /**  Show the context menu events
     *
     * */
    fun showContextMenu()                 = postEvent(ShowContextMenuEvent())

    /**
     * Changes the filter without notifying bindings or fetching; listeners of FilterClickEvent
     * react to the choice.
     */
    fun onFilterClick(filter: String) {
        filterChosen = filter
        postEvent(FilterClickEvent(filter))
    }

    fun concatSelections() = filterChosen + narrowedSelection
    /**
     * A picked item is shown in preference to the media type; the result is null when neither is
     * set.
     */
    fun getFilterSelectionText() = if (narrowedSelection != null)  narrowedSelection else mediaType
    /**
     * Visible only while chosen is true; chosen is set by a media-type choice and by item
     * narrowing, and cleared on reset and failure.
     */
    @Bindable fun getHideShowFilter() = if (chosen) View.VISIBLE else View.GONE

    fun clearFilter() = postEvent(FilterClearEvent())

    /**  Helper function to update recycler through event listener in the view
     *
     * */
    fun updateRecycler() {
        postEvent(if (items != null) UpdatePerformanceRecyclerEvent(items!!) else null)
    }

    /**  Fetches the collection of filters from the backend depending on what the
     *   user has set as their choice. Also calls a method:
     *
     *   updateRecycler() to update the recycler view
     * */
    fun filterFetch() {
        val api = MiddlewareRestService.create()
        lateinit var observable : Observable<ArrayList<FilterItems>?>
        // Nothing is requested, and no loading event is posted, while filterChosen is null.
        if (filterChosen != null) {
            postEvent(LoadingEvent(true))
            // The first branch covers the plain list: no narrowing and no media type, or the
            // performance filter, matched case-sensitively. Otherwise at least one of the two
            // values is set, which the !! in the deep-filter request relies on.
            when {
                (narrowedSelection == null && mediaType == null) || (filterChosen.equals(PERFORMANCE, false)) -> {
                    // Under the performance filter, a picked item fetches that item's details; any
                    // other case here asks for the whole list of the chosen filter, for example
                    // fetchFilter("composer").
                    observable = if (narrowedSelection != null && filterChosen.equals(PERFORMANCE, false)) {
                        api.fetchDetails(PERFORMANCE, narrowedSelection!!)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                    } else {
                        api.fetchFilter(filterChosen!!)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                    }
                    // Both outcomes clear the loading indicator first; success stores the list and
                    // posts it to the recycler, and failure falls back to the unnarrowed
                    // performance state.
                    observable.subscribe({
                        postEvent(LoadingEvent(false))
                        items = it
                        updateRecycler()
                    },{
                        postEvent(LoadingEvent(false))
                        onFetchFailure()
                        Timber.e("Error fetching screen from middleware " + concatSelections() + ": " + it.localizedMessage)
                    })
                }
                else -> {
                    // Sends one pair keyed by the filter kind and valued by the picked item, or
                    // else by the media type; for example, composer with narrowedSelection X gives
                    // {composer=X}.
                    observable = api.fetchDeepFilter(mapOf<String, String>(filterChosen!! to ((if (narrowedSelection != null) narrowedSelection  else mediaType)!!)))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())

                    observable.subscribe({
                        postEvent(LoadingEvent(false))
                        items = it
                        updateRecycler()
                    },{
                        postEvent(LoadingEvent(false))
                        onFetchFailure()
                        Timber.e("Error fetching screen from middleware " + concatSelections() + ": " + it.localizedMessage)
                    })
                }
            }
        }
    }

    /**  Helpers functions that handle when there is a rest fetch failure
     *
     * */
    fun onFetchFailure() {
        // Resets to the unnarrowed performance list and hides the selection text but does not
        // refetch; mediaType is left as it was.
        postEvent(OnFetchFailureEvent())
        hideShowFilterSelectionText(false)
        onFilterSet(PERFORMANCE)
        onNarrowedSelectionSet(null)
    }

    /**  Clears the filters and fetches again
     *
     * */
    fun clearFilters() {
        // Afterwards filterChosen is PERFORMANCE with no narrowing, so the refetch calls
        // fetchFilter whatever mediaType still holds.
        hideShowFilterSelectionText(NON_FILTER)
        if (items != null) items!!.clear()
        onFilterSet(PERFORMANCE)
        onNarrowedSelectionSet(null)
        filterFetch()
    }

    fun hideShowFilterSelectionText(value: Boolean) = onChosenSet(value)

    /**  Responsible for responding to a clear filter event caused by user
     *
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun filterClearEvent(event: FilterClearEvent) = clearFilters()

    /**  Responsible for updating/redirecting to Expandable Tile
     *
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("CheckResult")
    fun onFilterItemClick(event: FilterItemClickEvent) {
        // The item name is stored before filterFetch so the request includes it. The current
        // filter kind is kept, so the deep filter is used unless that kind is performance.
        // BackClickEvent is posted after the request starts.
        if (event.filter) { // narrowing the list with the selected item
            onNarrowedSelectionSet(event.items.name.toString())
            hideShowFilterSelectionText(event.filter)
            filterFetch()
            postEvent(BackClickEvent())
        } else {
            // These fields are assigned directly, without notifyPropertyChanged, for this fetch
            // only: success puts back the list's own values, and a failed fetch resets them
            // through onFetchFailure.
            val listSelection = narrowedSelection
            val listFilter = filterChosen
            narrowedSelection = event.items.name
            filterChosen = PERFORMANCE
            postEvent(LoadingEvent(true))
            // Fetches the clicked item's details and expands the holder's card with the
            // performances of the first returned entry, when that entry has any.
            MiddlewareRestService.create()
                .fetchDetails(PERFORMANCE, event.items.name!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    narrowedSelection = listSelection
                    filterChosen = listFilter
                    postEvent(LoadingEvent(false))
                    it[0].performances?.let { it1 -> event.holder.expandCard(it1) }
                }, {
                    postEvent(LoadingEvent(false))
                    onFetchFailure()
                    it.printStackTrace()
                    Timber.e("Error fetching expandable tiles from middleware " + concatSelections() + ": " + it.localizedMessage)
                })
        }
    }
}
