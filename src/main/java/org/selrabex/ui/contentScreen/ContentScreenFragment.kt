/*
 * Rebuilds a Screen and its service messages from the JSON strings in the fragment arguments, then
 * shows them. Each screen component becomes a view stacked vertically in a ConstraintLayout.
 * newInstance serializes with Gson, and onViewCreated deserializes, fills the service message
 * list, lays out the components and sets the background colour. The fragment is registered on the
 * event bus from onStart to onStop, so the schedule refresh handler only runs while the fragment
 * is started. The schedule fetch is handed to cancelLoadingRequest in onDestroyView, and onDestroy
 * posts playback stop events.
 */
package org.selrabex.ui.contentScreen

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.allViews
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brightcove.commonfilms.events.ForegroundPlayerFinished
import com.google.gson.Gson

import layout.BiographyView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.selrabex.R
import org.selrabex.constants.ComponentType
import org.selrabex.data.model.Component
import org.selrabex.data.model.Node
import org.selrabex.data.model.Screen
import org.selrabex.data.model.ServiceMessage
import org.selrabex.event.Event
import org.selrabex.event.FetchCuepointDataEvent
import org.selrabex.event.LoadingEvent
import org.selrabex.event.RefreshScheduleAdapterEvent
import org.selrabex.event.StopSimulivePlaybackEvent
import org.selrabex.network.MiddlewareRestService
import org.selrabex.ui.adapters.ServiceMessagesAdapter
import org.selrabex.ui.adapters.SimuliveScheduleRecyclerAdapter
import org.selrabex.ui.views.AudioLiveView
import org.selrabex.ui.views.AudioScheduleView
import org.selrabex.ui.views.CarouselView
import org.selrabex.ui.views.EditorialView
import org.selrabex.ui.views.HeroView
import org.selrabex.ui.views.SimuliveLiveView
import org.selrabex.ui.views.SimuliveScheduleView
import org.selrabex.util.cancelLoadingRequest
import org.selrabex.util.postEvent
import org.selrabex.util.registerWithEventBus
import org.selrabex.util.unregisterFromEventBus

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import timber.log.Timber

/**
 * Fragment used to display a [Screen]
 */
class ContentScreenFragment : Fragment() {

    /**
     * Set in onViewCreated from the arguments. It stays null if the JSON is missing or fails to
     * parse, and then no components are laid out.
     */
    var screen: Screen? = null

    /**
     * Assigned in onViewCreated, before onStart registers the event handler that reads it.
     */
    lateinit var container: ConstraintLayout

    // The schedule refresh request, cancelled with the views it updates.
    private var scheduleSubscription: Subscription? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.content_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        container = view.findViewById(R.id.container)

        // Parse failures are caught and logged rather than crashing. If the screen parses but a
        // service message does not, screen stays set but setUpServiceMessages is skipped.
        try {
            screen = Gson().fromJson(arguments?.getString(ARG_SCREEN_JSON), Screen::class.java)

            val serviceMessagesJsonList = arguments?.getStringArrayList(ARG_SERVICE_MESSAGES)
            val serviceMessages = arrayListOf<ServiceMessage>()

            serviceMessagesJsonList?.forEach {
                serviceMessages.add(Gson().fromJson(it, ServiceMessage::class.java))
            }

           // Runs here because the fragment's view already exists at this point, and
           // setUpServiceMessages looks its RecyclerView up through it.
           setUpServiceMessages(serviceMessages)
        } catch (exception: Exception) {
            Timber.e("Exception parsing screen json: ${exception.localizedMessage}")
            exception.printStackTrace()
        }

        if (screen != null) {
            layoutScreenComponents()

            // An empty string is skipped. Color.parseColor throws on formats it does not know, and
            // the catch then leaves the layout's default background.
            screen?.backgroundColor?.let {
                if (it.isNotEmpty()) {
                    try {
                        view.setBackgroundColor(Color.parseColor(it))
                    } catch (exception: Exception) {
                        Timber.w("Error parsing screen background color: ${exception.localizedMessage}")
                        exception.printStackTrace()
                    }
                }
            }
        } else {
            Timber.e("Screen is null or empty")
        }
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

        // The pending schedule fetch is handed to cancelLoadingRequest here, because its success
        // callback rewrites views inside container.
        cancelLoadingRequest(scheduleSubscription)
    }

    override fun onDestroy() {
        super.onDestroy()

        // stop playing videos
        postEvent(ForegroundPlayerFinished())
        // Both stop events go out on destroy, not on stop, so playback only ends when the fragment
        // itself is destroyed.
        postEvent(StopSimulivePlaybackEvent())
    }

    /**
     * Sets up service message views.
     */
    fun setUpServiceMessages(serviceMessages: ArrayList<ServiceMessage>) {
        // Only messages that pass isActiveAndroid and have non-empty text are kept. For example,
        // three messages, one inactive and one with null text, give the adapter a single string.
        val messages = arrayListOf<String>()

        serviceMessages.forEach {
            if (it.isActiveAndroid()) {
                val message = it.message

                if (!message.isNullOrEmpty()) {
                    messages.add(message)
                }
            }
        }

        // Both lookups are nullable, so if the view or the list is absent the messages are
        // silently not shown.
        view?.findViewById<RecyclerView?>(R.id.service_messages)?.apply {
            layoutManager = LinearLayoutManager(this@ContentScreenFragment.context, RecyclerView.VERTICAL, false)
            adapter = ServiceMessagesAdapter(messages)
        }
    }

    /**
     * Does the layout of the components of this screen
     *
     * This is a simple layout using a vertical stack list.
     */
    private fun layoutScreenComponents() {
        // An early return leaves the inflated children of container untouched.
        if (screen?.components.isNullOrEmpty()) {
            Timber.e("Null or empty components when trying to layout screen")
            return
        }

        // Clean up before adding our components
        container.removeAllViews()
        // HashMap iteration order is not insertion order. That is harmless because
        // applyConstraints works only from each view's id.
        val viewComponentMap = hashMapOf<View, Component>()

        screen?.components?.let {
            for (component in it) {
                val view = getViewFromComponent(component)

                if (view != null) {
                    // Ids run 1, 2, 3… in the order views are added. A component that yields no
                    // view does not use up an id, so components A, B (dropped) and C get ids 1 and
                    // 2, and the chain of ids stays gapless.
                    view.id = viewComponentMap.size + 1
                    container.addView(view)

                    viewComponentMap[view] = component
                }
            }
        }

        // now that all views are added, layout them
        for (view in viewComponentMap.keys) {
            applyConstraints(view)
        }
    }

    private fun getViewFromComponent(component: Component): View? {
        var view: View? = null

        try {
            // valueOf throws for an unknown name and !! throws for a null type. Both are caught
            // below, together with any exception from a view constructor, and the component is
            // then dropped by returning null.
            when (ComponentType.valueOf(component.type!!)) {
                ComponentType.GRID, ComponentType.CAROUSEL -> {
                    val collection = component.collection
                    val items = collection?.items
                    val itemsNodes = items?.nodes

                    // for carousels and grids we have to add ourselves a minimum of validation
                    if (collection != null && items != null && itemsNodes != null && itemsNodes.isNotEmpty()) {
                        view = CarouselView(container, null, component).binding.root
                    }
                }
                ComponentType.HERO -> {
                    view = HeroView(container, null, component).binding.root
                }
                ComponentType.BIOGRAPHY -> {
                    view = BiographyView(container, null, component).binding.root
                }
                ComponentType.EDITORIAL -> {
                    view = EditorialView(container, null, component).binding.root
                }
                ComponentType.LIVE -> {
                    view = SimuliveLiveView(container, null, component).binding.root
                }
                ComponentType.AUDIO_STREAM_LIVE -> {
                    view = AudioLiveView(container, null, component).binding.root
                }
                ComponentType.SCHEDULE -> {
                    view = SimuliveScheduleView(container, null, component).binding.root
                }
                ComponentType.AUDIO_STREAM_SCHEDULE -> {
                    view = AudioScheduleView(container, null, component).binding.root
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            Timber.e("invalid component type, ignoring")
        }

        return view
    }

    private fun applyConstraints(view: View) {
        // The set is cloned from container so that the connections made for earlier views survive
        // applyTo.
        val constraintSet = ConstraintSet()
        constraintSet.clone(container)

        // apply basic constraints, which is horizontal lock to the parent
        constraintSet.connect(view.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)

        // id − 1 is the view added just before this one, given the numbering in
        // layoutScreenComponents. For example, view 3 hangs below view 2, and view 1 hangs from
        // the parent top.
        if (view.id > 1) {
            // here we will connect the vertical position of this view to the id of the previous view
            constraintSet.clear(view.id, ConstraintSet.TOP)
            constraintSet.connect(view.id, ConstraintSet.TOP, view.id - 1, ConstraintSet.BOTTOM)
        } else {
            // the first component is locked to the Parent top
            constraintSet.connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        }

        // apply all constraints created so far
        constraintSet.applyTo(container)
    }

    /**
     * Event handler when a [RefreshScheduleAdapterEvent] is posted
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshScheduleAdapterEvent(event: RefreshScheduleAdapterEvent) {
        // A nextPos of −1 means there is no next item, and nothing happens.
        if (event.nextPos > -1) {
            val node = event.component.items?.get(event.nextPos)

            // Without an id there is nothing to fetch, so no loader is shown.
            if (node?.id != null) {
                // Show full screen loader view
                postEvent(LoadingEvent(true))

                // A fresh service is created for each event.
                val middlewareRestService = MiddlewareRestService.create()

                // The fetch runs on the io scheduler and its result is delivered on the main
                // thread, because the callback replaces a RecyclerView adapter. The subscription
                // is kept in the field so onDestroyView can pass it to cancelLoadingRequest.
                scheduleSubscription = middlewareRestService.fetchPerformanceDetails(node.id!!)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ nextNode: Node ->
                        postEvent(LoadingEvent(false))

                        // The new schedule adapter receives a one-item list holding only the
                        // fetched node.
                        val nextNodeWithStartTime = arrayListOf<Node>()

                        // the fetched node carries no start time, so it is taken from the selected schedule item
                        nextNode.start = event.component.items?.get(event.nextPos)?.start
                        nextNodeWithStartTime.add(nextNode)

                        // refresh Cuepoint data values
                        postEvent(FetchCuepointDataEvent(nextNode))

                        // refresh schedule recycler view
                        container.allViews.forEach { view ->
                            if (view.id == R.id.schedule_recycler) {
                                (view as RecyclerView).adapter =
                                    SimuliveScheduleRecyclerAdapter(nextNodeWithStartTime)
                            }
                        }
                    }, { error: Throwable ->
                        postEvent(LoadingEvent(false))

                        // The loader is hidden in both the success and the error branch, so a
                        // failed fetch does not leave it on screen.
                        Timber.e("Error fetching performance details in LiveViewModel: ${error.localizedMessage}")
                        error.printStackTrace()
                    })
            }
        }
    }

    /**
     * Event handler when an [Event] is posted
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Event) {
    }

    companion object {
        /**
         * The same keys are written by newInstance and read back in onViewCreated.
         */
        const val ARG_SCREEN_JSON = "arg_screen_json"
        const val ARG_SERVICE_MESSAGES = "arg_service_messages"

        /**
         * Creates and returns a new instance of ContentScreenFragment
         *
         * @param screen the screen covered by this Fragment
         *
         * @param serviceMessages optional list of service messages to embed at the top of the screen
         *
         * @return new instance of [ContentScreenFragment]
         */
        fun newInstance(
            screen: Screen?,
            serviceMessages: ArrayList<ServiceMessage>? = null
        ) : ContentScreenFragment {
            // The arguments Bundle is the only channel to the new fragment. Both the screen and
            // the messages travel as JSON strings, not as objects.
            val fragment = ContentScreenFragment()
            val args = Bundle()
            val messages = arrayListOf<String>()

            // Gson writes a null screen as the text null, which parses back to a null screen and
            // is logged in onViewCreated.
            args.putString(ARG_SCREEN_JSON, Gson().toJson(screen))

            serviceMessages?.forEach {
                messages.add(Gson().toJson(it))
            }

            // A list is always stored, and it is empty when no messages are given. onViewCreated
            // therefore gets an empty list rather than null here.
            args.putStringArrayList(ARG_SERVICE_MESSAGES, messages)

            fragment.arguments = args

            return fragment
        }
    }
}
