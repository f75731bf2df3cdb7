/*
 * Shows the simulive schedule entry that is on air now, plays it in a Brightcove audio/video view
 * from the point the live schedule has reached, and reports listening progress as Tessitura
 * requests. Construction picks the schedule list for the stored time, finds the entry whose window
 * holds now and fetches its performance details. That fetch builds the view model, cast list and
 * colour, then looks up the video by reference id. The loaded video seeks to the stored offset,
 * picks its chapter from cue points and hooks player events. Those events report play, pause,
 * quarter marks and chapters, and on completion fetch the next entry, so entries play one after
 * another. List position, offset and the user's play choice live in the companion object, shared
 * by every instance, and EventBus events keep the view in step with the notification and
 * background player.
 */
package org.selrabex.ui.views

import android.content.Intent
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brightcove.commonfilms.events.ForegroundPlayerFinished
import com.brightcove.commonfilms.events.ForegroundPlayerStarted
import com.brightcove.commonfilms.events.ForegroundPlayerStopped
import com.brightcove.player.edge.Catalog
import com.brightcove.player.edge.CatalogError
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.event.EventType
import com.brightcove.player.model.Video
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.selrabex.LocalPreferences
import org.selrabex.MainActivity.Companion.TESSITURA_SIMULIVE_CHANNEL
import org.selrabex.R
import org.selrabex.constants.PERCENT_25
import org.selrabex.constants.PERCENT_50
import org.selrabex.constants.PERCENT_75
import org.selrabex.constants.SCHEDULE_ITEM_TIMER
import org.selrabex.data.model.Component
import org.selrabex.data.model.CuePoint
import org.selrabex.data.model.Node
import org.selrabex.data.model.TessituraRequest
import org.selrabex.databinding.SimuliveViewBinding
import org.selrabex.event.BackgroundPlayerStopped
import org.selrabex.event.FetchCuepointDataEvent
import org.selrabex.event.LoadingEvent
import org.selrabex.event.NotificationTogglePlayPauseEvent
import org.selrabex.event.PlaybackState
import org.selrabex.event.PostToTessituraEvent
import org.selrabex.event.RefreshScheduleAdapterEvent
import org.selrabex.event.StopSimulivePlaybackEvent
import org.selrabex.event.UpdateComposerLastEvent
import org.selrabex.event.UpdateNotificationEvent
import org.selrabex.event.UpdateScheduleItemComposerLastEvent
import org.selrabex.network.MiddlewareRestService
import org.selrabex.player.BackgroundAudioService
import org.selrabex.ui.adapters.LiveCastListAdapter
import org.selrabex.ui.viewModels.AudioLiveViewModel
import org.selrabex.util.BindingUtil
import org.selrabex.util.getAudioColorByYear
import org.selrabex.util.getCurrentSimuliveList
import org.selrabex.util.parseSimuliveStartEndDate
import org.selrabex.util.postEvent
import org.selrabex.util.registerWithEventBus
import org.selrabex.util.unregisterFromEventBus
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

/**
 * Takes the component whose items form the simulive schedule; the binding is inflated against root
 * with attachToRoot false, so inflation alone does not add it to root.
 */
class SimuliveLiveView(root: ViewGroup, attr: AttributeSet?, val component: Component) :
    ConstraintLayout(root.context, attr) {

    val binding = SimuliveViewBinding.inflate(LayoutInflater.from(root.context), root, false)
    /**
     * Set false on DID_PLAY and true on DID_PAUSE; it is sent with every progress request, and
     * chapter changes are reported only while it is false.
     */
    var tessituraIsStopped = true
    lateinit var viewModel: AudioLiveViewModel
    /**
     * Span of the whole list: the first entry's start and the last entry's end.
     */
    var simuliveStartDate: Date? = null
    var simuliveEndDate: Date? = null
    var currentVideo: Video? = null
    /**
     * 0 until a quarter mark is reached, then 25, 50 or 75 from PROGRESS and 100 on completion;
     * reset to 0 for each new video.
     */
    var tessituraPercentPlayed: Int = 0
    /**
     * Index of the cue point the playback position falls after; null until a cue point has been
     * passed.
     */
    var tessituraChapterId: Int? = null
    /**
     * Moves forward only in steps of at least 10 seconds of position, and jumps to the node's run
     * time on completion.
     */
    var lastProgressRecorded = 0L
    /**
     * True once init found an entry whose window holds the current time; refreshNextAdapter
     * branches on it.
     */
    var isCurrentlyAvailable = false
    private var returningFromCast = false
    /** The player listeners of the video loaded last, by event type, to drop when the next loads. */
    private val listenerTokens = HashMap<String, Int>()

    /**
     * Shared by every instance, so a new view starts from the list, position, offset and play
     * choice left by the one before.
     */
    companion object {
        // init reads this before any window check refreshes it, so the list is chosen by the time
        // stored last.
        var currentDT = Calendar.getInstance()
        var currentList = ArrayList<Node>()
        var currentItemPos = 0
        // Milliseconds from the start of the window checked last to now; negative when now is
        // before that start. Example: start 20:00:00, now 20:05:30 gives 330000, the seek
        // position.
        var videoStartTime = 0L
        // Set true when the user presses play and false when they pause; while true, each newly
        // loaded video starts by itself.
        var initPlayback = false

        /**
         * Stores how far into the simulive the current time is in [videoStartTime]
         * and returns whether the current time lies between [start] and [end].
         */
        fun getWithinSimuliveWindow(start: Date?, end: Date?): Boolean {
            // Both bounds are strict, so a time exactly on the start or end is outside the window,
            // though the offset is still stored.
            currentDT = Calendar.getInstance()
            videoStartTime = currentDT.timeInMillis -
                (start?.time ?: 0L)
            return currentDT.time.after(start) && currentDT.time.before(end)
        }
    }

    init {
        // The list must hold at least one entry: first() and last() below throw on an empty list.
        currentList = getCurrentSimuliveList(component, currentDT.time)
        simuliveStartDate = parseSimuliveStartEndDate(currentList.first().start)
        simuliveEndDate = parseSimuliveStartEndDate(currentList.last().end)

        // The loop stops checking at the first match, so videoStartTime keeps that entry's offset.
        currentList.forEachIndexed { index, node ->
            if (!isCurrentlyAvailable && node.start != null && node.end != null) {
                val startDate = parseSimuliveStartEndDate(node.start)
                val endDate = parseSimuliveStartEndDate(node.end)
                if (getWithinSimuliveWindow(startDate, endDate)) {
                    currentItemPos = index
                    val performanceId = currentList[currentItemPos].id
                    if (performanceId != null) {
                        // The fetch completes later on the main thread; until then viewModel is
                        // not set and no video is loaded.
                        fetchPerformanceDetails(performanceId)
                    }
                    isCurrentlyAvailable = true
                }
            }
        }

        if (!isCurrentlyAvailable) {
            AudioLiveViewModel(component, Node(), resources)
        }

        // Runs once here with the outcome of the loop, and again after each performance fetch.
        refreshNextAdapter()
        // From here the @Subscribe methods receive events; onStopSimulivePlayback drops the
        // registration once the view is detached.
        registerWithEventBus(this)

        if (!returningFromCast) {
            Timber.d("ForegroundPlayer Started")
            EventBus.getDefault().post(ForegroundPlayerStarted())
        } else {
            returningFromCast = false
        }
    }

    fun fetchPerformanceDetails(id: String) {
        // The loading indicator is shown before the request and hidden in both the success and the
        // error path.
        postEvent(LoadingEvent(true))
        MiddlewareRestService.create()
            .fetchPerformanceDetails(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ node ->
                postEvent(LoadingEvent(false))
                // The schedule entry's window is copied onto the fetched node, because the play
                // button checks the node's own start and end.
                node.start = currentList[currentItemPos].start
                node.end = currentList[currentItemPos].end
                // The view model of the entry before takes no more events.
                unregisterFromEventBus(binding.viewModel)
                // A new view model per entry; the next fetch unregisters it through
                // binding.viewModel before replacing it.
                viewModel = AudioLiveViewModel(component, node, resources)
                registerWithEventBus(viewModel)
                binding.viewModel = viewModel
                refreshNextAdapter()
                setImageBGColor(node)
                setUpCastList(node)
                // false selects the playback path of fetchVideo rather than the composer lookup.
                fetchVideo(node, false)
            }) { error ->
                postEvent(LoadingEvent(false))
                Timber.e("Error fetching performance details in LiveViewModel: ${error.localizedMessage}")
                error.printStackTrace()
            }
    }

    /**
     * Refresh the adapter position by 1 when the next piece comes on
     * if no next piece in range is found to be on within the current component
     * then set to -1 (no upcoming simulives)
     */
    fun refreshNextAdapter() {
        // With nothing on air and more component items than list entries, after
        // SCHEDULE_ITEM_TIMER the live view hides and the schedule points just past the list (5
        // items, 3 in the list: position 3). When the first two conditions hold, component.items
        // must not be null, as !! throws otherwise.
        if (!isCurrentlyAvailable && currentList.isNotEmpty() && component.items?.size!! > currentList.size) {
            Handler(Looper.getMainLooper()).postDelayed({
                binding.liveView.visibility = View.GONE
                postEvent(RefreshScheduleAdapterEvent(component, currentList.lastIndex + 1))
            }, SCHEDULE_ITEM_TIMER)
        } else if (isCurrentlyAvailable && currentList.isNotEmpty() && component.items?.size!! >= currentList.size) {
            binding.liveView.visibility = View.VISIBLE
            postEvent(RefreshScheduleAdapterEvent(component, currentItemPos + 1))
        } else {
            binding.liveView.visibility = GONE
            // -1 tells the schedule there is no upcoming simulive.
            postEvent(RefreshScheduleAdapterEvent(component,-1))
        }
    }

    fun setImageBGColor(node: Node) {
        binding.liveImage.setBackgroundColor(getAudioColorByYear(node, binding.liveImage.context))
    }

    fun setUpCastList(node: Node) {
        if (!node.cast.isNullOrEmpty()) {
            binding.castCreativeList.apply {
                layoutManager = LinearLayoutManager(this@SimuliveLiveView.rootView.context, RecyclerView.VERTICAL, false)
                adapter = LiveCastListAdapter(node.cast!!)
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        // Spacing below each cast row comes from a dimension resource, truncated
                        // to whole pixels.
                        outRect.bottom = this@SimuliveLiveView.resources.getDimension(R.dimen.live_view_cast_list_item_spacing).toInt()
                    }
                })
                // Halts any scroll already running on the list.
                stopScroll()
            }
        }
    }

    fun postToTessitura() {
        // Built from the current fields; the session key is null when no user info is stored.
        val request = TessituraRequest(
            TESSITURA_SIMULIVE_CHANNEL,
            LocalPreferences.getUserInfo()?.data?.sessionKey,
            currentVideo?.referenceId,
            tessituraChapterId,
            tessituraPercentPlayed,
            tessituraIsStopped,
            true
        )

        if (request.percentPlayed == 0) {
            // A 0 percentage is replaced in this request only by position over duration. Example:
            // 90000 ms of 600000 ms gives 15; tessituraPercentPlayed stays 0.
            request.percentPlayed = ((binding.audioVideoView.currentPositionLong.toDouble() / binding.audioVideoView.currentVideo.durationLong) * 100).toLong().toInt()
        }
        postEvent(PostToTessituraEvent(request))
    }

    /**
     * With forCuepointData true it only posts composer names for a schedule item; with false it
     * loads, seeks and plays the video. An empty or null extId does nothing.
     */
    fun fetchVideo(node: Node, forCuepointData: Boolean) {
        if (!node.extId.isNullOrEmpty()) {
            postEvent(LoadingEvent(true))
            // A catalog is built per call on the view's event emitter, so the video found is
            // delivered to this player.
            val catalog = Catalog.Builder(binding.audioVideoView.eventEmitter, "YOUR_ACCOUNT_ID")
                .setPolicy("YOUR_POLICY_KEY")
                .build()

            catalog.findVideoByReferenceID(node.extId!!, object  : VideoListener() {
                override fun onVideo(video: Video) {
                    postEvent(LoadingEvent(false))
                    if (forCuepointData) {
                        // Posts once per creative whose role is COMPOSER, so a node with several
                        // composers posts several events.
                        node.cast?.forEach { creative ->
                            if (creative.role.equals("COMPOSER")) {
                                postEvent(UpdateScheduleItemComposerLastEvent(creative.person?.sort))
                            }
                        }
                    } else {
                        Timber.d("live view playing video with id ${video.id}")
                        currentVideo = video
                        // Progress and chapter are reported afresh for each video.
                        tessituraPercentPlayed = 0
                        tessituraChapterId = null
                        binding.audioVideoView.playback.notification.config = null
                        binding.audioVideoView.add(video)
                        // Points the schedule at the entry after the one now loading.
                        postEvent(RefreshScheduleAdapterEvent(component, currentItemPos + 1))

                        var currentCuePoint = 0
                        // videoStartTime holds the offset from the last window check, made in init
                        // or by the play button.
                        binding.audioVideoView.seekTo(videoStartTime)

                        // Picks the cue point the offset falls after. Example: cue points at 0,
                        // 120000 and 300000 with offset 200000 pick index 1. An offset before the
                        // first cue point, or exactly on one, matches nothing, leaving 0 and a
                        // null chapter.
                        video.cuePoints.forEachIndexed { index, _ ->
                            if (index + 1 < video.cuePoints.size &&
                                video.cuePoints[index].positionLong < videoStartTime
                                && video.cuePoints[index + 1].positionLong > videoStartTime
                            ) {
                                currentCuePoint = index
                                tessituraChapterId = index
                            } else if (index + 1 >= video.cuePoints.size && video.cuePoints[index].positionLong < videoStartTime) {
                                currentCuePoint = video.cuePoints.lastIndex
                                tessituraChapterId = video.cuePoints.lastIndex
                            }
                        }

                        node.cast?.forEach { creative ->
                            if (creative.role.equals("COMPOSER")) {
                                postEvent(UpdateComposerLastEvent(creative.person?.sort))
                            }
                        }
                        // Fills the sub header and featured artists from the chosen cue point.
                        getCuePointData(video, currentCuePoint)

                        // Starts only if the user had already pressed play; otherwise the video
                        // waits at the seek position.
                        if (initPlayback)
                            binding.audioVideoView.start()

                        // The background audio service is started each time a video loads.
                        Intent(context, BackgroundAudioService::class.java).also {
                            context.startService(it)
                        }

                        // The listeners added for the video before are dropped, so each event is
                        // handled once, for this video.
                        listenerTokens.forEach { (type, token) -> binding.audioVideoView.eventEmitter.off(type, token) }
                        // Shows the pause icon; when the user started playback, posts the
                        // foreground event with the video name as both titles and its poster
                        // image, then reports playing.
                        listenerTokens[EventType.DID_PLAY] = binding.audioVideoView.eventEmitter.on(EventType.DID_PLAY) {
                            BindingUtil.setImageDrawable(binding.playButton, R.drawable.ic_pause_live)
                            if (initPlayback)
                                postEvent(video.name?.let {videoName ->
                                    ForegroundPlayerStopped(
                                        binding.audioVideoView,
                                        videoName,
                                        videoName,
                                        video.posterImage.toString()
                                    )
                                })

                            tessituraIsStopped = false
                            postToTessitura()
                        }

                        // Shows the play icon, refreshes the notification and reports the stop.
                        listenerTokens[EventType.DID_PAUSE] = binding.audioVideoView.eventEmitter.on(EventType.DID_PAUSE) {
                            BindingUtil.setImageDrawable(binding.playButton, R.drawable.ic_play_live)
                            postEvent(UpdateNotificationEvent())
                            tessituraIsStopped = true
                            postToTessitura()
                        }

                        // Reports 100% and the last chapter, then moves to the next entry.
                        // Example: with 3 entries, completing entry 1 fetches entry 2 and points
                        // the schedule at 2; completing entry 2 stops playback. A next entry
                        // without an id still advances the position, but nothing is fetched.
                        listenerTokens[EventType.COMPLETED] = binding.audioVideoView.eventEmitter.on(EventType.COMPLETED) {
                            lastProgressRecorded = node.runTime ?: 0
                            tessituraPercentPlayed = 100
                            tessituraChapterId = video.cuePoints.lastIndex
                            postToTessitura()
                            if (currentList.isNotEmpty() && currentItemPos < currentList.lastIndex) {
                                currentItemPos++
                                if ((currentList[currentItemPos]).id != null) {
                                    val performanceId = currentList[currentItemPos].id
                                    fetchPerformanceDetails(performanceId!!)
                                }
                            } else {
                                binding.audioVideoView.stopPlayback()
                            }
                            postEvent(RefreshScheduleAdapterEvent(component, currentItemPos))
                        }

                        // Recomputes the chapter from the live position using the same rule as at
                        // load: last cue point below the position whose successor is above it, or
                        // the final one.
                        listenerTokens[EventType.CUE_POINT] = binding.audioVideoView.eventEmitter.on(EventType.CUE_POINT) {
                            video.cuePoints.forEachIndexed { index, cuePoint ->
                                if (cuePoint.positionLong < (binding.audioVideoView.currentPositionLong ?: 0)
                                    && (index + 1 >= video.cuePoints.size || video.cuePoints[index + 1].positionLong > (binding.audioVideoView.currentPositionLong ?: 0))
                                ) {
                                    currentCuePoint = index
                                    tessituraChapterId = index
                                }
                            }
                            // Chapter changes are reported only while playing.
                            if (!tessituraIsStopped) {
                                postToTessitura()
                            }
                            getCuePointData(video, currentCuePoint)
                        }

                        listenerTokens[EventType.PROGRESS] = binding.audioVideoView.eventEmitter.on(EventType.PROGRESS) {
                            if (binding.audioVideoView.currentPositionLong - lastProgressRecorded >= 10000) {
                                lastProgressRecorded = binding.audioVideoView.currentPositionLong
                            }
                            // Quarter marks compare whole seconds with integer division. Example:
                            // a 602 s video marks 150, 301 and 450 s. Every PROGRESS inside that
                            // second matches, and the percentage check posts each mark once.
                            val seconds = TimeUnit.MILLISECONDS.toSeconds(binding.audioVideoView.currentPositionLong)
                            if (seconds == (TimeUnit.MILLISECONDS.toSeconds(binding.audioVideoView.currentVideo.durationLong) / 4)) {
                                if (tessituraPercentPlayed != PERCENT_25) {
                                    tessituraPercentPlayed = PERCENT_25
                                    postToTessitura()
                                }
                            } else if (seconds == (TimeUnit.MILLISECONDS.toSeconds(binding.audioVideoView.currentVideo.durationLong) / 2)) {
                                if (tessituraPercentPlayed != PERCENT_50) {
                                    tessituraPercentPlayed = PERCENT_50
                                    postToTessitura()
                                }
                            } else if (seconds == ((TimeUnit.MILLISECONDS.toSeconds(binding.audioVideoView.currentVideo.durationLong) / 4) * 3)) {
                                if (tessituraPercentPlayed != PERCENT_75) {
                                    tessituraPercentPlayed = PERCENT_75
                                    postToTessitura()
                                }
                            }
                        }

                        binding.playButton.setOnClickListener {
                            // Starts only when not playing and the node's window holds now; that
                            // check also refreshes videoStartTime, so playback joins the schedule
                            // live. Example: window 20:00–20:45, pressed at 20:10, seeks to
                            // 600000. Otherwise it pauses, even outside the window.
                            if (!binding.audioVideoView.isPlaying && getWithinSimuliveWindow(
                                    parseSimuliveStartEndDate(node.start),
                                    parseSimuliveStartEndDate(node.end)
                                )
                            ) {
                                binding.audioVideoView.seekTo(videoStartTime)
                                binding.audioVideoView.start()
                                initPlayback = true
                            } else {
                                binding.audioVideoView.pause()
                                initPlayback = false
                            }
                        }
                    }
                }

                override fun onError(errors: MutableList<CatalogError>) {
                    super.onError(errors)
                    Timber.e("Error fetching video with id: ${node.extId}: $errors")
                    postEvent(LoadingEvent(false))
                }
            } )
        }
    }

    fun getCuePointData(video: Video, cpStart: Int) {
        // A video without cue points has no chapter data to show.
        val cuePoint = CuePoint.fromBrightcoveCuePoint(video.cuePoints.getOrNull(cpStart) ?: return)
        // The cue point's name is shown first; a title in its metadata replaces it.
        cuePoint.name?.let { viewModel.setSubHeaderText(it) }
        cuePoint.metadata?.let { metadata ->
            val split = metadata.split("|")
            split.forEach {
                if (it.contains("artists")) {
                    val artistsSplit = it.split("=")
                    viewModel.setFeaturedArtists(artistsSplit[1])
                } else if (it.contains("title")) {
                    val titleSplit = it.split("=")
                    viewModel.setSubHeaderText(titleSplit[1])
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNotificationTogglePlayPause(event: NotificationTogglePlayPauseEvent) {
        // Only the icon follows the notification; the player itself is not started or paused here.
        if (event.play) {
            BindingUtil.setImageDrawable(binding.playButton, R.drawable.ic_pause_live)
        } else {
            BindingUtil.setImageDrawable(binding.playButton, R.drawable.ic_play_live)
        }
    }

    /**
     * With no thread mode, EventBus runs this on the posting thread. PAUSED only moves the view to
     * the background player's position, COMPLETED posts the finish event, and RESUMED starts
     * playback.
     */
    @Subscribe
    fun onBackgroundPlayerStopped(event: BackgroundPlayerStopped) {
        if (event.state == PlaybackState.COMPLETED) {
            Timber.d("video completed in the background, closing player")
            shutdown()
        } else if(event.state == PlaybackState.RESUMED) {
            binding.audioVideoView.start()
        }
        else if(event.state == PlaybackState.PAUSED) {
            binding.audioVideoView.seekTo(event.currentPosition)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStopSimulivePlayback(event: StopSimulivePlaybackEvent) {
        // Playback stops on every such event, attached or not.
        binding.audioVideoView.stopPlayback()
        // Once detached, the screen that showed this view is gone: the view and its view model
        // take no more events.
        if (!binding.root.isAttachedToWindow) {
            unregisterFromEventBus(this)
            unregisterFromEventBus(binding.viewModel)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFetchCuepointData(event: FetchCuepointDataEvent) {
        // Only composer names are posted; the current video and its listeners are left unchanged.
        fetchVideo(event.node, true)
    }

    private fun shutdown() {
        Timber.d("ForegroundPlayer Stopped")
        // Only posts the finish event; this view keeps its registrations and player state.
        EventBus.getDefault().post(ForegroundPlayerFinished())
    }
}
