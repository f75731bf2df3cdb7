package org.selrabex.audio;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.RemoteControlClient;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brightcove.player.analytics.Analytics;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventEmitterImpl;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.event.EventLogger;
import com.brightcove.player.management.BrightcovePluginManager;
import com.brightcove.player.model.Video;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.selrabex.AppConfig;
import org.selrabex.SelraBexApplication;
import org.selrabex.PlayerActivity;
import org.selrabex.PrefKeys;
import org.selrabex.R;
import org.selrabex.Tracker;
import org.selrabex.audio.player.MediaPlayerImpl;
import org.selrabex.sync.PlaybackSync;
import org.selrabex.sync.ProgressReporter;

/**
 * Service that plays audio tracks in the background.
 */
public class AudioPlaybackService extends Service implements AudioPlayer2.TrackListener {
  AudioPlayer player;
  private AudioManager audioManager;
  private Handler handler;
  private EventEmitter eventEmitter;

  StopReceiver stopReceiver;
  PlayPauseReceiver playPauseReceiver;
  NextReceiver nextReceiver;
  PreviousReceiver previousReceiver;

  private RemoteControlClient remoteControl;
  private ComponentName componentName;
  private SelraBexApplication application;
  private VolumeState volumeState;

  private PreferenceListener settingsListener;
  private boolean backgroundEnabled;

  private Context context;
  private Service service;

  private AudioPlayer2 track;
  private int chapter;
  private int lastPosition = 0;
  protected ScheduledFuture<?> progressTask;
  /**
   * Static, so one single-thread executor is shared by every instance of the service and outlives
   * it. onDestroy cancels only this service's task and never shuts the executor down.
   */
  private static final ScheduledExecutorService progressExecutor = Executors.newScheduledThreadPool(1);
  private boolean playerStarted = false;

  /**
   * Binding is not supported; the service is only started.
   */
  @Override
  public IBinder onBind(Intent arg0) {
    return null;
  }

  /**
   * Emit an event.  Convenience wrapper that sets a couple of global properties and
   * emits the event.
   *
   * @param event event to emit
   * @param isPlayerEvent whether it is emitted from the player or not
   */
  private void emitEvent(Event event, boolean isPlayerEvent) {
    if (isPlayerEvent) {
      HashMap<String,Object> props = new HashMap<>();
      props.put("pubId", track.getPublisherId());
      props.put("id", track.getId());
      props.put("duration", track.getDuration());
      event.properties.put("video", new Video(props));

      // Values already set by the caller win. Only a missing playhead, reference id or duration is
      // filled in from the track and player.
      if (!event.properties.containsKey("playheadPosition")) {
        event.properties.put("playheadPosition", player.getCurrentPosition());
      }

      if (!event.properties.containsKey("reference_id")) {
        event.properties.put("reference_id", track.getReferenceId());
      }

      if (!event.properties.containsKey("duration")) {
        event.properties.put("duration", track.getDuration());
      }
    }

    // All events are marked as audio
    event.properties.put("is_audio", true);

    // Emit the event
    eventEmitter.emit(event.getType(), event.properties);
  }

  /**
   * Returns the playable URL of the given track.
   *
   * @param trackHelper Provided TrackHelper
   * @return Playable URL for this Audio Asset
   */
  private String getTrackUrl(AudioPlayer2 trackHelper) {
    return trackHelper.getUrl();
  }

  /**
   * Initialize the MediaPlayer and associated events.
   */
  private void initPlayer() {
    // Any previous player is released first, so only one player instance holds media resources.
    if (player != null) {
      player.release();
      player = null;
    }

    player = new MediaPlayerImpl(getApplicationContext());
    player.setEventEmitter(eventEmitter);
  }

  /**
   * Register to receive certain events from the player in order to alert the main app.
   */
  private void registerEventListeners() {
    eventEmitter.on("player_prepared", new EventListener() {
      @Override
      public void processEvent(Event event) {
        // A saved position of -1.0 means there is none. The seek happens only if audio focus is
        // held or can be obtained. The double is truncated to whole milliseconds.
        if (ensureAudioFocus() && track.getSavedPosition() != -1.0) {
          j.a.a.a("Found a saved position for audio, seeking now.");
          player.seekTo((int)track.getSavedPosition());

          Event seekEvent = new Event("vcsSeekTo");
          seekEvent.properties.put("seekPosition", track.getSavedPosition());

          emitPlayerEvent(seekEvent);
        }
      }
    });

    eventEmitter.on("playback_complete", new EventListener() {
      @Override
      public void processEvent(Event event) {
        // Ending the service runs onDestroy, which releases the player and removes the
        // notification.
        stopSelf();
      }
    });

    eventEmitter.on("playback_error", new EventListener() {
      @Override
      public void processEvent(Event event) {
        // Stops the waiters from polling a player that failed, since none of them would ever see
        // its condition met.
        handler.removeCallbacks(preparedWaiter);
        handler.removeCallbacks(startedWaiter);
        handler.removeCallbacks(populatedWaiter);

        // Send a message to the player activity that an error has occurred
        Intent intent = new Intent("org.selrabex.audio.UPDATE_PLAYER_ACTIVITY");
        intent.putExtra("audio error", 0);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
      }
    });
  }

 /**
  * Helper to request Audio Focus from the system.
  *
  * @return whether or not we have audio focus.
  */
  private boolean requestAudioFocus() {
    j.a.a.a("Requesting audio focus");

    int result = audioManager.requestAudioFocus(focusListener,
        AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

    if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
      j.a.a.a("Audio Focus was not granted, other apps may be playing audio");
      // A denied request stops the service and returns false. onStartCommand stores that result as
      // the initial focus state.
      service.stopSelf();
      Toast.makeText(context, R.string.close_other_audio_apps, Toast.LENGTH_LONG).show();
      return false;
    }

    return true;
  }

  /**
   * Start playing Audio.
   *
   * @throws IllegalStateException
   */
  private void startPlayer() throws IllegalStateException {
    j.a.a.a("Starting MediaPlayer!");
    // The task is created once and kept until onDestroy, so calling play() again after a pause
    // does not schedule a second updater.
    if (progressTask == null) {
      startProgressUpdates();
    }

    // Start playing
    player.start();
    playerStarted = true;

    updateNotification();
    updateMediaSession();

    emitPlayerEvent(new Event("videoDurationChanged"));
    emitPlayerEvent(new Event("didPlay"));

    // Announce the duration of the current chapter
    emitChapterDuration(chapter);

    // Tell analytics that we've started playing
    Tracker.trackEvent(getString(R.string.ga_category_player_controls),
        getString(R.string.ga_action_play),
        getString(R.string.ga_label_opera_upc_track,
            track.getTitle(), track.getReferenceId(), chapter));
  }

  private void updateNotification() {
    // The notification reads title, chapter text and artwork from the track, so nothing is posted
    // until the track is populated.
    if (track == null || !track.isPopulated()) {
      return;
    }

    j.a.a.a("Updating notification");
    Notification notification = buildNotification();

    ((NotificationManager)application.getSystemService(NOTIFICATION_SERVICE)).notify(
        1020, notification);

    broadcastUpdate();
  }

  private Notification buildNotification(){
    j.a.a.a("Building notification");
    Notification.Builder mBuilder = new Notification.Builder(context);
    mBuilder.setOngoing(true);
    mBuilder.setAutoCancel(false);
    mBuilder.setSmallIcon(R.drawable.ic_stat_action_notification);

    // Android 8.0 and later require a channel. Creating one with an existing id does not make a
    // second channel.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // This checks if the app is running on an Android 8.0 or higher
      // device, and it creates a notification channel for it.
      String channelId = "audio_service";
      String channelName = "Met Background Audio Service";
      String notificationChannelId = createNotificationChannel(channelId, channelName);
      mBuilder.setChannelId(notificationChannelId);
    }

    // Provide a way to launch the player view
    Intent notificationIntent = new Intent(getApplicationContext(), PlayerActivity.class);
    notificationIntent.putExtra("asset_type", "Audio");
    notificationIntent.putExtra("id", track.getId());
    notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // FLAG_CANCEL_CURRENT replaces any earlier pending intent, so the current track id extra is
    // the one delivered.
    PendingIntent intent = PendingIntent.getActivity(context.getApplicationContext(), 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
    mBuilder.setContentIntent(intent);

    // Sets collapsed and expanded views
    RemoteViews mNotificationTemplate = new RemoteViews(context.getPackageName(),R.layout.notification_custom_layout);
    RemoteViews mNotificationTemplateExpanded = new RemoteViews(context.getPackageName(),R.layout.notification_custom_expanded_layout);

    // Play controls
    Intent previousI = new Intent();
    previousI.setAction("org.selrabex.audio.PREVIOUS_ACTION");
    // All four broadcasts share request code 0 but differ by action, so they remain distinct
    // pending intents. Their actions must match the filters registered in onStartCommand.
    PendingIntent pendingPrevious = PendingIntent.getBroadcast(context.getApplicationContext(), 0, previousI, 0);

    Intent playPauseI = new Intent();
    playPauseI.setAction("org.selrabex.audio.PLAY_PAUSE_ACTION");
    PendingIntent pendingPlayPause = PendingIntent.getBroadcast(context.getApplicationContext(), 0, playPauseI, 0);

    Intent nextI = new Intent();
    nextI.setAction("org.selrabex.audio.NEXT_ACTION");
    PendingIntent pendingNext = PendingIntent.getBroadcast(context.getApplicationContext(), 0, nextI, 0);

    Intent stopI = new Intent();
    stopI.setAction("org.selrabex.audio.STOP_SERVICE");
    PendingIntent pendingStop = PendingIntent.getBroadcast(context.getApplicationContext(), 0, stopI, 0);

    // Update the play/pause button on the notification that we create.
    if (application.isAudioServiceRunning() && application.getAudioService().isPlaying()){
      // Show the pause button
      mNotificationTemplate.setImageViewResource(R.id.notification_base_play, R.drawable.pause);
      mNotificationTemplateExpanded.setImageViewResource(R.id.notification_expanded_base_play, R.drawable.pause);
    }
    else{
      // Show the play button
      mNotificationTemplate.setImageViewResource(R.id.notification_base_play, R.drawable.play);
      mNotificationTemplateExpanded.setImageViewResource(R.id.notification_expanded_base_play, R.drawable.play);
    }
    // assign values to the notification text fields
    mNotificationTemplateExpanded.setTextViewText(R.id.notification_expanded_base_line_one, track.getTitle());
    mNotificationTemplateExpanded.setTextViewText(R.id.notification_expanded_base_line_two, track.getChapterTitle(chapter));
    mNotificationTemplateExpanded.setTextViewText(R.id.notification_expanded_base_line_three, track.getChapterArtist(chapter));
    mNotificationTemplate.setTextViewText(R.id.notification_base_line_one, track.getTitle());
    mNotificationTemplate.setTextViewText(R.id.notification_base_line_two, track.getChapterTitle(chapter));
    // assign values to the notification images
    mNotificationTemplateExpanded.setImageViewBitmap(R.id.notification_expanded_base_image, track.getArtwork());
    mNotificationTemplate.setImageViewBitmap(R.id.notification_base_image, track.getArtwork());
    // assign intents to notification button clicks
    mNotificationTemplateExpanded.setViewVisibility(R.id.notification_expanded_base_previous,View.VISIBLE);
    mNotificationTemplateExpanded.setViewVisibility(R.id.notification_expanded_base_next,View.VISIBLE);
    mNotificationTemplateExpanded.setOnClickPendingIntent(R.id.notification_expanded_base_play, pendingPlayPause);
    mNotificationTemplateExpanded.setOnClickPendingIntent(R.id.notification_expanded_base_next, pendingNext);
    mNotificationTemplateExpanded.setOnClickPendingIntent(R.id.notification_expanded_base_previous, pendingPrevious);
    mNotificationTemplate.setViewVisibility(R.id.notification_base_previous,View.VISIBLE);
    mNotificationTemplate.setViewVisibility(R.id.notification_base_next,View.VISIBLE);
    mNotificationTemplate.setOnClickPendingIntent(R.id.notification_base_play, pendingPlayPause);
    mNotificationTemplate.setOnClickPendingIntent(R.id.notification_base_next, pendingNext);
    mNotificationTemplate.setOnClickPendingIntent(R.id.notification_base_previous, pendingPrevious);
    mNotificationTemplateExpanded.setOnClickPendingIntent(R.id.notification_expanded_base_collapse, pendingStop);
    mNotificationTemplate.setOnClickPendingIntent(R.id.notification_base_collapse, pendingStop);

    mBuilder.setContent(mNotificationTemplate);
    Notification notification = mBuilder.build();
    notification.bigContentView = mNotificationTemplateExpanded;
    // Set after build(), replacing the builder's flags. FLAG_NO_CLEAR stops the notification from
    // being swiped away.
    notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR | Notification.FLAG_FOREGROUND_SERVICE;
    return notification;
  }

  /**
   * Ensures that we have audio focus.  If we do not then we attempt
   * to request it.
   * @return true if audio focus is held
   */
  private boolean ensureAudioFocus() {
    if (!volumeState.hasFocus()) {
      if (requestAudioFocus()) {
        return true;
      } else {
        Toast.makeText(context, R.string.unable_to_get_audio_focus, Toast.LENGTH_LONG).show();
        j.a.a.a("Unable to request Audio Focus!");
        return false;
      }
    }
    return true;
  }

  /**
   * Required notification channel creation steps for Android 8.0+
   * @param channelId channel id
   * @param channelName name for the notification shown to the user
   * @return channel id
   */
  private String createNotificationChannel(String channelId, String channelName){
    NotificationChannel chan = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
    chan.setLightColor(Color.BLUE);
    chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
    NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    manager.createNotificationChannel(chan);
    return channelId;
  }

  /**
   * Changes the system music stream volume, not only this player's. The starting volume is saved
   * as originalVolume so that AUDIOFOCUS_GAIN can ramp back up to it.
   */
  private void duckVolume() {
    j.a.a.a("Ducking the volume...");
    volumeState.setDucked(true);
    volumeState.setTargetVolume(5);
    volumeState.setStepDown(1);
    volumeState.setCurrentVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    volumeState.setOriginalVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    handler.post(volumeDownTask);
  }

  /**
   * Emit a chapterDurationChanged event for this chapter.
   *
   * @param chapter number of the chapter for the event.
   */
  private void emitChapterDuration(int chapter) {
    Event durationEvent = new Event("chapterDurationChanged");
    durationEvent.properties.put("chapterNumber", chapter);
    durationEvent.properties.put("chapterStartTime", track.getChapterStartTime(chapter));
    durationEvent.properties.put("duration", track.getChapterDuration(chapter));
    emitPlayerEvent(durationEvent);
  }

  /**
   * Convenience wrapper for emitEvent().
   *
   * @param event event to emit.
   */
  private void emitPlayerEvent(Event event) {
    emitEvent(event, true);
  }

  /**
   * Return the current chapter.
   *
   * @return Number of the current chapter.
   */
  public int getChapter() {
    return this.chapter;
  }

  /**
   * Returns 0 while the player is absent or not prepared, so callers need no state check.
   */
  public int getPlayerPosition() {
    if (player != null && player.isPrepared()) {
      return player.getCurrentPosition();
    } else {
      return 0;
    }
  }

  public String getTrackId() {
    // Returns an empty string rather than null when no track or id is known.
    return (track != null && track.getId() != null ? track.getId() : "");
  }

  public EventEmitter getEventEmitter() {
    return this.eventEmitter;
  }

  /**
   * Initialize the remote control client.
   */
  public void initRemoteControl() {
    j.a.a.a("Initializing remote control client");
    if (remoteControl == null) {
      Intent active = new Intent(Intent.ACTION_MEDIA_BUTTON);
      active.setComponent(componentName);
      remoteControl = new RemoteControlClient(
          PendingIntent.getBroadcast(context, 0, active, 0));
    }

    remoteControl.setPlaybackState(RemoteControlClient.PLAYSTATE_PLAYING);
    remoteControl.setTransportControlFlags(RemoteControlClient.FLAG_KEY_MEDIA_PLAY |
      RemoteControlClient.FLAG_KEY_MEDIA_PAUSE |
      RemoteControlClient.FLAG_KEY_MEDIA_PREVIOUS |
      RemoteControlClient.FLAG_KEY_MEDIA_NEXT |
      RemoteControlClient.FLAG_KEY_MEDIA_STOP);
  }

  public boolean isPrepared() {
    return player.isPrepared();
  }

  public boolean isPlaying() {
    try {
      // Any exception from the player counts as not playing.
      return player.isPlaying();
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * Load the build version from the resource "build-version.properties" on the class path and
   * emit a "version" event with it.
   */
  protected void loadBuildVersion() {
    Properties properties = new Properties();
    InputStream inputStream = null;
    try {
      // getResourceAsStream returns null when the resource is absent, and Properties.load then
      // throws NullPointerException, which is why that exception is caught too. The version event
      // is emitted only on success.
      inputStream = BrightcovePluginManager.class.getClassLoader().getResourceAsStream("build-version.properties");
      properties.load(inputStream);
      String buildVersion = properties.getProperty("buildVersion");
      Map <String, Object> data = new HashMap<String, Object>();
      data.put("buildVersion", buildVersion);
      getEventEmitter().emit("version",  data);
    } catch (IOException | NullPointerException ex) {
      j.a.a.b("Failed to load build-version.properties");
    } finally {
      if (inputStream != null) {
        try {
          inputStream.close();
        } catch (IOException e) {
          j.a.a.b("Failed to close stream.");
        }
      }
    }
  }

  public boolean pausePlayback() {
    try {
      this.player.pause();
      updateNotification();
      emitPlayerEvent(new Event("didPause"));

      Tracker.trackEvent(getString(R.string.ga_category_player_controls),
          getString(R.string.ga_action_pause),
          getString(R.string.ga_label_opera_upc_track,
              track.getTitle(), track.getReferenceId(), chapter));

      return true;
    } catch (Exception ex) {
      ex.printStackTrace();
      return false;
    }
  }

  /**
   * offset is relative to the current chapter's start: 15000 in a chapter starting at 60000 seeks
   * to 75000. The local lastPosition hides the field of the same name and records the position
   * before the seek.
   */
  public void seekToChapterOffset(int offset) {
    // Determine the offset in the Track
    offset = offset + track.getChapterStartTime(chapter);

    int lastPosition = player.getCurrentPosition();

    player.seekTo(offset);

    Event seekEvent = new Event("didSeekTo");
    seekEvent.properties.put("seekPosition", offset);
    seekEvent.properties.put("fromSeekPosition", lastPosition);
    emitPlayerEvent(seekEvent);
  }

  /*
   * Prepares the MediaPlayer with the current track once the track is populated.
   */
  public void prepareTrack() {
    // Cleared so that playChapter defers seeks until the new source has been started again.
    playerStarted = false;
    Tracker.resetProgress();
    try {
      if (track.isPopulated()) {
        // Enters the foreground with notification id 1020 before preparing. updateNotification
        // reposts and onDestroy cancels that same id, so the three must stay in step.
        startForeground(1020, buildNotification());
        player.prepare(getTrackUrl(track));
        emitEvent(new Event("audio_file_changed"), false);
      } else {
        j.a.a.a("Waiting for TrackHelper to be populated before preparing MediaPlayer");
        // Polls every 100 ms via populatedWaiter, which calls back into this method once the track
        // is populated.
        handler.post(populatedWaiter);
      }
    } catch (Exception e) {
      j.a.a.b(e.getMessage());
      e.printStackTrace();
      j.a.a.b("Playback error!");
      // Any failure while preparing ends the service, which runs onDestroy's cleanup.
      stopSelf();
    }
  }

  /**
   * Start playing from the requested chapter.
   *
   * @param chapter chapter number to start playing
   */
  public void playChapter(int chapter) {
    // Valid chapters are 1 through getChapterCount() - 1. 0 is the "no chapter" value set by
    // setTrack and onStartCommand. Out-of-range requests are ignored.
    if (chapter >= track.getChapterCount() || chapter < 1) {
      // Silently fail here if the chapter doesn't exist
      return;
    }
    // Stop playback if this chapter may not be played
    if (!backgroundEnabled && !track.isChapterAvailable(chapter)) {
      duckVolume();
      stopSelf();
      return;
    }
    setChapter(chapter);

    if (playerStarted) {
      j.a.a.a("Seeking to chapter " + chapter);

      // Seek MediaPlayer to the location of that chapter

      // Find the chapter's mark
      int destPos = this.track.getChapterStartTime(this.chapter);
      int fromPos = player.getCurrentPosition();

      // The player seeks 1000 ms before the chapter start, for example to 119000 for a chapter
      // starting at 120000. The emitted event reports the chapter start itself.
      player.seekTo(destPos - 1000);
      player.start();
      updateNotification();

      // Send an event to record that we've seeked
      Event seekEvent = new Event("didSeekTo");
      seekEvent.properties.put("seekPosition", destPos);
      seekEvent.properties.put("fromSeekPosition", fromPos);
      emitPlayerEvent(seekEvent);
    } else {
      j.a.a.a("Waiting for MediaPlayer to be started to seek in it.");
      // Before the first start() the seek is deferred. startedWaiter retries with this.chapter,
      // which setChapter has already updated, so on retry setChapter returns early and only the
      // seek runs.
      handler.post(startedWaiter);
    }
  }

  /**
   * Set the current chapter being listened to.
   *
   * @param chapter to set
   */
  public void setChapter(int chapter) {
    // Silently fail if we are already listening to this chapter
    if (chapter == 0 || chapter == this.chapter){
      return;
    }

    j.a.a.a("Setting current chapter to " + chapter);
    this.chapter = chapter;
    updateNotification();

    if (track != null && track.isPopulated()) {
      // Announce the new chapter
      emitChapterDuration(chapter);

      // Track new chapter plays in Google Analytics
      Tracker.trackEvent(getString(R.string.ga_category_android_sub_type,
              AppConfig.getInstance().getSubType()),
          getString(R.string.ga_action_mediatype_trackplay,
              getString(R.string.ga_mediatype_audio)),
          getString(R.string.ga_label_opera_upc_track,
              track.getTitle(), track.getReferenceId(), this.chapter));
    }
  }

  /**
   * Sets the TrackHelper object for this service.
   *
   * @param track TrackHelper to access track information and necessary metadata
   */
  public void setTrack(AudioPlayer2 track) {
    // Resetting to 0 makes the first setChapter call for the new track count as a change, whatever
    // chapter it names.
    this.chapter = 0;
    this.track = track;
    this.track.setTrackListener(this);
  }

  public void startWhenPrepared() {
    j.a.a.a("Waiting for MediaPlayer to be prepared to start it.");
    if (this.player.isPrepared()) {
      startPlayer();
    } else {
      handler.post(this.preparedWaiter);
    }
  }

  /**
   * Start playback.
   *
   * @return true if everything was successfully initiated
   */
  public boolean play() {
    try {
      if (ensureAudioFocus()) {
        startPlayer();
        return true;
      } else {
        return false;
      }
    } catch (Exception ex) {
      ex.printStackTrace();
      return false;
    }
  }

  /**
   * Start a task to periodically execute updates of the current player progress.
   */
  protected void startProgressUpdates() {
    j.a.a.e("Starting progress updater runnable");
    // Runs every 500 ms on the shared executor thread, not the main thread, so setChapter,
    // duckVolume and stopSelf below are called from that thread. The first run is immediate.
    progressTask = progressExecutor.scheduleAtFixedRate(new Runnable() {
      public void run() {
        // Every exception is caught inside run() because one that escaped would make the scheduled
        // executor suppress all later runs of this fixed-rate task, silently ending progress
        // updates.
        try {
          if (player != null && player.isPrepared() && player.isPlaying()
              && player.getCurrentPosition() >= 0) {
            int currentPos = player.getCurrentPosition();

            Intent intent = new Intent("org.selrabex.audio.UPDATE_PLAYER_ACTIVITY");
            // update seekbar of audio activity
            intent.putExtra("update progress", currentPos - track.getChapterStartTime(chapter));
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

            int lastPos = lastPosition;
            lastPosition = currentPos;


            // Rollover is checked only while the position moves forward between ticks, so a
            // backward seek never changes the chapter here. At most one chapter is advanced per
            // tick. offsets[chapter + 1] is the start of the next chapter: in chapter 2 with
            // offsets[3] = 420000, rollover happens once the position reaches 420000 ms.
            if (lastPosition != -1 && lastPos < currentPos) {
              // Determine if we've hit the next chapter, and change the chapter
              // number if so
              Integer[] offsets = track.getChapterOffsets();
              if (((chapter + 1) < offsets.length) && offsets[(chapter + 1)] <= lastPosition){
                // Stop playback if the next chapter may not be played
                if (!backgroundEnabled && !track.isChapterAvailable(chapter + 1)) {
                  duckVolume();
                  stopSelf();
                  return;
                }
                j.a.a.a("Rolling over to new chapter via progress update: " + (chapter + 1));
                setChapter(chapter + 1);
              }
            }

            // If we're making progress, update GA that the player user has played x% of the track
            int percentThreshold = Tracker.getProgressAction(((currentPos * 100) / player.getDuration()));

            if (percentThreshold != 0) {
              Tracker.trackEvent(getString(R.string.ga_category_android_sub_type,
                  AppConfig.getInstance().getSubType()),
                  getString(percentThreshold, getString(R.string.ga_mediatype_audio)),
                  getString(R.string.ga_label_opera_upc, track.getTitle(), track.getReferenceId()));
            }
            // Fire off a new progress event

            emitPlayerEvent(new Event("progress"));
          }
        } catch (IllegalStateException ex) {
          j.a.a.b("Media player position sampled when it was in an invalid state: " + ex.getMessage());
        } catch (Exception ex) {
          j.a.a.b("Error monitoring playback progress: " + ex.getMessage());
          ex.printStackTrace();
        }
      }
    }, 0L, 500, TimeUnit.MILLISECONDS);
  }

  public boolean togglePlayback() {
    if (isPlaying()) {
      pausePlayback();
    } else {
      play();
    }
    // Returns the state after the toggle, read back from the player rather than from which branch
    // ran.
    return this.isPlaying();
  }

  public void broadcastUpdate(){
    Intent intent = new Intent("org.selrabex.audio.UPDATE_PLAYER_ACTIVITY");
    intent.putExtra("update chapter", 0);
    intent.putExtra("update pause/play", 0);
    if (track != null && track.isPopulated()) {
      // The seekbar extra is added only once chapter durations are available.
      intent.putExtra("update seekbar", track.getChapterDuration(chapter));
    }
    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
  }

  /**
   * Refreshes the notification when the track changes.
   */
  @Override
  public void onTrackUpdated() {
    updateNotification();
  }

  public void updateMediaSession(){
    try {
      remoteControl.editMetadata(true)
          .putString(MediaMetadataRetriever.METADATA_KEY_ARTIST, track.getChapterArtist(chapter))
          .putString(MediaMetadataRetriever.METADATA_KEY_TITLE, track.getChapterTitle(chapter))
          .putString(MediaMetadataRetriever.METADATA_KEY_ALBUM, track.getTitle())
          .putLong(MediaMetadataRetriever.METADATA_KEY_DURATION, track.getChapterDuration(chapter))
          .putBitmap(RemoteControlClient.MetadataEditor.BITMAP_KEY_ARTWORK, track.getArtwork())
          .apply();

      if (remoteControl != null) {
        if (this.player.isPlaying()) {
          remoteControl.setPlaybackState(RemoteControlClient.PLAYSTATE_PLAYING);
        } else {
          remoteControl.setPlaybackState(RemoteControlClient.PLAYSTATE_PAUSED);
        }
      }
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onDestroy() {
    j.a.a.a("Destroying the Audio Service.");

    // Notify the player activity that the service is dying.
    Intent updatePlayerActivityIntent = new Intent("org.selrabex.audio.UPDATE_PLAYER_ACTIVITY");
    updatePlayerActivityIntent.putExtra("shut it down", 0);
    LocalBroadcastManager.getInstance(context).sendBroadcast(updatePlayerActivityIntent);

    // If the player has been prepared, send an event to mark that playback of this audio asset
    // has stopped.
    if (this.isPrepared()){
      emitPlayerEvent(new Event("audio_stopped"));
    }

    // Pending waiters would otherwise run after the player is released.
    handler.removeCallbacks(preparedWaiter);
    handler.removeCallbacks(startedWaiter);
    handler.removeCallbacks(populatedWaiter);

    // Stop listening to audio control messages
    context.unregisterReceiver(stopReceiver);
    context.unregisterReceiver(playPauseReceiver);
    context.unregisterReceiver(nextReceiver);
    context.unregisterReceiver(previousReceiver);

    NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    notificationManager.cancel(1020);

    // If possible, shut down the progress updater thread
    if (progressTask != null) {
      // Passing false lets a run already in progress finish. The shared executor itself keeps
      // running.
      progressTask.cancel(false);
      progressTask = null;
    }

    if (player != null) {
      player.release();
    }
    player = null;

    volumeState.setHasFocus(false);
    // A duck still in force, such as the one before stopping for an unavailable chapter, is undone.
    if (volumeState.isDucked()) {
      audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeState.getOriginalVolume(), 0);
    }
    audioManager.abandonAudioFocus(focusListener);
    audioManager = null;
    componentName = null;
    remoteControl = null;

    AppConfig.getInstance().unregisterPreferenceListener(settingsListener);
    application.setAudioService(null);
    application.setAudioServiceRunning(false);
    application = null;
  }

  /**
   * Runnable to constantly update the volume over time (for ducking it down)
   */
  private Runnable volumeDownTask = new Runnable() {
    @Override
    public void run() {
      // onDestroy sets audioManager to null while a ducking step may still be queued on the
      // handler. playChapter and the progress task duck and then stop the service, so a late run
      // must bail out.
      if (audioManager == null) {
        return;
      }

      // Lowers the stream by one step every 50 ms until it reaches the target. The actual volume
      // is read back each time, so the loop follows what the system applied. From 12 down to 5
      // takes 7 steps, about 350 ms. At or below 5, nothing changes.
      if (volumeState.getCurrentVolume() > volumeState.getTargetVolume()) {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
          volumeState.getCurrentVolume() - volumeState.getStepDown(),
          0);
        volumeState.setCurrentVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

        handler.postDelayed(this, 50L);
      }
    }
  };

  /**
   * Runnable to constantly update the volume over time (for bringing it back up)
   */
  private Runnable volumeUpTask = new Runnable() {
    @Override
    public void run() {
      // As in volumeDownTask, a step still queued after onDestroy must bail out.
      if (audioManager == null) {
        return;
      }

      if (volumeState.getCurrentVolume() < volumeState.getTargetVolume()) {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
            volumeState.getCurrentVolume() + volumeState.getStepUp(),
            0);
        volumeState.setCurrentVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

        handler.postDelayed(this, 50L);
      }
    }
  };

  /**
   * Runnable that starts playback once the MediaPlayer is prepared.
   */
  private Runnable preparedWaiter = new Runnable() {
    // Polls every 100 ms on the handler with no limit. Only a playback error or onDestroy removes
    // it.
    @Override
    public void run() {
      j.a.a.a("Checking to see if the MediaPlayer has been prepared...");
      if (player.isPrepared()) {
        startPlayer();
      } else {
        handler.postDelayed(this, 100L);
      }
    }
  };

  /**
   * Runnable to make sure that we are started before seeking.
   */
  private Runnable startedWaiter = new Runnable() {
    @Override
    public void run() {
      j.a.a.a("Checking to see if the MediaPlayer has been started...");
      if (playerStarted) {
        playChapter(chapter);
      } else {
        handler.postDelayed(this, 100L);
      }
    }
  };

  private Runnable populatedWaiter = new Runnable(){
    @Override
    public void run() {
      j.a.a.a("Checking to see if the TrackHelper has been populated...");
      if (track.isPopulated()) {
        prepareTrack();
      } else {
        handler.postDelayed(this, 100L);
      }
    }
  };

  /**
   * Listener that handles system audio focus events to manage audio playback
   */
  private AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
    @Override
    public void onAudioFocusChange(int focusChange) {
      // Transient loss pauses, and a loss that permits ducking only lowers the volume. Gain either
      // ramps back up from a duck or marks focus as held. Permanent loss pauses.
      if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
        try {
          j.a.a.a("Lost audio focus temporarily, pausing MediaPlayer");
          pausePlayback();
          volumeState.setHasFocus(false);
        } catch (Exception ex) {
          ex.printStackTrace();
        }
      } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
        duckVolume();
      } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
        if (volumeState.isDucked()) {
          // ...and we're back.
          j.a.a.a("...and we're back.");
          // Restores the volume saved in duckVolume, one step per 50 ms through volumeUpTask.
          volumeState.setTargetVolume(volumeState.getOriginalVolume());
          volumeState.setStepUp(1);
          volumeState.setCurrentVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
          handler.post(volumeUpTask);
          volumeState.setDucked(false);
        } else {
          volumeState.setHasFocus(true);
        }
      } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
        j.a.a.a("Audio Focus has been entirely lost!");
        pausePlayback();
        volumeState.setHasFocus(false);
      }
    }
  };

  /**
   * Gets called when the service is started.  It does some basic setup
   * and loads required instance variables.
   */
  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // Order matters here. The emitter must exist before loadBuildVersion emits on it and before
    // initPlayer hands it to the player. audioManager and volumeState must be set before focus is
    // requested, since focusListener reads volumeState.
    super.onStartCommand(intent, flags, startId);
    j.a.a.a("Starting audio service.");
    context = getApplicationContext();
    service = this;
    handler = new Handler();

    application = (SelraBexApplication)getApplication();

    application.setAudioService(this);
    audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    chapter = 0;

    // A start while already running replaces the earlier start's receivers and listener.
    if (stopReceiver != null) {
      AppConfig.getInstance().unregisterPreferenceListener(settingsListener);
      context.unregisterReceiver(stopReceiver);
      context.unregisterReceiver(playPauseReceiver);
      context.unregisterReceiver(nextReceiver);
      context.unregisterReceiver(previousReceiver);
    }
    backgroundEnabled = AppConfig.getInstance().isBackgroundEnabled();
    settingsListener = new PreferenceListener();
    AppConfig.getInstance().registerPreferenceListener(settingsListener);

    stopReceiver = new StopReceiver();
    playPauseReceiver = new PlayPauseReceiver();
    nextReceiver = new NextReceiver();
    previousReceiver = new PreviousReceiver();
    context.registerReceiver(stopReceiver, new IntentFilter("org.selrabex.audio.STOP_SERVICE"));
    context.registerReceiver(playPauseReceiver, new IntentFilter("org.selrabex.audio.PLAY_PAUSE_ACTION"));
    context.registerReceiver(nextReceiver, new IntentFilter("org.selrabex.audio.NEXT_ACTION"));
    context.registerReceiver(previousReceiver, new IntentFilter("org.selrabex.audio.PREVIOUS_ACTION"));

    // Set up event emission/logging/etc
    eventEmitter = new EventEmitterImpl();
    EventLogger logger = new EventLogger(eventEmitter, true, "Audio_Events");
    Analytics analytics = new Analytics(eventEmitter, context);
    loadBuildVersion();
    // Registered once per emitter, not per prepared track.
    registerEventListeners();

    initPlayer();

    // Set up audio manager and request audio focus
    audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

    // Create and initialize a new VolumeState object to hold ducking values
    volumeState = new VolumeState();
    volumeState.setHasFocus(requestAudioFocus());

    // Register for playback control messages from Android
    initRemoteControl();

    application.setAudioServiceRunning(true);

    // Attach the sync and progress reporters to the player events
    PlaybackSync sync = new PlaybackSync(getApplicationContext());
    sync.register(eventEmitter);
    ProgressReporter progress = new ProgressReporter();
    progress.register(eventEmitter);
    // START_STICKY has the system restart the service after it is killed. It then calls this
    // method again with a null intent, which is not read here.
    return START_STICKY;
  }

  /**
   * Class used to watch for changes in the application settings.
   */
  class PreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
      // Only these keys affect whether background playback is allowed.
      if (key.equals(PrefKeys.BACKGROUND_AUDIO_KEY) || key.equals(PrefKeys.ACCOUNT_KEY) || key.equals(PrefKeys.SUBSCRIPTION_KEY)) {
        backgroundEnabled = AppConfig.getInstance().isBackgroundEnabled();
      }
    }
  }
}
