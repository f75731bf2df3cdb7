/*
 * Shows the favorites fetched from the middleware in a vertical list and keeps that list in step
 * with removals announced on the event bus. onViewCreated sets up the recycler and calls
 * fetchFavorites, whose RxJava request runs on the io scheduler and delivers on the main thread. A
 * non-empty result replaces favorites and goes through updateFavoritesList, which pushes the list
 * into the view model and a new adapter. Bus events reach this fragment only between onStart and
 * onStop, and ShowingFavoritesEvent is posted true when the view is created and false when the
 * fragment is destroyed.
 */
package org.selrabex.ui.fragments

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.brightcove.backer.bgs.offline.sdk.BR
import org.selrabex.R
import org.selrabex.data.model.Node
import org.selrabex.databinding.FavoritesScreenBinding
import org.selrabex.event.FavoritesItemRemovedEvent
import org.selrabex.event.LoadingEvent
import org.selrabex.event.ShowingFavoritesEvent
import org.selrabex.network.MiddlewareRestService
import org.selrabex.ui.adapters.FavoritesListAdapter
import org.selrabex.ui.viewModels.FavoritesViewModel
import org.selrabex.util.cancelLoadingRequest
import org.selrabex.util.postEvent
import org.selrabex.util.registerWithEventBus
import org.selrabex.util.unregisterFromEventBus
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

class FavoritesFragment : Fragment() {

    lateinit var binding: FavoritesScreenBinding
    /**
     * The list on screen: a fetch replaces it and removal events shrink it in place.
     * updateFavoritesList hands this same instance to both the view model and the adapter.
     */
    var favorites: ArrayList<Node> = arrayListOf()
    // The favorites request, cancelled with the views it fills.
    private var favoritesSubscription: Subscription? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FavoritesScreenBinding.inflate(inflater, container, false)
        // A new view model is made for each view creation and starts empty until
        // updateFavoritesList fills it.
        binding.viewModel = FavoritesViewModel()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        postEvent(ShowingFavoritesEvent(true))

        // Recycler view setup
        val layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
        binding.favoritesList.layoutManager = layoutManager

        // This is to add space between items
        binding.favoritesList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // The dimension comes back as a float in pixels and toInt truncates it, so 12.7
                // gives 12 px. It is added below every item, the last one included.
                outRect.bottom = resources.getDimension(
                    R.dimen.offline_access_recycler_item_spacing).toInt()
            }
        })
        // Runs on every view creation, so coming back from the back stack fetches the list again.
        fetchFavorites()
    }

    override fun onStart() {
        super.onStart()
        // Removal events posted while the fragment is stopped are not delivered here.
        registerWithEventBus(this)
    }

    override fun onStop() {
        super.onStop()
        unregisterFromEventBus(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The success handler writes to binding, so the request has to end with the views it
        // fills.
        cancelLoadingRequest(favoritesSubscription)
    }

    override fun onDestroy() {
        super.onDestroy()
        postEvent(ShowingFavoritesEvent(false))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavoritesItemRemovedEvent(event: FavoritesItemRemovedEvent) {
        // Removal goes by Node equality and drops only the first match. If the node is not in the
        // list, the list is rebuilt unchanged.
        favorites.remove(event.node)
        updateFavoritesList()
    }

    // FETCH FAVORITES
    fun fetchFavorites() {
        // Show that the data is loading
        postEvent(LoadingEvent(true))
        // RxJava networking
        val retrofitService = MiddlewareRestService.create()
        favoritesSubscription = retrofitService
            .fetchFavorites()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { favorites ->
                    postEvent(LoadingEvent(false))
                    // A null or empty result keeps the previous favorites and adapter, so an
                    // earlier list stays on screen.
                    if (!favorites.isNullOrEmpty()) {
                        Timber.d("Successfully fetched ${favorites.size} favorites")
                        this.favorites = favorites
                        updateFavoritesList()
                    } else {
                        Timber.d("Fetched favorites are empty")
                    }
                },
                {
                    // On error, loading is cleared and favorites is left as it was.
                    postEvent(LoadingEvent(false))
                    Timber.e("Error fetching favorites: ${it.localizedMessage}")
                    it.printStackTrace()
                }
            )
    }

    //update ViewModel and RecyclerView
    private fun updateFavoritesList() {
        binding.viewModel?.favorites = favorites
        // BR._all makes every binding expression on the view model re-evaluate, not just the
        // favorites property.
        binding.viewModel?.notifyPropertyChanged(BR._all)
        // A new adapter is built on each update instead of notifying the existing one.
        binding.favoritesList.adapter = FavoritesListAdapter(favorites)
    }

}
