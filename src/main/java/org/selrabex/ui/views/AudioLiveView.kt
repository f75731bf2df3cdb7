/*
 * Builds the live performance view: the constructor inflates the binding and, if the component has
 * an id, requests the performance details from the middleware on an IO thread and handles the
 * result on the main thread. A successful response sets the view model and then hands the same
 * node to setUpCastList and fetchVideo. fetchVideo starts a second lookup, in the Brightcove
 * catalog by the node's extId. Each request posts LoadingEvent(true) before it starts and
 * LoadingEvent(false) on both success and failure, so every loading signal is closed by its own
 * request.
 */
package org.selrabex.ui.views

import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brightcove.player.edge.Catalog
import com.brightcove.player.edge.CatalogError
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.model.Video
import org.selrabex.R
import org.selrabex.data.model.Component
import org.selrabex.data.model.Node
import org.selrabex.databinding.AudioLiveViewBinding
import org.selrabex.event.LoadingEvent
import org.selrabex.network.MiddlewareRestService
import org.selrabex.ui.adapters.LiveCastListAdapter
import org.selrabex.ui.viewModels.LiveViewModel
import org.selrabex.util.BindingUtil
import org.selrabex.util.postEvent
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

/**
 * Custom View for a live media performance. Contains title, descriptions/information, cast members, and video.
 *
 * Details about the current live performance, including its cast members, are fetched from the middleware
 * using the id of @param component, and the video is fetched from the Brightcove video platform.
 */
class AudioLiveView(root: ViewGroup, attr: AttributeSet?, component: Component) : ConstraintLayout(root.context, attr) {

    /**
     * Inflated with root's context and layout params but with attachToRoot false, so inflation
     * itself does not add it to root.
     */
    val binding: AudioLiveViewBinding = AudioLiveViewBinding.inflate(LayoutInflater.from(root.context),root, false)

    // viewModel is initialized from the performance with matching id
    init {
        // With a null id nothing is fetched and no loading event is posted, and the binding keeps
        // no view model.
        component.id?.let {
            postEvent(LoadingEvent(true))
            MiddlewareRestService.create().fetchPerformanceDetails(it)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                { node ->
                    postEvent(LoadingEvent(false))
                    // The view model needs both the component and the fetched node, so it can only
                    // be built once the response arrives.
                    binding.viewModel = LiveViewModel(component, node, resources)
                    // Both setup calls touch views, which is why the result is observed on the
                    // main thread above.
                    setUpCastList(node)
                    fetchVideo(node)
                },
                { error ->
                    postEvent(LoadingEvent(false))
                    // On failure no view model, cast list or video is set up.
                    Timber.e("Error fetching performance details in LiveViewModel: ${error.localizedMessage}")
                    error.printStackTrace()
                })
        }
    }

    fun setUpCastList(node: Node) {
        // A null or empty cast leaves the RecyclerView with no layout manager or adapter.
        if (node.cast.isNullOrEmpty().not()) {
            val castList = binding.castList
            castList.layoutManager = LinearLayoutManager(rootView.context, RecyclerView.VERTICAL, false)
            // The !! is covered by the emptiness check above.
            castList.adapter = LiveCastListAdapter(cast = node.cast!!)
            // Adds bottom spacing under every item, the last one included, from a dimension
            // resource truncated to whole pixels (for example, 12.5 becomes 12).
            castList.addItemDecoration(object: RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    outRect.bottom = resources.getDimension(R.dimen.live_view_cast_list_item_spacing).toInt()
                }
            })
            castList.stopScroll()
        }
    }

    fun fetchVideo(node: Node) {
        // Without an extId there is no video lookup and no second loading event.
        if (node.extId.isNullOrEmpty().not()) {
            postEvent(LoadingEvent(true))
            // The catalog is tied to the video view's event emitter, the same emitter that the
            // play and pause listeners below use.
            val brightcoveCatalog = Catalog.Builder(binding.audioVideoView.eventEmitter, "YOUR_BRIGHTCOVE_ACCOUNT_ID")
                .setPolicy("YOUR_BRIGHTCOVE_POLICY_KEY").build()
            // The !! is covered by the check above, and each callback closes the loading event
            // posted just before.
            brightcoveCatalog.findVideoByID(node.extId!!, object : VideoListener() {
                override fun onVideo(video: Video?) {
                    postEvent(LoadingEvent(false))
                    Timber.d("live view playing video with id ${video?.id}")
                    binding.audioVideoView.add(video)
                    // The icon follows the player's own didPlay and didPause events rather than
                    // button taps, so it also changes when playback starts or stops some other
                    // way.
                    binding.audioVideoView.eventEmitter.on("didPlay") {
                        BindingUtil.setImageDrawable(binding.playButton, R.drawable.ic_pause_live)
                    }

                    binding.audioVideoView.eventEmitter.on("didPause") {
                        BindingUtil.setImageDrawable(binding.playButton, R.drawable.ic_play_live)
                    }

                    // Tapping only starts or pauses based on isPlaying; the icon swap comes from
                    // the emitter events above.
                    binding.playButton.setOnClickListener {
                        when (binding.audioVideoView.isPlaying) {
                            true -> binding.audioVideoView.pause()
                            false -> binding.audioVideoView.start()
                        }
                    }
                }

                // The loading event is still cleared here, but no video is added and the play
                // button gets no click handler.
                override fun onError(errors: List<CatalogError>) {
                    super.onError(errors)
                    Timber.e("Error fetching video with id: ${node.extId}: $errors")
                    postEvent(LoadingEvent(false))
                }
            })
        }
    }
}
