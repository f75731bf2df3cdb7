/*
 * Keeps audio of a Brightcove ExoPlayer going after the app's own player leaves the foreground,
 * and shows a media-style foreground notification with a play/pause action. onCreate creates the
 * media session and registers for EventBus events. A start intent without extras requests audio
 * focus and posts ServiceReadyEvent. Later start intents carry notification actions that pause,
 * resume or seek the shared player. ForegroundPlayerStopped hands the player over through
 * playInBackground, and ForegroundPlayerStarted takes it back with a state and position report.
 * The audio focus listener, the position-saving loop and the volume ducking loops share player,
 * handler and audioManagerHelper, all posted on one Handler.
 */
package org.selrabex.player

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.support.v4.media.session.MediaSessionCompat
import android.webkit.URLUtil

import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle

import com.brightcove.commonfilms.events.ForegroundPlayerFinished
import com.brightcove.commonfilms.events.ForegroundPlayerStarted
import com.brightcove.commonfilms.events.ForegroundPlayerStopped
import com.brightcove.player.display.ExoPlayerVideoDisplayComponent
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.selrabex.LocalPreferences
import org.selrabex.MainActivity
import org.selrabex.R
import org.selrabex.event.BackgroundPlayerStopped
import org.selrabex.event.NotificationTogglePlayPauseEvent
import org.selrabex.event.PlaybackState
import org.selrabex.event.ServiceReadyEvent
import org.selrabex.event.UpdateNotificationEvent
import org.selrabex.ui.views.SimuliveLiveView
import org.selrabex.util.BindingUtil
import org.selrabex.util.parseSimuliveStartEndDate
import org.selrabex.util.postEvent

import timber.log.Timber

/**
 * Not bindable; it is driven only by start intents and EventBus events. It must receive a start
 * intent without extras before any code that uses audioManager runs, because that property is
 * assigned only in that branch of onStartCommand.
 */
class BackgroundAudioService : Service() {

    /**
     * Assigned only in the no-extras branch of onStartCommand.
     */
    lateinit var audioManager: AudioManager
    /**
     * Taken from the foreground video view's display component, so playWhenReady and seekTo here
     * act on that same player instance.
     */
    var player: ExoPlayer? = null
    var mediaSession: MediaSessionCompat? = null
    /**
     * Set once focus is held, so the focus listener posts ServiceReadyEvent only if the start
     * request had not already done so.
     */
    var serviceReady = false
    /**
     * The no-argument Handler binds to the looper of the thread that builds the service, so every
     * runnable below runs on that one thread in posting order.
     */
    val handler = Handler()
    /**
     * Set when playback reaches STATE_ENDED and cleared at the next playInBackground; it makes
     * onForegroundPlayerStarted report COMPLETED.
     */
    var videoCompleted = false
    /**
     * Kept so updateForeground can swap the action in place instead of rebuilding the whole
     * notification.
     */
    var notification: Notification? = null
    var audioManagerHelper = AudioManagerHelper()
    /**
     * Key under which positions are saved to LocalPreferences; set from the view's current video
     * on each hand-off.
     */
    var currentContentId: String? = null

    // Set up VCS Runnable to update the Video position every 10 seconds of background play
    private val vcsRunnable: Runnable = object : Runnable {
        override fun run() {

            val currentPosition = player?.currentPosition
            val duration = player?.duration

            // The loop re-posts itself only while the id is non-empty and both position and
            // duration are positive; otherwise it stops until playInBackground posts it again.
            if (currentContentId != null && currentContentId?.isNotEmpty()!!) {
                if (currentPosition != null && currentPosition > 0 && duration != null && duration > 0) {
                    // Integer percentage of the item played, e.g. position 570000 of duration
                    // 600000 gives 57000000 / 600000 = 95, so 600000 is saved and the item counts
                    // as finished; position 300000 gives 50 and is saved as is.
                    var currentPos = (currentPosition * 100) / duration
                    val vcsPosition = (if (currentPos >= 95) duration else currentPosition).toInt()
                    LocalPreferences.setVcsPosition(currentContentId!!, vcsPosition)
                    Timber.d("Updating VCS record from background service for " +
                            "item %s with position of %d", currentContentId, vcsPosition)
                    handler.postDelayed(this, 10000L)
                }
            }
        }
    }

    /**
     * Lowers the music stream by stepDownIncrement every 50 ms until it reaches targetVolume. It
     * re-reads the real volume after each step, so clamping by the system ends the loop, e.g. 10 →
     * 9 → … → 5 takes five steps, about 250 ms.
     */
    private val duckDownVolumeRunnable: Runnable = object : Runnable {
        override fun run() {
            if (audioManagerHelper.currentVolume > audioManagerHelper.targetVolume) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                    audioManagerHelper.currentVolume - audioManagerHelper.stepDownIncrement, 0)
                audioManagerHelper.currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                handler.postDelayed(this, 50L)
            }
        }
    }

    /**
     * Mirror of the ducking loop: raises the volume one step every 50 ms until it is back at
     * targetVolume, re-reading the stream after each step.
     */
    private val duckUpVolumeRunnable: Runnable = object : Runnable {
        override fun run() {
            if (audioManagerHelper.currentVolume < audioManagerHelper.targetVolume) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                    audioManagerHelper.currentVolume + audioManagerHelper.stepUpIncrement, 0)
                audioManagerHelper.currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                handler.postDelayed(this, 50L)
            }
        }
    }

    /**
     * Maps focus changes to pause, duck, unduck or readiness; the helper's hasAudioFocus flag is
     * what stopPlayingInBackground checks later.
     */
    private val audioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {

                // After ducking, step the volume back up to where it was before
                if (audioManagerHelper.audioDucked) {
                    Timber.d("regained audio focus after ducking")
                    audioManagerHelper.targetVolume = audioManagerHelper.originalVolume
                    audioManagerHelper.stepUpIncrement = 1
                    // Starts from the live volume, not the ducked target, in case it was changed
                    // while ducked.
                    audioManagerHelper.currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                    handler.post(duckUpVolumeRunnable)
                    audioManagerHelper.audioDucked = false
                } else {
                    Timber.d("gained audio focus")
                    audioManagerHelper.hasAudioFocus = true
                    if (!serviceReady) {
                        serviceReady = true
                        EventBus.getDefault().post(ServiceReadyEvent(this))
                    }
                }
            }
            // Transient loss pauses, and the pause shows in the notification; playback does not
            // restart by itself when focus returns.
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                try {
                    Timber.d("Lost audio focus temporarily, pausing playback")

                    audioManagerHelper.hasAudioFocus = false
                    pausePlayback()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            AudioManager.AUDIOFOCUS_LOSS -> {
                Timber.d("Audio Focus has been lost")

                pausePlayback()
                audioManagerHelper.hasAudioFocus = false
            }
            // Ducking keeps playback running and only lowers the volume; the next AUDIOFOCUS_GAIN
            // restores it.
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {

                duckDownVolume()
            }
            else -> {
            }
        }
    }

    /**
     * The three extras are checked in order, so only the first true one is handled. With
     * START_STICKY the system may restart the service with a null intent, which falls into the
     * last branch and requests focus again.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // The comparison with true makes a null intent or a missing extra fall through instead of
        // throwing.
        if (intent?.getBooleanExtra(TOGGLE_BACKGROUND_AUDIO, false) == true) {
            Timber.d("Toggling background audio playback due to notification action")
            if (player?.playWhenReady == true) {
                pausePlayback()
            } else {
                resumePlayback()
            }
        } else if (intent?.getBooleanExtra(SKIP_BACK_BACKGROUND_AUDIO, false) == true) {
            skipBackPlayback()
        } else if (intent?.getBooleanExtra(SKIP_FORWARD_BACKGROUND_AUDIO, false) == true) {
            skipForwardPlayback()
        } else {

            Timber.d("Starting BackgroundAudioService")
            audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
            // If focus is not granted here, readiness comes later from the listener's
            // AUDIOFOCUS_GAIN branch.
            val result = audioManager.requestAudioFocus(audioFocusChangeListener,
                    AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                EventBus.getDefault().post(ServiceReadyEvent(this))
                serviceReady = true
                audioManagerHelper.hasAudioFocus = true
            }
        }
        return START_STICKY
    }

    /**
     * The safe cast leaves player null when the view's display is not an ExoPlayer component, and
     * no listener is attached then. Each call adds a new listener to the player it finds.
     */
    private fun setBrightcoveExoPlayer(videoView: BrightcoveExoPlayerVideoView) {
        player = (videoView.videoDisplay as? ExoPlayerVideoDisplayComponent)?.exoPlayer
        if (player == null) {
            Timber.e("Failed to set BackgroundAudioService player from videoView")
        }
        if (player != null) {
            val listener: Player.Listener = object : Player.Listener {
                override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}
                override fun onTimelineChanged(timeline: Timeline, reason: Int) {}
                override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {}
                override fun onLoadingChanged(isLoading: Boolean) {}

                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    Timber.d("PlayerStateChanged called with playbackState = $playbackState")
                    // Stopping the position loop on end keeps the final saved position from being
                    // overwritten. videoCompleted makes state reports say COMPLETED until the next
                    // hand-off.
                    if (playbackState == Player.STATE_ENDED) {
                        videoCompleted = true
                        handler.removeCallbacks(vcsRunnable)
                    }
                }

                override fun onRepeatModeChanged(repeatMode: Int) {
                }

                override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
                }

                override fun onPlayerError(error: PlaybackException) {
                }

                override fun onPositionDiscontinuity(reason: Int) {
                }

                override fun onSeekProcessed() {
                }
            }
            player!!.addListener(listener)
        }
    }

    // Play and update the media notification
    private fun playInBackground(videoView: BrightcoveExoPlayerVideoView, notificationTitle: String,
                                 notificationDescription: String, imageUrl: String) {
        // Cleared first so a completion from the previous item is not reported for this one.
        videoCompleted = false
        setBrightcoveExoPlayer(videoView)
        if (player != null) {
            // Copies the view's playing state, so the background continues only if the foreground
            // was playing and stays paused otherwise.
            player!!.playWhenReady = videoView.isPlaying
        }
        currentContentId = videoView.currentVideo.id

        // The notification is posted from the bitmap callback, with or without artwork. On SDK
        // levels below M neither branch calls startForeground, so no notification is shown.
        BindingUtil.getBitmap(applicationContext, imageUrl, object : BindingUtil.BitmapListener {
            override fun onBitmapLoaded(resource: Bitmap?) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    startForeground(notificationTitle, notificationDescription, resource)
                }
            }

            override fun onBitmapLoadFails() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    startForeground(notificationTitle, notificationDescription, null)
                }
            }
        }, !URLUtil.isValidUrl(imageUrl))

        // The first position save happens 10 s after the hand-off; the runnable then keeps
        // re-posting itself.
        handler.postDelayed(vcsRunnable, 10000L) // start Vcs postDelayed loop
    }

    /**
     * Requires mediaSession from onCreate, since the style reads its token with !!. The channel is
     * created first because from Android O a notification needs an existing channel.
     */
    private fun startForeground(notificationTitle: String, notificationDescription: String, bitmap: Bitmap?) {
        createNotificationChannel()
        val builder = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
        builder.setContentTitle(notificationTitle)
        builder.setContentText(notificationDescription)
        builder.setSmallIcon(R.drawable.logo)
        // Compact view index REQUEST_CODE_STOP (0) points at the first action, which is the single
        // play/pause action added below.
        builder.setStyle(MediaStyle()
                .setMediaSession(mediaSession!!.sessionToken)
                .setShowActionsInCompactView(REQUEST_CODE_STOP))
        if (bitmap != null) {
            builder.setLargeIcon(bitmap)
        }

        // Open app when user touches notification
        val notificationIntent = Intent(this, MainActivity::class.java)
        // FLAG_ONE_SHOT lets the content intent fire only once; FLAG_IMMUTABLE is required for
        // PendingIntents on recent Android versions.
        val pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        builder.setContentIntent(pendingIntent)
        val stopIntent = Intent(this, BackgroundAudioService::class.java)
                .putExtra(TOGGLE_BACKGROUND_AUDIO, true)
        // The request code with FLAG_CANCEL_CURRENT replaces any earlier toggle PendingIntent, so
        // only the newest one is live.
        val stopPendingIntent = PendingIntent.getService(this, REQUEST_CODE_STOP,
                stopIntent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // Icon and label reflect playWhenReady when the notification is built: a playing player
        // shows pause, a paused one shows play.
        val playPause = if (player?.playWhenReady == true) {
                    com.google.android.exoplayer2.ui.R.drawable.exo_controls_pause
                } else {
                    com.google.android.exoplayer2.ui.R.drawable.exo_controls_play
                }
        val actionText = if (player?.playWhenReady == true) {
                    "pause"
                } else {
                    "resume"
                }

        builder.addAction(playPause, actionText, stopPendingIntent)
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        notification = builder.build()
        startForeground(NOTIFICATION_ID, notification)
    }

    /**
     * Replaces action 0 of the existing notification and re-posts it under the same
     * NOTIFICATION_ID, which updates the visible notification. Does nothing until startForeground
     * has built a notification.
     */
    private fun updateForeground() {
        val playPause = if (player?.playWhenReady == true) {
                    com.google.android.exoplayer2.ui.R.drawable.exo_controls_pause
                } else {
                    com.google.android.exoplayer2.ui.R.drawable.exo_controls_play
                }
        val actionText = if (player?.playWhenReady == true) {
                    "pause"
                } else {
                    "resume"
                }


        val pauseIntent = Intent(this, BackgroundAudioService::class.java)
                .putExtra(TOGGLE_BACKGROUND_AUDIO, true)
        val stopPendingIntent = PendingIntent.getService(this, REQUEST_CODE_STOP,
                pauseIntent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        if (notification != null) {
            notification!!.actions[REQUEST_CODE_STOP] = Notification.Action(playPause, actionText, stopPendingIntent)
            startForeground(NOTIFICATION_ID, notification)
        }
    }

    /**
     * stopForeground(true) also removes the notification. Focus is requested again if it was lost,
     * so the player returning to the foreground starts with focus held.
     */
    private fun stopPlayingInBackground() {
        stopForeground(true)
        handler.removeCallbacks(vcsRunnable) // remove Vcs postDelayed loop
        if (!audioManagerHelper.hasAudioFocus) {
            audioManager.requestAudioFocus(audioFocusChangeListener,
                    AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        }
    }

    /**
     * Creating a channel whose id already exists has no effect, so this can run before every
     * notification; IMPORTANCE_LOW posts without sound.
     */
    private fun createNotificationChannel() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.app_name)
            val importance = NotificationManager.IMPORTANCE_LOW
            val channel = NotificationChannel(CHANNEL_ID, name, importance)
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Tells the UI first, then stops the player and flips the notification action to play.
     */
    private fun pausePlayback() {
        postEvent(NotificationTogglePlayPauseEvent(false))
        if (player != null) {
            player!!.playWhenReady = false
        }
        updateForeground()
    }

    /**
     * The UI event is posted before the checks. The player resumes only when focus is granted and
     * the current time lies in the simulive window of SimuliveLiveView's current item; it then
     * seeks to videoStartTime before playing. If either check fails, the player and the
     * notification stay as they were.
     */
    private fun resumePlayback() {
        postEvent(NotificationTogglePlayPauseEvent(true))
        // check audio focus and simulive window
        if (audioManager.requestAudioFocus(audioFocusChangeListener,
                    AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED &&
            SimuliveLiveView.getWithinSimuliveWindow(
                parseSimuliveStartEndDate((SimuliveLiveView.currentList[SimuliveLiveView.currentItemPos]).start),
                parseSimuliveStartEndDate((SimuliveLiveView.currentList[SimuliveLiveView.currentItemPos]).end)))
        {
            audioManagerHelper.hasAudioFocus = true
            player?.seekTo(SimuliveLiveView.videoStartTime)
            player?.playWhenReady = true
            updateForeground()
        }
    }

    /**
     * Moves back SEEK_POSITION (20000 ms) from the current position.
     */
    private fun skipBackPlayback() {
        if (player != null) {
            player!!.seekTo(player!!.currentPosition - SEEK_POSITION)
        }
    }

    /**
     * Moves forward SEEK_POSITION (20000 ms) from the current position.
     */
    private fun skipForwardPlayback() {
        if (player != null) {
            player!!.seekTo(player!!.currentPosition + SEEK_POSITION)
        }
    }

    /**
     * The target is a fixed stream level of 5 and the start volume is saved as originalVolume for
     * the restore. If the stream is already at 5 or below, the runnable changes nothing.
     */
    private fun duckDownVolume() {
        Timber.d("Ducking the volume")
        audioManagerHelper.audioDucked = true
        audioManagerHelper.targetVolume = 5
        audioManagerHelper.stepDownIncrement = 1
        audioManagerHelper.currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        audioManagerHelper.originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        handler.post(duckDownVolumeRunnable)
    }

    /**
     * A notification update request from elsewhere always pauses, whatever the current state.
     */
    @Subscribe
    fun onUpdateNotification(event: UpdateNotificationEvent) {
        pausePlayback()
    }

    /**
     * Reports COMPLETED if the item ended, otherwise RESUMED or PAUSED from playWhenReady, with
     * position 0 when there is no player.
     */
    @Subscribe
    fun onForegroundPlayerStarted(event: ForegroundPlayerStarted) {
        Timber.d("BackgroundPlayer Stopped")
        stopPlayingInBackground()
        EventBus.getDefault().post(BackgroundPlayerStopped(
                when {
                    videoCompleted -> PlaybackState.COMPLETED
                    player != null -> if (player!!.playWhenReady) PlaybackState.RESUMED
                                        else PlaybackState.PAUSED
                    else -> PlaybackState.PAUSED
                },
                player?.currentPosition?.toInt() ?: 0
        ))
    }

    /**
     * The foreground player stopping is what moves playback into this service.
     */
    @Subscribe
    fun onForegroundPlayerStopped(event: ForegroundPlayerStopped) {
        Timber.d("BackgroundPlayer Started")
        playInBackground(event.brightcoveVideoView, event.notificationTitle,
                event.notificationDescription, event.imageUrl)
    }

    /**
     * Stopping the service leads to onDestroy, which stops the position loop and releases focus
     * and the session.
     */
    @Subscribe
    fun onForegroundPlayerFinished(event: ForegroundPlayerFinished) {
        Timber.d("BackgroundPlayer Stopped")
        stopSelf()
    }

    /**
     * The media session must exist before any notification is built, and registering here lets the
     * hand-off events reach the service.
     */
    override fun onCreate() {
        super.onCreate()
        Timber.d("BackgroundAudioService Created")
        mediaSession = MediaSessionCompat(this, "BackgroundAudioService")
        mediaSession!!.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS)
        EventBus.getDefault().register(this)
    }

    /**
     * Unregisters first so no event arrives during teardown, then stops the position loop,
     * abandons focus and releases the session.
     */
    override fun onDestroy() {
        Timber.d("BackgroundAudioService Destroyed")
        EventBus.getDefault().unregister(this)
        handler.removeCallbacks(vcsRunnable)
        audioManager.abandonAudioFocus(audioFocusChangeListener)
        if (mediaSession != null) {
            mediaSession!!.isActive = false
            mediaSession!!.release()
        }
        super.onDestroy()
    }

    /**
     * Returning null makes the service start-only; binding is not supported.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    companion object {
        /**
         * Shared by both startForeground calls, so updateForeground replaces the same
         * notification.
         */
        const val NOTIFICATION_ID = 999
        const val CHANNEL_ID = "Background Audio Channel"
        /**
         * Keys for the boolean extras read in onStartCommand.
         */
        const val TOGGLE_BACKGROUND_AUDIO = "stop_background_audio"
        const val SKIP_BACK_BACKGROUND_AUDIO = "skip_back_background_audio"
        const val SKIP_FORWARD_BACKGROUND_AUDIO = "skip_forward_background_audio"
        /**
         * Milliseconds, as passed to seekTo.
         */
        const val SEEK_POSITION = 20000 // 20 seconds
        /**
         * Used both as the toggle PendingIntent's request code and as the index of its action in
         * the notification.
         */
        const val REQUEST_CODE_STOP = 0
        const val REQUEST_CODE_SKIP_BACK = 1
        const val REQUEST_CODE_SKIP_FORWARD = 2
    }
}
