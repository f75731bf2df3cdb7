/*
 * Shows one performance's video detail screen: a Brightcove player, a track list built from the
 * video's cue points, download controls and cast support. onViewCreated reads the Node JSON from
 * the arguments; online it fetches fresh details, then runs authorizeUser, then setUpWithNode,
 * while offline it goes straight to setUpWithNode. setUpWithNode hands off to checkOfflineVideo,
 * which plays a downloaded copy if the offline catalog has one and otherwise lets fetchVideo load
 * it from the online catalog; both paths end in addVideo. Player events feed two reporting paths
 * that share the fragment's fields: postPlayerProgress saves the position to the middleware, and
 * postToTessitura posts chapter, percent and play state on the event bus. Event-bus handlers,
 * registered only between onStart and onStop, drive seeking, playback blocking and track-list
 * scrolling.
 */
package org.selrabex.ui.fragments

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brightcove.backer.bgs.offline.sdk.BR
import com.brightcove.backer.bgs.offline.sdk.BaseDownloadViewModel
import com.brightcove.backer.bgs.offline.sdk.DatabaseQueryListener
import com.brightcove.backer.bgs.offline.sdk.database.OfflineDownloadInfo
import com.brightcove.backer.bgs.offline.sdk.downloadVideoByReferenceId
import com.brightcove.backer.bgs.offline.sdk.downloadImage
import com.brightcove.backer.bgs.offline.sdk.resumeDownload
import com.brightcove.backer.bgs.offline.sdk.getOfflineDownloadInfo
import com.brightcove.cast.GoogleCastComponent
import com.brightcove.cast.model.BrightcoveCastCustomData
import com.brightcove.cast.model.CustomData
import com.brightcove.player.edge.Catalog
import com.brightcove.player.edge.CatalogError
import com.brightcove.player.edge.OfflineCatalog
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.event.EventType
import com.brightcove.player.model.Video
import com.brightcove.player.util.LifecycleUtil
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.google.gson.Gson

import okhttp3.ResponseBody

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import org.selrabex.LocalPreferences
import org.selrabex.MainActivity
import org.selrabex.R
import org.selrabex.constants.CUE_POINT_METADATA_FREE_PREVIEW
import org.selrabex.constants.HD
import org.selrabex.constants.OFFLINE_EXTRA_HAS_AD
import org.selrabex.constants.OFFLINE_EXTRA_HAS_CC
import org.selrabex.constants.OFFLINE_EXTRA_IMAGE_URL
import org.selrabex.constants.OFFLINE_EXTRA_IS_HD
import org.selrabex.constants.OFFLINE_EXTRA_NODE_JSON
import org.selrabex.constants.OFFLINE_EXTRA_PERFORMANCE_DATE
import org.selrabex.constants.PERCENT_25
import org.selrabex.constants.PERCENT_50
import org.selrabex.constants.PERCENT_75
import org.selrabex.constants.POST_ROLL
import org.selrabex.constants.PRE_ROLL
import org.selrabex.data.model.CuePoint
import org.selrabex.data.model.MWEvent
import org.selrabex.data.model.MWEventData
import org.selrabex.data.model.Node
import org.selrabex.data.model.TessituraRequest
import org.selrabex.databinding.DownloadActionDialogBinding
import org.selrabex.databinding.VideoDetailBinding
import org.selrabex.downloads.DownloadActionDialogViewModel
import org.selrabex.downloads.DownloadViewModel
import org.selrabex.event.BlockPlaybackEvent
import org.selrabex.event.LoadingEvent
import org.selrabex.event.PostToTessituraEvent
import org.selrabex.event.ProgressUpdateEvent
import org.selrabex.event.SelectCuePointEvent
import org.selrabex.event.ShowSubscribeEvent
import org.selrabex.event.TogglePlayerFullScreenEvent
import org.selrabex.event.TrackItemClickEvent
import org.selrabex.network.MiddlewareRestService
import org.selrabex.player.CustomMediaController
import org.selrabex.ui.adapters.TrackListAdapter
import org.selrabex.ui.adapters.TrackListItemViewHolder
import org.selrabex.ui.viewModels.VideoDetailViewModel
import org.selrabex.util.cancelLoadingRequest
import org.selrabex.util.postEvent
import org.selrabex.util.registerWithEventBus
import org.selrabex.util.unregisterFromEventBus
import org.selrabex.util.getAudioColorByYear

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import timber.log.Timber

import java.util.concurrent.TimeUnit

/**
 * The fragment's own fields hold all of the screen's state, so every player callback, network
 * callback and event handler reads and writes the same values on the main thread.
 */
class VideoDetailFragment : Fragment() {
    var videoDetailViewModel: VideoDetailViewModel? = null
    /**
     * Stays null until setUpWithNode runs. On the online path that happens only after two network
     * calls, so the first onStart and onStop find it null and skip it.
     */
    var downloadViewModel: DownloadViewModel? = null
    /**
     * The Video passed to addVideo; postToTessitura reads its referenceId, so reports sent before
     * a video is added carry a null reference.
     */
    var currentVideo: Video? = null
    /**
     * Replaced by the fetched details on the online path, so later steps see the server's copy
     * rather than the argument JSON.
     */
    var node: Node? = null
    lateinit var lifecycleUtil: LifecycleUtil
    lateinit var googleCastComponent: GoogleCastComponent
    lateinit var customMediaController: CustomMediaController
    /**
     * Layout sizes saved once in onViewCreated; leaving full screen and a configuration change
     * both restore these exact values.
     */
    var initialPlayerWidth = 0
    var initialPlayerHeight = 0
    /**
     * Position of the last progress report, in the same milliseconds as
     * videoView.currentPositionLong; PROGRESS reports only after moving at least
     * PROGRESS_REPORT_INTERVAL_MILLIS past it.
     */
    var lastProgressRecorded: Long = 0
    /**
     * Adapter position of the selected cue point, set by onSelectCuePointEvent and sent with every
     * postToTessitura request.
     */
    var tessituraChapterId = 0
    /**
     * Last milestone reported. While it is 0, postToTessitura computes the percent from the live
     * position instead.
     */
    var tessituraPercentPlayed = 0
    /**
     * Starts true so that onSelectCuePointEvent sends nothing before the first PLAY event.
     */
    var tessituraIsStopped = true
    var userAuthorized = true // true until false is determined
    /**
     * Holds whichever request was started last: the details request is replaced by the authorize
     * request once the details arrive, and onDestroy cancels only the one held here.
     */
    var subscription: Subscription? = null

    lateinit var binding: VideoDetailBinding
    /**
     * Each new view gets a fresh VideoDetailViewModel bound into the layout; the node is copied
     * into it later, by onViewCreated and by setUpWithNode.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VideoDetailBinding.inflate(inflater, container, false)

        videoDetailViewModel = VideoDetailViewModel()
        binding.viewModel = videoDetailViewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lateinit views at the bottom of the class are assigned here, so every other
        // lifecycle method and callback depends on onViewCreated having run first.
        videoView = binding.videoView
        trackListRecycler = binding.trackListRecycler

        // LinkMovementMethod makes links inside these text views clickable.
        binding.synopsis.movementMethod = LinkMovementMethod.getInstance()
        binding.seeAtMet.movementMethod = LinkMovementMethod.getInstance()
        binding.shop.movementMethod = LinkMovementMethod.getInstance()

        // Sets a 16:9 player from the full screen width; a 1080 px wide display gives 1080 * 9 /
        // 16 = 607 px.
        videoView.layoutParams.height = Resources.getSystem().displayMetrics.widthPixels * 9 / 16
        videoView.visibility = View.VISIBLE
        videoView.requestLayout()
        initialPlayerWidth = videoView.layoutParams.width
        initialPlayerHeight = videoView.layoutParams.height
        videoView.eventEmitter.on(EventType.DID_ENTER_FULL_SCREEN) { postEvent(TogglePlayerFullScreenEvent(true)) }
        // The player may have resized itself for full screen, so the saved size is put back and a
        // re-layout requested.
        videoView.eventEmitter.on(EventType.DID_EXIT_FULL_SCREEN) {
            postEvent(TogglePlayerFullScreenEvent(false))
            videoView.layoutParams.width = initialPlayerWidth
            videoView.layoutParams.height = initialPlayerHeight
            videoView.requestLayout()
        }
        videoView.eventEmitter.on(EventType.PROGRESS) {
            // With last = 0, a PROGRESS at 10,400 ms posts and sets last to 10,400; the next post
            // waits until 20,400 ms or later.
            if (videoView.currentPositionLong - lastProgressRecorded >= PROGRESS_REPORT_INTERVAL_MILLIS) {
                postPlayerProgress(videoView.currentPositionLong)
                lastProgressRecorded = videoView.currentPositionLong
            }
            // Compares whole seconds. For a 3,600,000 ms video, 25% matches inside second 900, 50%
            // at 3600 / 2 = 1800 and 75% at 3600 / 4 * 3 = 2700. The guards stop repeat posts
            // while the position stays in that second.
            if (TimeUnit.MILLISECONDS.toSeconds(videoView.currentPositionLong) == TimeUnit.MILLISECONDS.toSeconds(videoView.currentVideo.durationLong / 4)) {
                if (tessituraPercentPlayed != PERCENT_25) {
                    tessituraPercentPlayed = PERCENT_25
                    postToTessitura()
                }
            } else if (TimeUnit.MILLISECONDS.toSeconds(videoView.currentPositionLong) == TimeUnit.MILLISECONDS.toSeconds(
                    videoView.currentVideo.durationLong
                ) / 2
            ) {
                if (tessituraPercentPlayed != PERCENT_50) {
                    tessituraPercentPlayed = PERCENT_50
                    postToTessitura()
                }
            } else if (TimeUnit.MILLISECONDS.toSeconds(videoView.currentPositionLong) == TimeUnit.MILLISECONDS.toSeconds(
                    videoView.currentVideo.durationLong
                ) / 4 * 3
            ) {
                if (tessituraPercentPlayed != PERCENT_75) {
                    tessituraPercentPlayed = PERCENT_75
                    postToTessitura()
                }
            }
        }
        videoView.eventEmitter.on(EventType.COMPLETED) {
            // runTime is posted as the final position when present, and lastProgressRecorded jumps
            // to it (or 0) so the interval check starts from there.
            if (node?.runTime != null) {
                postPlayerProgress(node?.runTime ?: 0L)
            }
            lastProgressRecorded = (node?.runTime ?: 0L)
            // Set to 100 directly so postToTessitura does not recompute the percent from the
            // position.
            tessituraPercentPlayed = 100
            postToTessitura()
        }

        // PLAY and PAUSE each flip tessituraIsStopped before posting, so the request carries the
        // new play state.
        videoView.eventEmitter.on(EventType.PLAY) {
            tessituraIsStopped = false
            postToTessitura()
        }
        videoView.eventEmitter.on(EventType.PAUSE) {
            tessituraIsStopped = true
            postToTessitura()
        }
        // LifecycleUtil receives the fragment's lifecycle calls below; onCreateView must come
        // before the fragmentOn* calls in onStart and later.
        lifecycleUtil = LifecycleUtil(videoView)
        lifecycleUtil.onCreateView(savedInstanceState, this)
        customMediaController = CustomMediaController(videoView)
        videoView.setMediaController(customMediaController)

        //Retrieve the offline flag and node info from the arguments
        val bundle = arguments
        // A missing bundle or key counts as online.
        val isOffline = bundle?.getBoolean(EXTRA_IS_OFFLINE) ?: false
        val jsonNode = bundle?.getString(EXTRA_NODE_JSON)

        // Custom data sent with cast sessions, so a receiver can request the video with these
        // account and policy values.
        val castCustomData: CustomData? = BrightcoveCastCustomData.Builder(requireContext())
            .setAccountId("YOUR_ACCOUNT_ID")
            .setPolicyKey("YOUR_POLICY_KEY")
            .setApplicationId("org.selrabex")
            .build()

        googleCastComponent = GoogleCastComponent.Builder(videoView.eventEmitter, requireContext())
            .setAutoPlay(true)
            .setEnableCustomData(true)
            .setCustomData(castCustomData).build()

        try {
            // With no node argument jsonNode is null; Gson returns null for a null string, so node
            // stays null and both branches do nothing beyond logging.
            node = Gson().fromJson(jsonNode, Node::class.java)
            videoDetailViewModel?.node = node

            // Offline skips the network: userAuthorized keeps its initial true and setUpWithNode
            // works from the argument node.
            if (isOffline) {
                setUpWithNode()
            } else {
                if (node?.id != null) {
                    postEvent(LoadingEvent(true))
                    // Fetches fresh details on an IO thread and handles the result on the main
                    // thread; the spinner is turned off in both the success and error paths.
                    subscription = MiddlewareRestService.create().fetchPerformanceDetails(
                        node?.id!!
                    ).subscribeOn(Schedulers.io()).observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribe({ details: Node? ->
                        postEvent(LoadingEvent(false))
                        node = details
                        // On error, authorizeUser never runs and setUpWithNode is never called, so
                        // no video is loaded.
                        authorizeUser()
                    }, { throwable: Throwable ->
                        postEvent(LoadingEvent(false))
                        Timber.e("Error fetching performance details: " + throwable.localizedMessage)
                        throwable.printStackTrace()
                    })
                }
                // The subscription is set only when node.id existed, so null here means no request
                // was made.
                if (subscription == null) {
                    Timber.e("no performanceId on video detail screen")
                }
            }
        } catch (e: Exception) {
            Timber.e("Exception parsing nodeJson in video detail screen: " + e.localizedMessage)
            e.printStackTrace()
        }
    }

    override fun onStart() {
        super.onStart()
        lifecycleUtil.fragmentOnStart()
        registerWithEventBus(this)
        downloadViewModel?.onStart()
    }

    override fun onResume() {
        super.onResume()
        lifecycleUtil.fragmentOnResume()
    }

    override fun onPause() {
        super.onPause()
        lifecycleUtil.fragmentOnPause()
    }

    override fun onStop() {
        super.onStop()
        // Only while playing, so a position between two interval reports is still saved when the
        // screen leaves view.
        if (videoView.isPlaying) {
            postPlayerProgress(videoView.currentPositionLong)
        }
        lifecycleUtil.fragmentOnStop()
        // Event-bus handlers below receive events only while the fragment is started.
        unregisterFromEventBus(this)
        downloadViewModel?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleUtil.fragmentOnDestroy()
        // Leaving drops a details or authorize request still running, and the spinner with it.
        cancelLoadingRequest(subscription)
        // Playback is stopped and the player cleared after the lifecycle helper is told, and
        // listeners get a final full-screen false so they do not stay in full-screen mode.
        videoView.stopPlayback()
        videoView.clear()
        postEvent(TogglePlayerFullScreenEvent(false))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        lifecycleUtil.fragmentOnSaveInstanceState(outState)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // In full screen the player manages its own size; otherwise the saved portrait size is put
        // back.
        if (videoView.isFullScreen) {
            return
        }
        videoView.layoutParams.width = initialPlayerWidth
        videoView.layoutParams.height = initialPlayerHeight
        videoView.requestLayout()
    }

    /**
     * Without extId nothing happens, so setUpWithNode is never called on the online path and no
     * video loads.
     */
    fun authorizeUser() {
        if (node?.extId != null) {
            val mwService = MiddlewareRestService.create()
            subscription = mwService.authorizeUserForId(
                node?.extId!!,
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ body: ResponseBody? ->
                    userAuthorized = true
                    setUpWithNode()
                }) { e: Throwable? ->
                    userAuthorized = false
                    setUpWithNode()
                }
        }
    }

    /**
     * Binds the node to the detail and download view models, tints the overlay for the
     * performance, then starts the video lookup; with a null node it does nothing.
     */
    fun setUpWithNode() {
        if (node != null) {
            videoDetailViewModel?.node = node
            // BR._all tells data binding every property of the view model may have changed.
            videoDetailViewModel?.notifyPropertyChanged(BR._all)
            downloadViewModel = DownloadViewModel(node!!, downloadClickListener)
            binding.downloadView.viewModel = downloadViewModel
            binding.playerOverlayBackground
                .setBackgroundColor(getAudioColorByYear(node!!, binding.playerOverlayBackground.context))
            checkOfflineVideo()
        }
    }

    /**
     * Builds the track list from the video's cue points and returns whether playback at position
     * falls inside a free preview. With no cue points it resets the controller and returns false.
     */
    fun setUpTrackList(video: Video?, position: Long): Boolean {
        var shouldPlayVideo = false
        if (video?.cuePoints == null || video.cuePoints.isEmpty()) {
            customMediaController.onCuePointSelected(0, 0)
        } else {
            val cuePoints = ArrayList<CuePoint>()
            try {
                var index = 0
                var initiallySelectedIndex = 0
                for (cuePoint in video.cuePoints) {
                    Timber.d("CuePoint[%s] = %s", index, cuePoint)
                    Timber.d("CuePoint properties[%s] = %s", index, cuePoint.properties)
                    val mwcp = CuePoint.fromBrightcoveCuePoint(cuePoint)
                    // Cue points whose name contains PRE_ROLL or POST_ROLL, or that have no name,
                    // are left out of the list, but they still take part in the position check
                    // below.
                    if (mwcp.name != null && !mwcp.name!!.contains(PRE_ROLL) && mwcp.name != null
                        && !mwcp.name!!.contains(POST_ROLL)
                    ) {
                        cuePoints.add(mwcp)
                    }
                    // The last cue point in SDK order at or before the position wins. A null time
                    // counts as 0.
                    if (position >= (mwcp.time ?: 0L)) {
                        // Points at the last list entry added so far. Example: cues [pre-roll at
                        // 0, A at 0, B at 60,000] with position 90,000 select index 1 (B); a match
                        // before any entry is added yields maxOf(-1, 0) = 0.
                        initiallySelectedIndex = maxOf(cuePoints.lastIndex, 0)
                        // Taken from the last cue at or before the position, even one left out of
                        // the list.
                        shouldPlayVideo = mwcp.isFreePreview()
                    }
                    index += 1
                }

                // Setup the RecyclerView
                trackListRecycler.layoutManager = LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.VERTICAL, false)
                // The adapter receives userAuthorized as it stands now, so this must run after
                // authorizeUser has settled it.
                trackListRecycler.adapter = TrackListAdapter(
                    cuePoints, userAuthorized,
                    initiallySelectedIndex
                )
            } catch (e: Exception) {
                Timber.e("Error processing SDK cue points: " + e.localizedMessage)
                e.printStackTrace()
                // just to reset if there is some weird failure
                customMediaController.onCuePointSelected(0, 0)
            }
        }
        trackListRecycler.stopScroll()
        return shouldPlayVideo
    }

    /**
     * Looks up the download record for extId; a record with an asset id found in the offline
     * catalog plays from local storage, and every other outcome falls back to fetchVideo.
     */
    fun checkOfflineVideo() {
        if (node?.extId == null) return

        getOfflineDownloadInfo(node?.extId!!,
                object : DatabaseQueryListener<OfflineDownloadInfo?> {
                    override fun onResult(offlineDownloadInfo: OfflineDownloadInfo?) {
                        val downloadedVideo: Video?
                        if (!offlineDownloadInfo?.videoCloudAssetId.isNullOrEmpty()) {
                            val offlineCatalog = OfflineCatalog.Builder(requireContext(),
                                videoView.eventEmitter, "YOUR_ACCOUNT_ID")
                                .setPolicy("YOUR_POLICY_KEY").build()
                            downloadedVideo = offlineCatalog.findOfflineVideoById(offlineDownloadInfo!!.videoCloudAssetId)

                            if (downloadedVideo != null) {
                                addVideo(downloadedVideo)
                            } else {
                                // if the video wasn't available, then fetch it
                                fetchVideo()
                            }
                        } else {
                            // if the offline download info wasn't available, then fetch video
                            fetchVideo()
                        }
                    }
                })
    }

    /**
     * Requests the video by reference id from the online catalog; an empty or null extId does
     * nothing and shows no spinner.
     */
    fun fetchVideo() {
        if (node?.extId != null && node?.extId!!.isNotEmpty()) {
            postEvent(LoadingEvent(true))
            val catalog = Catalog.Builder(videoView.eventEmitter,
                "YOUR_ACCOUNT_ID").setPolicy("YOUR_POLICY_KEY").build()

            catalog.findVideoByReferenceID(node!!.extId!!,
                object : VideoListener() {
                    override fun onVideo(video: Video) {
                        postEvent(LoadingEvent(false))
                        addVideo(video)
                    }

                    override fun onError(errors: List<CatalogError>) {
                        super.onError(errors)
                        Timber.e("Error fetching video with id: " + node!!.metID + ": " + errors.toString())
                        postEvent(LoadingEvent(false))
                    }
                })
        }
    }

    /**
     * The track list is built before the video is added so the free-preview result is ready for
     * the overlay click handler set below.
     */
    fun addVideo(video: Video?) {
        Timber.d("playing video with id " + video?.id)
        currentVideo = video

        // set up the track list from the video's cue points
        val startTime = node?.position ?: 0L
        val shouldPlayVideo = setUpTrackList(currentVideo, startTime)
        videoView.add(video)

        //If the start time is between 0 and the video duration, then resume from it
        if (startTime > 0 && startTime < (video?.durationLong ?: 0L)) {
            videoView.seekTo(startTime)
        }

        //Player Overlay click event setup
        binding.playerOverlayIcon.setOnClickListener { view: View? ->
            if (!userAuthorized && !shouldPlayVideo) {
                postEvent(ShowSubscribeEvent())
            } else {
                binding.playerOverlayBackground.visibility = View.GONE
                binding.playerOverlayIcon.visibility = View.GONE
                videoView.start()
            }
        }
    }

    // Tessitura stuff
    fun postToTessitura() {
        // Built from the fragment's shared fields; a missing user session gives a null session
        // key.
        val tessituraRequest = TessituraRequest(
            MainActivity.TESSITURA_ONLINE_CHANNEL,
            LocalPreferences.getUserInfo()?.data?.sessionKey,
            currentVideo?.referenceId,
            tessituraChapterId,
            tessituraPercentPlayed,
            tessituraIsStopped,
            true
        )
        // Example: 30,000 ms into a 120,000 ms video gives 30,000 / 120,000 * 100 = 25.
        if (tessituraPercentPlayed == 0) {
            // no percentage recorded yet, derive it from the current position
            tessituraRequest.percentPlayed = ((videoView.currentPositionLong.toDouble() / videoView.currentVideo.durationLong) * 100).toLong().toInt()
        }
        postEvent(PostToTessituraEvent(tessituraRequest))
    }

    /**
     * Posts the position to the middleware under the node id, or an empty id when the node has
     * none; only after the call succeeds, and only with a node id, is ProgressUpdateEvent posted
     * locally. The request is not stored in subscription, so it is not cancelled in onDestroy.
     */
    fun postPlayerProgress(position: Long) {
        val mwService = MiddlewareRestService.create()
        val nodeID = node?.id ?: ""
        val mwEventData = MWEventData(nodeID, position)
        val mwEvent = MWEvent("update-video-position", mwEventData)
        mwService.postMiddlewareEvent(mwEvent).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe({ data: Void? ->
            Timber.d("posted progress to middleware: $position")
            if (node?.id != null) {
                postEvent(
                    ProgressUpdateEvent(
                        node?.id!!, position
                    )
                )
            }
        }) { throwable: Throwable ->
            Timber.e("Error posting progress to middleware: " + throwable.localizedMessage)
            throwable.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTrackItemClickEvent(event: TrackItemClickEvent) {
        // A cue point with no time is ignored.
        event.cuePoint.time?.let { videoView.seekTo(it) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBlockPlaybackEvent(event: BlockPlaybackEvent) {
        Timber.d("onBlockPlaybackEvent called")
        // Only an unauthorized user is blocked; every other event clears the block on the
        // controller.
        if (!userAuthorized && event.playbackBlocked) {
            customMediaController.setPlaybackBlocked(true)
            videoView.pause()
            postEvent(ShowSubscribeEvent())
        } else {
            customMediaController.setPlaybackBlocked(false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectCuePointEvent(event: SelectCuePointEvent) {
        // The chapter id is updated on every selection but sent only while playing; PLAY or PAUSE
        // sends it later otherwise.
        customMediaController.onCuePointSelected(event.selectedPosition, event.totalCuePoints)
        tessituraChapterId = event.selectedPosition
        if (!tessituraIsStopped) {
            postToTessitura()
        }
        // Scrolls the metadata view so the selected row's top edge sits at the top; both view
        // holders are cast directly.
        if (videoDetailViewModel?.trackListOpen == true) {
            var scrollOffset =
                (trackListRecycler.findViewHolderForAdapterPosition(event.selectedPosition) as TrackListItemViewHolder).itemView.top
            val previouslySelectedViewHolder = trackListRecycler
                .findViewHolderForAdapterPosition(
                    event.previouslySelectedPosition
                ) as TrackListItemViewHolder
            if (previouslySelectedViewHolder.viewModel.metadata?.contains(CUE_POINT_METADATA_FREE_PREVIEW) == false
                && (previouslySelectedViewHolder.viewModel.metadata?.contains("featured=true") == false)
            ) {
                // When moving down from a row with neither free-preview nor featured metadata, the
                // offset is reduced by the badge height.
                if (event.selectedPosition > event.previouslySelectedPosition) {
                    // scrolling down the list and past the one with the "Free Preview Selection"
                    scrollOffset = (scrollOffset - resources.getDimension(R.dimen.track_list_item_free_preview_badge_height)).toInt()
                }
            }
            binding.metadataScrollview.scrollTo(0, scrollOffset)
        }
    }

    /**
     * Anchors the dialog's top-left corner at the status icon's screen position, raised by
     * iconSize - dialogMargin; an icon at (840, 600) with 48 and 8 px puts it at (840, 560). A
     * dialog already showing is left as is.
     */
    fun positionAndShowDialog(dialog: AlertDialog, statusIcon: View) {
        if (dialog.isShowing) return

        val context = statusIcon.context
        val window = dialog.window

        val lp = window!!.attributes
        lp.gravity = Gravity.START or Gravity.TOP

        //Set position
        val viewPosition = IntArray(2)
        statusIcon.getLocationOnScreen(viewPosition)

        val iconSize = context.resources.getDimension(
            R.dimen.download_icon_size
        )
        val dialogMargin = context.resources.getDimension(
            R.dimen.download_dialog_margin
        )
        val yOffset = (iconSize - dialogMargin).toInt()
        lp.x = viewPosition[0]
        lp.y = viewPosition[1] - yOffset

        Timber.d(
            "New Window position is (%s, %s)",
            lp.x, lp.y
        )
        // Position attributes are set before show(); the fixed width and wrap-content height are
        // applied after it.
        dialog.window!!.attributes = lp

        dialog.show()

        dialog.window!!.setLayout(
            context.resources.getDimension(
                R.dimen.download_action_dialog_width
            ).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Built when the fragment is constructed but calls requireContext only when clicked. Action
     * codes fall into three groups, and any other code is only logged.
     */
    val downloadClickListener =
        BaseDownloadViewModel.DownloadClickListener { buttonAction, videoId, refId ->
            Timber.d(
                "Download Click called for video %s : %s with state = %s",
                videoId, refId, buttonAction
            )
            val context = requireContext()

            when (buttonAction) {
                // start a new download
                0, 5, 6 -> {
                    Timber.d(
                        "requesting download for videoId = %s with vc account id = %s",
                        videoId, "YOUR_ACCOUNT_ID"
                    )
                    // If building these extras throws, the download still starts with whatever was
                    // put so far; org.json drops a key whose value is put as null.
                    val offlineExtras = JSONObject()
                    try {
                        val imageUrl =
                            node?.mobileTile?.image?.url
                        offlineExtras.put(OFFLINE_EXTRA_IMAGE_URL, imageUrl)
                        offlineExtras.put(OFFLINE_EXTRA_PERFORMANCE_DATE, node?.performanceDate)
                        offlineExtras.put(OFFLINE_EXTRA_IS_HD, HD == node?.resolutionType)
                        offlineExtras.put(OFFLINE_EXTRA_HAS_AD, node?.hasAudioDescription ?: false)
                        offlineExtras.put(OFFLINE_EXTRA_HAS_CC, node?.hasCaptions ?: false)
                        // The whole node is stored as JSON with the download, under
                        // OFFLINE_EXTRA_NODE_JSON.
                        offlineExtras.put(OFFLINE_EXTRA_NODE_JSON, Gson().toJson(node))
                    } catch (e: Exception) {
                        Timber.e("Error creating offline extras: " + e.localizedMessage)
                        e.printStackTrace()
                    }
                    downloadVideoByReferenceId(
                        videoId, refId,
                        "YOUR_ACCOUNT_ID", "YOUR_POLICY_KEY", DOWNLOAD_MAX_BITRATE,
                        false, DOWNLOAD_TOTAL_EXPIRATION_HOURS, DOWNLOAD_PLAY_EXPIRATION_HOURS,
                        useHighestBitRate = true,
                        useDefaultTrackSelection = true,
                        offlineExtras
                    )

                    // The tile image is saved separately only when a URL exists.
                    val imageUrl =
                        node?.mobileTile?.image?.url
                    if (imageUrl != null) {
                        downloadImage(
                            context,
                            videoId, OFFLINE_EXTRA_IMAGE_URL, imageUrl
                        )
                    }
                }
                // show the download action dialog next to the status icon
                1, 3, 4 -> {
                    // A new dialog and binding are made for every click; its view model's
                    // DismissListener closes this dialog.
                    val dialogBinding =
                        DownloadActionDialogBinding
                            .inflate(layoutInflater)
                    val dialog: AlertDialog = AlertDialog.Builder(context, R.style.AlertDialogTheme)
                        .setView(dialogBinding.root).create()
                    val dismissListener: DownloadActionDialogViewModel.DismissListener =
                        object : DownloadActionDialogViewModel.DismissListener() {
                            override fun onDismiss() {
                                dialog.dismiss()
                            }
                        }
                    dialogBinding.viewModel = DownloadActionDialogViewModel(
                        buttonAction,
                        videoId, dismissListener
                    )

                    positionAndShowDialog(dialog, binding.downloadView.statusIcon)
                }
                // resume the download
                2 ->
                    resumeDownload(videoId)
                else -> Timber.e(
                    "Download Click with unrecognized download state: %s",
                    buttonAction
                )
            }
        }

    /**
     * Argument keys read by onViewCreated, plus limits passed to the download call.
     */
    companion object {
        const val EXTRA_NODE_JSON: String = "extra_node_json"
        const val EXTRA_IS_OFFLINE: String = "extra_is_offline"
        const val DOWNLOAD_MAX_BITRATE: Int = Int.MAX_VALUE
        /**
         * Hours: 48 for playback and 720 (30 days) for the download as a whole.
         */
        const val DOWNLOAD_PLAY_EXPIRATION_HOURS: Int = 48
        const val DOWNLOAD_TOTAL_EXPIRATION_HOURS: Int = 720
        /**
         * Milliseconds between progress reports, compared with player positions in the PROGRESS
         * handler.
         */
        const val PROGRESS_REPORT_INTERVAL_MILLIS: Int = 10000
        /**
         * With no node the bundle carries only the offline flag, and onViewCreated then loads no
         * video.
         */
        fun newInstance(isOffline: Boolean = false, node: Node? = null): VideoDetailFragment {
            val args = Bundle().apply {
                putBoolean(EXTRA_IS_OFFLINE, isOffline)
                if (node != null) putString(EXTRA_NODE_JSON, Gson().toJson(node))
            }
            val fragment = VideoDetailFragment()
            fragment.arguments = args

            return fragment
        }
    }
    // Brightcove stuff
    lateinit var videoView: BrightcoveExoPlayerVideoView
    lateinit var trackListRecycler: RecyclerView
}
