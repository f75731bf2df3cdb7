/*
 * Shows one catalog asset's details, chapter list and player, and plays it in the video view,
 * through the audio service, or on a cast device. onCreate wires the views and player listeners
 * and starts loader 0 (the asset row) and loader 1 (its chapter cue points). onLoadFinished fills
 * the page, builds the subtitle map and the chapter start table, and then chains loader 2 (seconds
 * already watched) and loader 3 (the chapter holding that position). currentChapter is the shared
 * state: chapter buttons, list taps, player cue points and audio-service broadcasts all change it
 * and then call goToChapterAndPlay, which also keeps logged-out users inside free-preview
 * chapters. playbackLocation, set in onResume and by the cast session callbacks, decides whether a
 * play request runs locally or goes to loadRemoteMedia.
 */
package org.selrabex;

import android.annotation.TargetApi;
import android.app.LoaderManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.Loader;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brightcove.bcclib.BCCCatalog;
import com.brightcove.bcclib.BCCMediaController;
import com.brightcove.bcclib.BCCPlayerInterface;
import com.brightcove.bcclib.BCCVideoController;
import com.brightcove.bcclib.BCCVideoView;
import com.brightcove.player.captioning.BrightcoveCaptionFormat;
import com.brightcove.player.captioning.BrightcoveCaptionPropertiesActivity;
import com.brightcove.player.controller.BrightcoveClosedCaptioningController;
import com.brightcove.player.display.ExoPlayerVideoDisplayComponent;
import com.brightcove.player.edge.VideoListener;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.event.EventLogger;
import com.brightcove.player.model.CuePoint;
import com.brightcove.player.model.DeliveryType;
import com.brightcove.player.model.Source;
import com.brightcove.player.model.SourceCollection;
import com.brightcove.player.model.Video;
import com.brightcove.player.view.BrightcoveVideoView;
import com.google.android.exoplayer2.Format;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.TextTrackStyle;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.selrabex.adapters.CuePointAdapter;
import org.selrabex.adapters.EmptyCursor;
import org.selrabex.audio.AudioMediaController;
import org.selrabex.audio.AudioPlaybackService;
import org.selrabex.audio.AudioPlayer2;
import org.selrabex.auth.LoginDialog;
import org.selrabex.cast.CastHelper;
import org.selrabex.cast.ExpandedControlsActivity;
import org.selrabex.cast.service.CastService;
import org.selrabex.data.model.BccCuepoint;
import org.selrabex.data.model.BccVideo;
import org.selrabex.data.provider.ExtendedVideoCloudProvider;
import org.selrabex.data.provider.VideoCloudProvider;
import org.selrabex.share.ShareIntentSheet;
import org.selrabex.share.ShareSheet;
import org.selrabex.sync.FavoriteSyncTask;
import org.selrabex.sync.PlaybackSync;
import org.selrabex.sync.ProgressReporter;
import org.selrabex.ui.ImageLoaders;

/**
 * Detail and playback screen for one asset whose id comes from the "id" extra. playsVideo is true
 * for every asset_type except "Audio". When it is true, the video view plays the catalog stream.
 * When it is false, playback runs in the app's audio service through AudioPlayer2 and
 * AudioMediaController. Most branches below split on that flag.
 */
public class PlayerActivity extends BaseActivity
        implements LoaderManager.LoaderCallbacks<Cursor>, BCCPlayerInterface {
    /**
     * Playback position in milliseconds, -1 until known. onPause stores the video position here,
     * and loader 2 stores seconds_watched times 1000 (95 seconds gives 95000). The play overlay
     * seeks to it after the first didPlay when it is above 0, and loader 3 appends it to the cue
     * points URI to find its chapter.
     */
    private int savedPosition = -1;
    /**
     * Id returned by the audio service emitter's once("didPlay") call in loader 3, or -1 when none
     * is pending. onStop removes the listener with this id, and the listener resets the field to
     * -1 when it fires.
     */
    private int resumeListenerId = -1;
    protected BCCVideoView videoView;
    protected BCCMediaController mediaController;
    private CuePointAdapter cuePointAdapter;
    private BccVideo video = null;
    private ImageButton favoriteButton;
    private PlaybackLocation playbackLocation;
    private CastSession castSession;
    private SessionManagerListener<CastSession> castListener;
    /**
     * One-based chapter number; 0 means no chapter is selected, and goToChapterAndPlay returns
     * early below 1. Cursor rows are reached as currentChapter - 1, so chapter 3 is the third row
     * of the cue point cursor.
     */
    private int currentChapter = 0;
    /**
     * Number of the first free-preview chapter in loader 1's time-ordered cursor, 0 if none. It is
     * set only while still 0, so a later cursor delivery does not move it.
     */
    private int firstPreviewChapter = 0;
    /**
     * Start time of firstPreviewChapter. Logged-out seeks go to one second before it, so a start
     * of 300000 gives a seek to 299000.
     */
    private double firstPreviewTime = 0;
    /**
     * Maps a subtitle label to its caption URL in the insertion order built in loader 0. Menu
     * entry i + 1 is key i, so subtitleIndex and the cast track selection depend on this order
     * staying fixed. It stays null until loader 0 has finished.
     */
    private LinkedHashMap<String, String> subtitleUrls = null;
    /**
     * Created and registered in every onResume and unregistered in onPause, both only when
     * playsVideo is true.
     */
    private BroadcastReceiver noisyReceiver;
    private String mediaTypeLabel;
    private boolean playsVideo;
    private boolean isFavorite;
    private boolean loggedIn;
    /**
     * True between onResume and onPause. goToChapterAndPlay shows the login dialog only while it
     * is true, so chapter changes that arrive in the background do not open dialogs.
     */
    private boolean resumed;
    /**
     * Tracks whether updateReceiver is registered with LocalBroadcastManager. onResume and loader
     * 0 both register it, and this flag keeps the second one from registering it again; onPause
     * clears it after unregistering.
     */
    private boolean receiverRegistered;
    private ImageView stillImage;
    private ImageView playOverlay;
    private ProgressBar loadingSpinner;
    /**
     * Handler and runnable for the pending 15-second buffering timeout. bufferingStarted replaces
     * both each time, and cancelBufferTimeout removes the runnable.
     */
    private Handler bufferHandler;
    private Runnable bufferTimeoutRunnable;
    private String videoId;
    /**
     * DASH URL for video assets or MP4 URL for audio assets. loadRemoteMedia passes it to
     * CastHelper.buildMediaInfo.
     */
    private String sourceUrl;
    private SelraBexApplication app;
    /**
     * Built in onCreate only when playsVideo is false; null otherwise.
     */
    private AudioPlayer2 audioPlayer;
    /**
     * Content URI of this asset's row, ending in videoId. loader 0 reads it, and setFavorite and
     * loadFavoriteState reuse its last segment as the favorite key.
     */
    private Uri videoUri;
    /**
     * Cue points of this asset, read by loader 1; loader 3 appends savedPosition to it.
     */
    private Uri cuePointsUri;
    private RecyclerView cuePointList;
    /**
     * Chapter start times indexed by chapter number, with index 0 unused, so three chapters give
     * an array of length 4. The cuePoint listener walks it to turn a player position into a
     * chapter.
     */
    private Integer[] cuePointStarts;
    /**
     * Cleared on the first pause; once cleared, resuming without a running
     * audio service recreates the activity.
     */
    private boolean allowRecreate = true;
    /**
     * Receives local broadcasts from the audio service. It is registered only while playsVideo is
     * false, so mediaController here is always the AudioMediaController built in setupControls.
     */
    BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        // Handles each extra independently, so one intent can carry several updates.
        @Override
        public void onReceive(Context context, Intent intent) {
            // A shutdown request clears the chapter list and recreates the activity so it reloads
            // from scratch. It is handled whatever track the service is playing, and the
            // track-specific checks below still run afterwards.
            if (intent.hasExtra("shut it down")) {
                // only the audio player reacts to a shutdown request
                if (!playsVideo) {
                    cuePointAdapter.reset();
                    cuePointAdapter.swapCursor(new EmptyCursor());
                    recreate();
                }
            }
            // only handle updates for the track the audio service is playing
            if (app.isAudioServiceRunning() && app.getAudioService().getVideoId().equals(videoId)) {
                // Copies the service's chapter and refreshes the title and list with
                // goToChapter(false); no seek is sent, since the service is already playing there.
                if (intent.hasExtra("update chapter")) {
                    currentChapter = app.getAudioService().getCurrentChapter();
                    goToChapter(false);
                }
                if (intent.hasExtra("update pause/play")) {
                    ((AudioMediaController) mediaController).updatePausePlay();
                }
                // The progress value defaults to 0 when the extra has no int.
                if (intent.hasExtra("update progress")) {
                    ((AudioMediaController) mediaController).showProgress();
                    ((AudioMediaController) mediaController)
                            .setProgress(intent.getIntExtra("update progress", 0));
                }
                // Moves the audio seek bar to the position carried in the broadcast, 0 if absent.
                if (intent.hasExtra("update seekbar")) {
                    int position = intent.getIntExtra("update seekbar", 0);
                    ((AudioMediaController) mediaController).updateSeekbar(position);
                }
                // On an audio error the user gets a long toast and the service stops itself, so
                // the controls stay idle until play is pressed again.
                if (intent.hasExtra("audio error")) {
                    Toast.makeText(app, getString(
                            R.string.err_audio), Toast.LENGTH_LONG).show();
                    // time to stop it
                    app.getAudioService().stopSelf();
                }
            }
        }
    };
    // selected subtitle position in the menu, 0 means none
    private int subtitleIndex = 0;

    /**
     * Builds the whole screen in one pass; the order matters because setupControls needs
     * playsVideo, and the listeners below need videoView and its emitter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        j.a.a.a("PlayerActivity is being created");
        // Drops the window's background drawable, so only the layout draws behind the content.
        getWindow().setBackgroundDrawable(null);

        setContentView(R.layout.player_detail);

        // This id is the catalog id, the last segment of the content URIs, and the value compared
        // with the audio service's video id.
        videoId = getIntent().getStringExtra("id");
        app = (SelraBexApplication) getApplication();

        // Snapshot of the login state; only onLoginStateChanged updates it afterwards.
        loggedIn = AppConfig.getInstance().isLoggedIn();
        // get app and cast objects
        castSession = castContext.getSessionManager().getCurrentCastSession();
        // The listener is only built here; onResume adds it to the session manager and onPause
        // removes it.
        createCastListener();

        // A missing asset_type extra also counts as video, because "Audio".equals(null) is false.
        playsVideo = !"Audio".equals(getIntent().getStringExtra("asset_type"));
        // The analytics label is the audio label when playsVideo is false. Otherwise it is the HD
        // label for "HD Video" and the SD label for any other type.
        mediaTypeLabel = !playsVideo
                ? getString(R.string.ga_mediatype_audio)
                : "HD Video".equals(getIntent().getStringExtra("asset_type"))
                ? getString(R.string.ga_mediatype_hd) : getString(R.string.ga_mediatype_sd);

        stillImage = (ImageView) findViewById(R.id.still_image);
        playOverlay = (ImageView) findViewById(R.id.play_button_overlay);
        loadingSpinner = (ProgressBar) findViewById(R.id.loading_spinner);
        // Only the service-backed path needs AudioPlayer2. audioPlayer stays null when playsVideo
        // is true.
        if (!playsVideo) {
            // playAudio later hands this player to the audio service when it has to start it.
            audioPlayer = new AudioPlayer2(getApplicationContext());
        }

        // Appends videoId to the video-by-id URI read by loader 0.
        videoUri = ExtendedVideoCloudProvider.BCC_VIDEO_BY_BCID_URI
                .buildUpon().appendPath(videoId).build();
        // Loader ids 0 to 3 are matched in onCreateLoader and onLoadFinished; 0 and 1 start here,
        // 2 and 3 start later from loaded data.
        getLoaderManager().initLoader(0, null, this);

        // The last segment of videoUri is videoId again, so both URIs end with the same id.
        cuePointsUri = ExtendedVideoCloudProvider.BCC_CUEPOINTS_IN_VIDEO_URI
                .buildUpon().appendPath(videoUri.getLastPathSegment()).build();
        getLoaderManager().initLoader(1, null, this);

        cuePointList = (RecyclerView) findViewById(R.id.cuepoint_list);
        cuePointList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no cursor; loader 1 swaps one in, and seekToCurrentChapter and
        // goToChapterAndPlay return early until then.
        cuePointAdapter = new CuePointAdapter(this, null);
        cuePointList.setAdapter(cuePointAdapter);

        videoView = (BCCVideoView) findViewById(R.id.videoView);
        // Fails at once if the layout has no BCCVideoView under that id, since every listener
        // below needs its emitter.
        if (videoView == null) {
            throw new IllegalStateException(
                    "BccVideoView needs to be wired up to the layout.");
        }
        final EventEmitter emitter = videoView.getEventEmitter();

        // follow chapter changes from the player's cue points
        if (playsVideo) {
            // Maps a player cue point to a chapter. With cuePointStarts = [null, 0, 60000,
            // 180000], a startTime of 60000 stops at chapter 2, and 120000 steps past chapters 1
            // and 2 and stops at chapter 3, the first whose start is not below the position.
            emitter.on("cuePoint", new EventListener() {
                @Override
                public void processEvent(Event event) {
                    List<CuePoint> cuepoints =
                            (List<CuePoint>) event.properties.get("cue_points");
                    // Only a list holding one cue point of type CODE is handled; null lists,
                    // multi-point lists and other types are ignored.
                    if (cuepoints == null || cuepoints.size() > 1 ||
                            !cuepoints.get(0).getType().equals("CODE")) {
                        return;
                    }
                    int position = event.getIntegerProperty("startTime");
                    // A startTime of -1 carries no usable position and is skipped.
                    if (position == -1) {
                        return;
                    }
                    int newChapter = 1;
                    while (position > cuePointStarts[newChapter]) {
                        newChapter++;
                    }
                    // Updating only on a real change avoids repeated list scrolls and track-play
                    // events for the same chapter, and goToChapter(false) does not seek because
                    // the player is already there.
                    if (currentChapter != newChapter) {
                        currentChapter = newChapter;
                        goToChapter(false);
                    }
                }
            });
        }

        // set up event logging
        new EventLogger(emitter, true, "MET_EventLogger");

        // set up a controller to run the video view
        setupControls();

        // Sizes the video, still image, overlay and chapter list from the screen width; it runs
        // again from onConfigurationChanged and after leaving fullscreen.
        updateLayoutSizes();

        // if the audio service is running the right track, update controls and ui
        // elements -- otherwise allow the user to play from here
        if (!playsVideo && app.isAudioServiceRunning() && app.getAudioService().getVideoId().equals(videoId)) {
            j.a.a.d("This is the currently playing track!");
            // The service already plays this track, so the overlay is hidden and the controller is
            // refreshed instead of wiring a play action.
            playOverlay.setVisibility(View.GONE);
            mediaController.p();
            mediaController.j();
        } else {
            // The play overlay handles four cases: login required, local video, local audio, and
            // remote cast playback.
            playOverlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An asset counts as previewable when its previewable-chapters string is
                    // non-empty.
                    boolean hasPreviewChapters =
                            !TextUtils.isEmpty(video.getPreviewableChapters());
                    // make sure we're authenticated first
                    if (!loggedIn && !hasPreviewChapters) {
                        // A logged-out user with nothing to preview only gets the login dialog;
                        // nothing plays.
                        LoginDialog.show(getFragmentManager());
                        return;
                    }

                    // check current playback state when play is clicked first
                    if (PlaybackLocation.LOCAL == playbackLocation) {
                        // if user logged out and this video is previewable, then start at the
                        // first previewable chapter
                        if (!loggedIn && hasPreviewChapters) {
                            // Logged-out users start at the first free-preview chapter instead of
                            // the current one.
                            currentChapter = firstPreviewChapter;
                        }
                        // start the video or audio service playback locally
                        if (playsVideo) {
                            // Stops the audio service first so it does not play over the video.
                            if (app.isAudioServiceRunning()) {
                                app.getAudioService().stopSelf();
                            }
                            stillImage.setVisibility(View.GONE);
                            // skip all seeks if we're just playing the preview
                            if (!loggedIn && hasPreviewChapters) {
                                // Preview playback ignores savedPosition: goToChapterAndPlay
                                // starts the video and seeks to one second before the preview
                                // chapter on its first didPlay.
                                goToChapterAndPlay(true, true);
                            } else {
                                // Registered before start() so it catches the first didPlay; it
                                // seeks only once, and only when a saved position above 0 exists.
                                videoView.getEventEmitter().once("didPlay", new EventListener() {
                                    @Override
                                    public void processEvent(Event event) {
                                        if (savedPosition > 0) {
                                            j.a.a.a(
                                                    "VCS: Seeking one time to position %d", savedPosition);
                                            videoView.seekTo(savedPosition);
                                            // synchronize the VCS progress bar to be safe
                                            Map<String, Object> vcsEventProperties =
                                                    new HashMap<>(1);
                                            // Emits vcsSeekTo with the same position so listeners
                                            // on the emitter see the seek.
                                            vcsEventProperties.put("seekPosition", savedPosition);
                                            videoView.getEventEmitter().emit("vcsSeekTo",
                                                    vcsEventProperties);
                                        }
                                    }
                                });
                                // Starts local playback and keeps the screen awake while it runs.
                                videoView.start();
                                videoView.setKeepScreenOn(true);
                            }
                        } else {
                            // if our user isn't logged in with a previewable chapter, we need
                            // to cue our audio player at the first previewable chapter
                            if (!loggedIn && hasPreviewChapters) {
                                // Cues the audio player at the preview chapter's start before the
                                // service takes it.
                                audioPlayer.setStartPosition(firstPreviewTime);
                            }
                            // If the service already plays this track, playAudio(false, true) only
                            // resets it to currentChapter; otherwise playAudio(true, true) also
                            // hands over audioPlayer and initialises it. Both return at once when
                            // the service is not running.
                            if (app.isAudioServiceRunning() && app.getAudioService().getVideoId().equals(videoId)) {
                                playAudio(false, true);
                            } else {
                                playAudio(true, true);
                            }
                        }
                    } else {
                        // resume remote media on the Chromecast
                        if (app.isAudioServiceRunning()) {
                            app.getAudioService().stopSelf();
                        }
                        // savedPosition is passed as it stands, so it is -1 when neither onPause
                        // nor loader 2 has set it.
                        loadRemoteMedia(savedPosition);
                    }
                }
            });
            // Hides the overlay as soon as the player reports play.
            emitter.on("play", new EventListener() {
                @Override
                public void processEvent(Event event) {
                    playOverlay.setVisibility(View.GONE);
                    mediaController.p();
                }
            });

            // when the full video plays through, kick it back to the beginning
            emitter.on("completed", new EventListener() {
                // When the whole asset plays through, leaves fullscreen, returns to chapter 1
                // without seeking, shows the still and overlay again, and scrolls the chapter list
                // to the top.
                @Override
                public void processEvent(Event event) {
                    emitter.emit("exitFullscreen");
                    currentChapter = 1;
                    goToChapter(false);
                    stillImage.setVisibility(View.VISIBLE);
                    playOverlay.setVisibility(View.VISIBLE);
                    mediaController.k();
                    cuePointList.C1(0);
                }
            });
        }

        // hide the action bar while in fullscreen
        emitter.on("didEnterFullscreen", new EventListener() {
            // Hides the action bar in fullscreen and records the fullscreen action with the
            // current chapter.
            @Override
            public void processEvent(Event event) {
                getSupportActionBar().hide();
                Tracker.trackEvent(
                        getString(R.string.ga_category_player_controls),
                        getString(R.string.ga_action_fullscreen),
                        getString(
                                R.string.ga_label_opera_upc_track, video.getName(), video.getReferenceId(),
                                currentChapter)
                );
            }
        });
        // Brings the chapter list back to the current chapter and restores the sizes, because
        // onConfigurationChanged skips resizing while the player is in fullscreen.
        emitter.on("didExitFullscreen", new EventListener() {
            @Override
            public void processEvent(Event event) {
                ((LinearLayoutManager) cuePointList.getLayoutManager())
                        .scrollToPositionWithOffset(currentChapter - 1, 0);
                getSupportActionBar().show();
                // restore the layout sizes after leaving fullscreen
                updateLayoutSizes();
            }
        });

        // Computes whole percent with integer math, so 45000 ms of 180000 gives 25.
        emitter.on("progress", new EventListener() {
            @Override
            public void processEvent(Event event) {
                // track percent-complete milestones
                int progress = videoView.getCurrentPosition() * 100 / videoView.getDuration();

                // A non-zero milestone is used as a string resource formatted with the media type
                // label; 0 means this percentage triggers no event.
                int milestone = Tracker.progressMilestone(progress);
                if (milestone != 0) {
                    Tracker.trackEvent(
                            getString(R.string.ga_category_android_sub_type,
                                    AppConfig.getInstance().getSubscriptionType()),
                            getString(milestone, mediaTypeLabel),
                            getString(
                                    R.string.ga_label_opera_upc, video.getName(), video.getReferenceId())
                    );
                }
            }
        });

        // track play and pause
        emitter.on("didPlay", new EventListener() {
            // Records each play with the asset name, reference id and current chapter.
            @Override
            public void processEvent(Event event) {
                Tracker.trackEvent(
                        getString(R.string.ga_category_player_controls),
                        getString(R.string.ga_action_play),
                        getString(
                                R.string.ga_label_opera_upc_track, video.getName(), video.getReferenceId(),
                                currentChapter)
                );
            }
        });
        // Records each pause with the same label as play.
        emitter.on("didPause", new EventListener() {
            @Override
            public void processEvent(Event event) {
                Tracker.trackEvent(
                        getString(R.string.ga_category_player_controls),
                        getString(R.string.ga_action_pause),
                        getString(
                                R.string.ga_label_opera_upc_track, video.getName(), video.getReferenceId(),
                                currentChapter)
                );
            }
        });

        // the still image is handled by this activity, not by the player
        emitter.on("setVideoStill", new EventListener() {
            // Cancels the player's default still handling; loader 0 loads the still into
            // stillImage itself.
            @Override
            public void processEvent(Event event) {
                event.preventDefault();
            }
        });

        // if buffering takes longer than 15 seconds, pause and show a message
        emitter.on("bufferingStarted", new EventListener() {

            // Runs when buffering lasts 15 seconds: hides the spinner, pauses and shows the buffer
            // error. On the next didPlay a logged-out preview user behind firstPreviewTime is
            // moved to one second before it, so a playhead of 12000 with a preview start of 300000
            // seeks to 299000.
            private void onBufferStalled() {
                loadingSpinner.setVisibility(View.GONE);
                videoView.pause();
                videoView.I().g(getString(R.string.buffer_error));
                videoView.getEventEmitter().once("didPlay", new EventListener() {
                    @Override
                    public void processEvent(Event event) {
                        boolean hasPreviewChapters =
                                !TextUtils.isEmpty(video.getPreviewableChapters());
                        // if we're not logged in, and we are trying to view a non preview
                        // chapter, then we always need to seek to firstPreviewTime
                        if (!loggedIn && hasPreviewChapters &&
                                event.getIntegerProperty("playheadPosition") <
                                        firstPreviewTime) {
                            final int seekPosition = (int) (firstPreviewTime - 1000);
                            videoView.seekTo(seekPosition);
                        }
                    }
                });
            }

            @Override
            public void processEvent(Event event) {
                // Cancels any earlier timeout before posting a new one, so at most one stall check
                // is pending; bufferingCompleted cancels it.
                loadingSpinner.setVisibility(View.VISIBLE);
                cancelBufferTimeout();
                // new Handler() binds to the Looper of the thread that delivers this event, so the
                // stall runnable runs on that thread.
                bufferHandler = new Handler();
                bufferTimeoutRunnable = () -> {
                    onBufferStalled();
                };
                bufferHandler.postDelayed(bufferTimeoutRunnable, 15000);
            }
        });
        emitter.on("bufferingCompleted", new EventListener() {
            @Override
            public void processEvent(Event event) {
                // Buffering finished in time, so the spinner goes and the stall check is dropped.
                loadingSpinner.setVisibility(View.GONE);
                cancelBufferTimeout();
            }
        });

        ((ExoPlayerVideoDisplayComponent) videoView.getVideoDisplay()).setInternalErrorListener(
                new ExoPlayerVideoDisplayComponent.InternalErrorListener() {
                    // On a stream load error the position is captured before stopping, and the
                    // next didPlay seeks back to it. A logged-out preview user whose position was
                    // before the preview start goes to one second before it instead; a logged-in
                    // error at 42000 resumes at 42000.
                    @Override
                    public void onLoadError(int errorCode, IOException exception) {
                        // occassionally some videos cannot be streamed
                        loadingSpinner.setVisibility(View.GONE);
                        final int currentPosition = videoView.getCurrentPosition();
                        videoView.pause();
                        videoView.stopPlayback();
                        videoView.I().g(getString(R.string.err_load_video));
                        // seek to known position once play is fired
                        emitter.once("didPlay", new EventListener() {
                            @Override
                            public void processEvent(Event event) {
                                int seekPosition = currentPosition;
                                boolean hasPreviewChapters =
                                        !TextUtils.isEmpty(video.getPreviewableChapters());
                                // if we're not logged in, and we are trying to view a non preview
                                // chapter, then we always need to seek to firstPreviewTime
                                if (!loggedIn && hasPreviewChapters &&
                                        currentPosition < firstPreviewTime) {
                                    seekPosition = (int) (firstPreviewTime - 1000);
                                }
                                videoView.seekTo(seekPosition);
                            }
                        });
                    }

                    // Underruns, DRM errors and player errors get no handling here; only load
                    // errors do.
                    @Override
                    public void onAudioTrackUnderrun(int bufferSize,
                                                     long bufferSizeMs, long elapsedSinceLastFeedMs) {
                    }

                    @Override
                    public void onDrmSessionManagerError(Exception exception) {
                    }

                    @Override
                    public void onPlayerError(Exception exception) {
                    }
                }
        );

        // When both format fields are -1 during playback the audio-only warning is shown; when
        // both are above -1 during playback the message is cleared; any other mix, or a paused
        // player, changes nothing.
        emitter.on("renditionChanged", new EventListener() {
            @Override
            public void processEvent(Event event) {
                Format format = (Format) event.properties.get("exoplayerFormat");
                if ((format.p == -1) && (format.q == -1) &&
                        videoView.isPlaying()) {
                    // sometimes we get a streaming audio only URL
                    // if that is the case, we should warn the user
                    videoView.I().g(getString(
                            R.string.err_audio_only));
                } else if (format.p > -1 &&
                        format.q > -1 && videoView.isPlaying()) {
                    // kill message when we start getting hi-res
                    videoView.I().j();
                }
            }
        });

        // attach playback sync to the player events
        PlaybackSync mPlaybackSync = new PlaybackSync(getApplicationContext());
        // PlaybackSync and ProgressReporter are kept only through the emitter they attach to; no
        // field holds them.
        mPlaybackSync.attach(emitter);

        // attach progress reporting to the player events
        ProgressReporter mProgressReporter = new ProgressReporter();
        mProgressReporter.attach(emitter);

        // setup captions
        setupCaptions();
        // Logged-out users stop here, before the catalog load, audio service start and favorite
        // lookup; loader 0 starts playback for previewable assets and onLoginStateChanged does the
        // rest after login.
        if (!loggedIn) {
            return;
        }

        // Video assets fetch their stream from the catalog; audio assets start the playback
        // service.
        if (playsVideo) {
            loadVideoFromCatalog();
        } else {
            startAudioService();
        }

        // Reads the favorite flag in the background and reveals the favorite button when done.
        loadFavoriteState();
    }

    /**
     * Initialize caption display
     */
    private void setupCaptions() {
        // Turns on caption rendering and ignores the system caption settings; selectSubtitle later
        // loads the chosen track through this same controller.
        videoView.setupClosedCaptioningRendering();
        videoView.getClosedCaptioningController()
                .setShouldImportSystemSettings(false);
        // create a caption object to start
        final BrightcoveCaptionFormat captionFormat =
                BrightcoveCaptionFormat.createCaptionFormat("text/vtt", "en");
        // starts captions
        videoView.addSubtitleSource(Uri.parse("https://example.com"), captionFormat);
    }

    /**
     * Set up video controls
     */
    private void setupControls() {
        // if we're just playing video, we should use the default controls
        if (playsVideo) {
            // When playsVideo is true, the player's own controller drives the video view.
            mediaController = new BCCVideoController(this, videoView, R.layout.met_controller);
            mediaController.l();
        } else {
            // When playsVideo is false, the audio controller is attached to player_container. The
            // update receiver and playAudio cast mediaController to this type.
            mediaController = new AudioMediaController(this,
                    (RelativeLayout) findViewById(R.id.player_container),
                    R.layout.met_controller);
            mediaController.l();
        }
        mediaController.e(getResources().getColor(R.color.pink));
        mediaController.o(5000);

        // The click shows a tinted blank star at once and then requests the opposite state;
        // setFavorite's onPostExecute draws the final icon from the result.
        favoriteButton = (ImageButton) findViewById(R.id.controls_favorite);
        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaController.p();
                Drawable favoriteStar =
                        getResources().getDrawable(R.drawable.ic_blank_star);
                favoriteStar.mutate().setColorFilter(Tracker.highlightColor);
                favoriteButton.setImageDrawable(favoriteStar);
                setFavorite(!isFavorite);
            }
        });

        // Hidden for logged-out users; loadFavoriteState makes it visible again after login.
        if (!loggedIn) {
            favoriteButton.setVisibility(View.GONE);
        }
        ImageButton prevChapterButton =
                (ImageButton) findViewById(R.id.prev_chapter);
        prevChapterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaController.p();
                // Chapter 1 is the floor, so back does nothing there; otherwise the move is
                // tracked with the old chapter and goToChapter(true) seeks to the new one.
                if (currentChapter == 1) {
                    // can't go back further
                    return;
                }
                Tracker.trackEvent(
                        getString(R.string.ga_category_player_controls),
                        getString(R.string.ga_action_back),
                        getString(
                                R.string.ga_label_opera_upc_track, video.getName(), video.getReferenceId(),
                                currentChapter)
                );
                currentChapter--;
                goToChapter(true);
            }
        });
        ImageButton nextChapterButton =
                (ImageButton) findViewById(R.id.next_chapter);
        nextChapterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaController.p();
                // The adapter's item count is the last chapter, so with 12 rows next does nothing
                // at chapter 12.
                if (currentChapter == cuePointAdapter.getItemCount()) {
                    // reached the end
                    return;
                }
                Tracker.trackEvent(
                        getString(R.string.ga_category_player_controls),
                        getString(R.string.ga_action_forward),
                        getString(
                                R.string.ga_label_opera_upc_track, video.getName(), video.getReferenceId(),
                                currentChapter)
                );
                currentChapter++;
                goToChapter(true);
            }
        });
        final ImageButton shareButton =
                (ImageButton) findViewById(R.id.controls_share);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses the video and highlights the button, then posts the sheet to a Handler so
                // it is built on a later pass of the message loop. The sheet text uses the asset
                // name and short description, and the image is the still's bitmap, which requires
                // the still drawable to be a BitmapDrawable.
                videoView.pause();
                shareButton.setColorFilter(Tracker.highlightColor);
                final Runnable executeShareIntent = new Runnable() {
                    @Override
                    public void run() {
                        ShareSheet shareIntentSheet =
                                new ShareIntentSheet(
                                        getString(R.string.share_text, video.getName(),
                                                video.getShortDescription(), getString(R.string.url_share)),
                                        ((BitmapDrawable) stillImage.getDrawable()).getBitmap());
                        // Records the chosen share target's label and package with the current
                        // chapter.
                        shareIntentSheet.setCallback(new ShareSheet.ShareSheetCallback() {
                            @Override
                            public void onTargetSelected(ResolveInfo resolveInfo) {
                                String label = getString(R.string.ga_action_share_name_package,
                                        resolveInfo.loadLabel(getPackageManager()),
                                        resolveInfo.activityInfo.packageName);
                                Tracker.trackEvent(
                                        getString(R.string.ga_category_share),
                                        label,
                                        getString(R.string.ga_label_opera_upc_track, video.getName(),
                                                video.getReferenceId(),
                                                currentChapter)
                                );
                            }
                        });
                        shareIntentSheet.show(PlayerActivity.this);
                        // The button tint goes back to white once the sheet is shown.
                        shareButton.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                    }
                };
                new Handler().post(executeShareIntent);
            }
        });

        // For logged-out audio the share button is anchored to the container's bottom right
        // corner.
        if (!playsVideo && !loggedIn) {
            // move the share button to the bottom right corner
            RelativeLayout.LayoutParams rParams =
                    (RelativeLayout.LayoutParams) shareButton.getLayoutParams();
            rParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            shareButton.setLayoutParams(rParams);
        }

        Button subtitlesButton = (Button) findViewById(R.id.controls_subtitles);
        // The menu labels are None followed by the subtitle map keys in order, so {English,
        // French} gives None, English, French. Choosing French stores index 2 and loads its
        // captions; subtitle buttons are hidden for audio.
        if (playsVideo) {
            subtitlesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mediaController.p();
                    final String[] subtitleLabels =
                            new String[subtitleUrls.size() + 1];
                    subtitleLabels[0] = getString(R.string.none);
                    Object[] subtitleKeys = subtitleUrls.keySet().toArray();
                    for (int i = 0; i < subtitleKeys.length; i++) {
                        subtitleLabels[i + 1] = (String) subtitleKeys[i];
                    }
                    MaterialDialog.Builder subtitleMenu = new MaterialDialog.Builder(PlayerActivity.this);
                    subtitleMenu.title(getString(R.string.subtitles));
                    subtitleMenu.titleColorRes(R.color.pink);
                    subtitleMenu.typeface(
                            Tracker.dialogAccentColor, Tracker.dialogTextColor);
                    subtitleMenu.items(subtitleLabels);
                    // The dialog opens with subtitleIndex preselected, 0 being None.
                    subtitleMenu.itemsCallbackSingleChoice(subtitleIndex,
                            new MaterialDialog.ListCallbackSingleChoice() {
                                @Override
                                public boolean onSelection(MaterialDialog dialog, View view, final int which,
                                                           final CharSequence text) {
                                    subtitleIndex = which;
                                    // selectSubtitle runs on a new thread and catches and logs its
                                    // own exceptions.
                                    new Thread() {
                                        @Override
                                        public void run() {
                                            selectSubtitle(text.toString(), true);
                                        }
                                    }.start();
                                    return true;
                                }
                            });
                    subtitleMenu.positiveText(getString(android.R.string.ok));
                    subtitleMenu.positiveColorRes(R.color.pink);
                    // The neutral Settings button opens the caption properties screen.
                    subtitleMenu.callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        @TargetApi(Build.VERSION_CODES.KITKAT)
                        public void onNeutral(MaterialDialog dialog) {
                            Intent intent = new Intent(PlayerActivity.this,
                                    BrightcoveCaptionPropertiesActivity.class);
                            startActivity(intent);
                        }
                    });
                    subtitleMenu.neutralText("Settings");
                    subtitleMenu.neutralColorRes(R.color.pink);
                    MaterialDialog dialog = subtitleMenu.build();
                    dialog.show();
                }
            });
        } else {
            subtitlesButton.setVisibility(View.GONE);
        }
    }

    /**
     * Set the proper favorite selected state
     *
     * @param checked whether the video should be a favorite
     */
    private void setFavorite(boolean checked) {
        // The new state is applied before the request finishes, and onPostExecute flips it back on
        // failure.
        isFavorite = checked;
        FavoriteSyncTask.FavoriteRequest newFav = new FavoriteSyncTask.FavoriteRequest();
        // The favorite key is the last path segment of videoUri, which is videoId.
        newFav.setVideoId(videoUri.getLastPathSegment());
        newFav.setFavorite(checked);
        newFav.setContext(getApplicationContext());
        FavoriteSyncTask favSyncTask = new FavoriteSyncTask() {
            @Override
            protected void onPostExecute(Boolean status) {
                // A failed request reverts isFavorite and shows the add or remove failure dialog
                // that matches the attempted change. A failed add leaves isFavorite false, so the
                // blank star is drawn and no event is sent.
                if (!status) {
                    int messageId, titleId;
                    if (isFavorite) {
                        messageId = R.string.err_add_to_favorites_alert_message;
                        titleId = R.string.err_add_to_favorites_alert_title;
                    } else {
                        messageId =
                                R.string.err_remove_from_favorites_alert_message;
                        titleId = R.string.err_remove_from_favorites_alert_title;
                    }
                    isFavorite = !isFavorite;
                    new MaterialDialog.Builder(PlayerActivity.this)
                            .title(titleId)
                            .content(messageId)
                            .titleColorRes(R.color.pink)
                            .typeface(Tracker.dialogAccentColor, Tracker.dialogTextColor)
                            .build().show();
                }
                // The icon follows the final state, and analytics events are sent only when the
                // request succeeded.
                if (isFavorite) {
                    Drawable favoriteStar =
                            getResources()
                                    .getDrawable(R.drawable.ic_action_favorites_full_star);
                    favoriteStar.mutate().setColorFilter(Tracker.highlightColor);
                    favoriteButton.setImageDrawable(favoriteStar);
                    if (status) {
                        Tracker.trackEvent(
                                getString(R.string.ga_category_player_controls),
                                getString(R.string.ga_action_add_fav),
                                getString(
                                        R.string.ga_label_opera_upc_track, video.getName(),
                                        video.getReferenceId(), currentChapter)
                        );
                    }
                } else {
                    favoriteButton.setImageDrawable(getResources().getDrawable(
                            R.drawable.ic_blank_star));
                    if (status) {
                        Tracker.trackEvent(
                                getString(R.string.ga_category_player_controls),
                                getString(R.string.ga_action_remove_fav),
                                getString(
                                        R.string.ga_label_opera_upc_track, video.getName(),
                                        video.getReferenceId(), currentChapter)
                        );
                    }
                }
            }
        };
        favSyncTask.execute(newFav);
    }

    /**
     * Listens for cast session changes and moves playback between the local
     * player and the cast device.
     */
    private void createCastListener() {
        // Started and resumed sessions move playback to the cast device; failed, ended and
        // failed-to-resume sessions move it back to local; suspending, ending, resuming and
        // starting are ignored.
        castListener = new SessionManagerListener<CastSession>() {
            @Override
            public void onSessionStartFailed(CastSession session, int error) {
                onApplicationDisconnected();
            }

            @Override
            public void onSessionEnded(CastSession session, int error) {
                onApplicationDisconnected();
            }

            @Override
            public void onSessionResumed(CastSession session, boolean wasSuspended) {
                onApplicationConnected(session);
            }

            @Override
            public void onSessionResumeFailed(CastSession session, int error) {
                onApplicationDisconnected();
            }

            // The session is always stored, but only logged-in users move playback: local video is
            // paused and loaded remotely at its current position, and the options menu is rebuilt.
            private void onApplicationConnected(CastSession castSession) {
                PlayerActivity.this.castSession = castSession;

                // Don't connect to Cast if we don't have sign in credentials
                if (loggedIn) {
                    if (videoView.isPlaying()) {
                        videoView.pause();
                    }
                    setPlaybackLocation(PlaybackLocation.REMOTE);
                    loadRemoteMedia(videoView.getCurrentPosition());
                    invalidateOptionsMenu();
                }
            }

            // Only the location changes back to local; local playback is not restarted here.
            private void onApplicationDisconnected() {
                setPlaybackLocation(PlaybackLocation.LOCAL);
                invalidateOptionsMenu();
            }

            @Override
            public void onSessionSuspended(CastSession session, int reason) {
            }

            @Override
            public void onSessionStarted(CastSession session, String sessionId) {
                onApplicationConnected(session);
            }

            @Override
            public void onSessionEnding(CastSession session) {
            }

            @Override
            public void onSessionResuming(CastSession session, String sessionId) {
            }

            @Override
            public void onSessionStarting(CastSession session) {
            }
        };
    }

    /**
     * Builds the loader for each id; onLoadFinished handles the matching case.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        CursorLoader loader = new CursorLoader(this);
        switch (id) {
            case 0:
                loader.setUri(videoUri);
                break;
            case 1:
                loader.setUri(cuePointsUri);
                // Excludes cue points of type "0" and orders rows by time, so row n - 1 is chapter
                // n when the chapter numbers follow time order.
                loader.setSelection("type != \"0\"");
                loader.setSortOrder("time ASC");
                break;
            case 2:
                // finds the saved position in the VCS
                loader.setUri(VideoCloudProvider.MET_RECENT_VIDEO_CONTENT_URI);
                // Matches the recent-video row for the loaded asset's reference id, so this loader
                // needs video to be set first.
                loader.setSelection(
                        "video_reference_id = " + video.getReferenceId());
                loader.setProjection(new String[]{"seconds_watched"});
                j.a.a.a("VCS loader URI: %s", loader.getUri().toString());
                j.a.a.a("VCS loader selection: %s", loader.getSelection());
                break;
            case 3:
                // loads the chapter that the user was in when they last ended their
                // VCS playback
                Uri chapterUri = cuePointsUri.buildUpon()
                        .appendPath(Integer.toString(savedPosition)).build();
                j.a.a.a("VCS: Loading VCS chapter for uri %s", chapterUri.toString());
                loader.setUri(chapterUri);
                loader.setProjection(new String[]{
                        "chapter_number", "length", "time"
                });
                break;
            default:
                // Any other id gets no loader.
                return null;
        }
        return loader;
    }

    /**
     * Removes the pending stall check; nothing happens before the first bufferingStarted.
     */
    private void cancelBufferTimeout() {
        if (bufferHandler != null && bufferTimeoutRunnable != null) {
            bufferHandler.removeCallbacks(bufferTimeoutRunnable);
        }
    }

    /**
     * Show the link buttons that apply to the current login state.
     */
    private void updateAccessButtons() {
        // Logged-out users see only the subscribe button. Logged-in users lose it and see each
        // link button only when the asset has that link; buttons without a link keep the
        // visibility the layout gave them.
        if (!loggedIn) {
            Button subscribeButton = (Button) findViewById(R.id.btn_logged_out);
            subscribeButton.setVisibility(View.VISIBLE);
            subscribeButton.setOnClickListener(new LinkClickListener(
                    getString(R.string.url_subscribe)));
            findViewById(R.id.btn_synopsis).setVisibility(View.GONE);
            findViewById(R.id.btn_merchandise).setVisibility(View.GONE);
            findViewById(R.id.btn_seeatmet).setVisibility(View.GONE);
            findViewById(R.id.btn_livehd).setVisibility(View.GONE);
            findViewById(R.id.btn_related).setVisibility(View.GONE);
        } else {
            findViewById(R.id.btn_logged_out).setVisibility(View.GONE);
            if (video.getSynopsis() != null) {
                Button synopsisButton = (Button) findViewById(R.id.btn_synopsis);
                synopsisButton.setVisibility(View.VISIBLE);
                synopsisButton.setOnClickListener(new LinkClickListener(video
                        .getSynopsis()));
            }
            if (video.getMerchandise() != null) {
                Button shopButton = (Button) findViewById(R.id.btn_merchandise);
                shopButton.setVisibility(View.VISIBLE);
                shopButton.setOnClickListener(new LinkClickListener(video
                        .getMerchandise()));
            }
            if (video.getSeeAtMet() != null) {
                Button seeMetButton = (Button) findViewById(R.id.btn_seeatmet);
                seeMetButton.setVisibility(View.VISIBLE);
                seeMetButton.setOnClickListener(new LinkClickListener(video
                        .getSeeAtMet()));
            }
            if (video.getLiveHd() != null) {
                Button liveButton = (Button) findViewById(R.id.btn_livehd);
                liveButton.setVisibility(View.VISIBLE);
                liveButton
                        .setOnClickListener(new LinkClickListener(video
                                .getLiveHd()));
            }
            if (video.getLinkUrl() != null) {
                Button relatedButton =
                        (Button) findViewById(R.id.btn_related);
                relatedButton.setVisibility(View.VISIBLE);
                relatedButton.setOnClickListener(new LinkClickListener(video
                        .getLinkUrl()));
            }
        }
    }

    /**
     * Moves the cue point cursor to row currentChapter - 1 (chapter 3 is moveToFirst then move(2))
     * and shows that chapter; it sends no seek to the player.
     */
    private void seekToCurrentChapter() {
        Cursor cursor = cuePointAdapter.getCursor();
        if (cursor == null) {
            j.a.a.a("Couldn't get cue point adapter's cursor");
            return;
        }
        cursor.moveToFirst();
        cursor.move(currentChapter - 1);
        BccCuepoint currentCuePoint = new BccCuepoint(cursor);
        showChapter(currentCuePoint);
    }

    /**
     * Show information for this chapter's cue point
     *
     * @param cuePoint the chapter to show
     */
    private void showChapter(BccCuepoint cuePoint) {
        // Refreshes the list, sets the title as "number. title" and scrolls the list to the
        // chapter. For video it also emits chapterDurationChanged with the chapter's start, length
        // and number.
        cuePointAdapter.notifyDataSetChanged();
        TextView chapterTitle = (TextView) findViewById(R.id.chapter_title);
        chapterTitle.setText(cuePoint.getChapterNumber() + ". "
                + cuePoint.getTitle());
        ((LinearLayoutManager) cuePointList.getLayoutManager())
                .scrollToPositionWithOffset(currentChapter - 1, 0);
        if (playsVideo) {
            // tell the controller about the chapter's start and length
            Map<String, Object> firstVideoProps = new HashMap<String, Object>();
            firstVideoProps.put("chapterStartTime",
                    (int) cuePoint.getTime());
            firstVideoProps.put("duration",
                    (int) cuePoint.getLength());
            firstVideoProps.put("chapterNumber",
                    cuePoint.getChapterNumber());
            videoView.getEventEmitter().emit("chapterDurationChanged", firstVideoProps);
        }
    }

    /**
     * Represent the current playback location of the video.
     */
    private void setPlaybackLocation(PlaybackLocation location) {
        // Only records the location; callers rebuild the menu or start remote playback themselves.
        this.playbackLocation = location;
        j.a.a.a("New playback location is " + (location == PlaybackLocation.LOCAL ? "local" : "remote"));
    }

    /**
     * LOCAL routes play requests to the local video or audio service, REMOTE routes them to
     * loadRemoteMedia.
     */
    private enum PlaybackLocation {
        LOCAL, REMOTE
    }

    /**
     * Remove any sources that are streamed with HTTP and rewrite the poster,
     * thumbnail and still image URIs to HTTPS.
     *
     * @param video the video to rewrite
     */
    private void rewriteHttpUrls(Video video) {
        // remove any http urls from the content rendition serving
        for (Map.Entry<DeliveryType, SourceCollection> sourceCollection : video
                .getSourceCollections().entrySet()) {
            // Http sources are collected first and removed after the loop, so the source set is
            // not changed while its iterator runs.
            ArrayList<Source> httpSourcesToRemove =
                    new ArrayList<Source>();
            for (Iterator<Source> sourceIt =
                 sourceCollection.getValue().getSources().iterator(); sourceIt
                         .hasNext(); ) {
                final Source source = sourceIt.next();
                if (isHttpUrl(source.getUrl())) {
                    httpSourcesToRemove.add(source);
                }
            }
            // A collection whose sources were all http ends up empty, and getStreamUrl then returns
            // null for it.
            if (!httpSourcesToRemove.isEmpty()) {
                sourceCollection.getValue().getSources()
                        .removeAll(httpSourcesToRemove);
            }
        }
        // re-write poster urls
        Iterator<URI> postersIterator =
                video.getPosterSources().iterator();
        ArrayList<URI> validPostersSources = new ArrayList<URI>();
        while (postersIterator.hasNext()) {
            URI uri = postersIterator.next();
            if (isHttpUrl(uri.toString())) {
                try {
                    validPostersSources.add(toHttpsUri(uri));
                } catch (URISyntaxException exception) {
                    exception.printStackTrace();
                }
            } else {
                validPostersSources.add(uri);
            }
        }
        // The poster set is replaced only when at least one entry survived; an empty result leaves
        // it untouched.
        if (!validPostersSources.isEmpty()) {
            video.getPosterSources().clear();
            video.getPosterSources().addAll(validPostersSources);
        }
        validPostersSources.clear();
        // re-write thumbnail urls
        Iterator<URI> thumbnailIterator =
                video.getThumbnailSources().iterator();
        ArrayList<URI> validThumbnailSources = new ArrayList<URI>();
        // Thumbnails follow the same rules as posters.
        while (thumbnailIterator.hasNext()) {
            URI uri = thumbnailIterator.next();
            if (isHttpUrl(uri.toString())) {
                try {
                    validThumbnailSources.add(toHttpsUri(uri));
                } catch (URISyntaxException exception) {
                    exception.printStackTrace();
                }
            } else {
                validThumbnailSources.add(uri);
            }
        }
        if (!validThumbnailSources.isEmpty()) {
            video.getThumbnailSources().clear();
            video.getThumbnailSources().addAll(validThumbnailSources);
        }
        // Rewrites the thumbnail and still image properties to https. A parse failure on the
        // thumbnail leaves both untouched; one on the still leaves only the thumbnail rewritten.
        try {
            video.getProperties().put(
                    "thumbnail",
                    toHttpsUri(video.getThumbnail()));
            video.getProperties().put(
                    "stillImageUri",
                    toHttpsUri(video.getStillImageUri()));
        } catch (URISyntaxException exception) {
            // ignore
        }
    }

    /**
     * Load the current favorite state from the content provider.
     */
    private void loadFavoriteState() {
        // The query runs off the main thread, and the result is applied on the main thread in
        // onPostExecute.
        AsyncTask<Void, Void, Boolean> checkFavState =
                new AsyncTask<Void, Void, Boolean>() {
                    @Override
                    protected Boolean doInBackground(Void... arg0) {
                        Uri uri = ExtendedVideoCloudProvider
                                .BCC_FAVORITE_BY_VIDEO_ID_URI.buildUpon()
                                .appendPath(videoUri.getLastPathSegment()).build();
                        Cursor getFavoriteState =
                                getContentResolver().query(uri, null, null, null,
                                        null);
                        // Only a non-null, open cursor with at least one row counts as a favorite;
                        // the cursor is closed before returning.
                        final boolean isFavorite = getFavoriteState != null &&
                                getFavoriteState.getCount() != 0 &&
                                !getFavoriteState.isClosed();
                        if (getFavoriteState != null &&
                                !getFavoriteState.isClosed()) {
                            getFavoriteState.close();
                        }
                        return isFavorite;
                    }

                    @Override
                    protected void onPostExecute(final Boolean isFavorite) {
                        // Shows the button in both cases; a favorite gets the full star tinted
                        // with the highlight color, replacing the untinted one set just before.
                        PlayerActivity.this.isFavorite = isFavorite;
                        favoriteButton.setVisibility(View.VISIBLE);
                        if (!isFavorite) {
                            return;
                        }
                        favoriteButton.setImageDrawable(getResources()
                                .getDrawable(R.drawable.ic_action_favorites_full_star));
                        Drawable favoriteStar = getResources().getDrawable(R.drawable.ic_action_favorites_full_star);
                        if (null != favoriteStar) {
                            favoriteStar.mutate().setColorFilter(Tracker.highlightColor);
                            favoriteButton.setImageDrawable(favoriteStar);
                        }
                    }
                };
        checkFavState.execute();
    }

    /**
     * Searches for and then enables/disables a subtitle for display
     *
     * @param language the subtitle language label
     * @param fromUser whether the user picked this subtitle
     */
    private void selectSubtitle(String language, boolean fromUser) {
        // Called by the menu and onResume with fromUser true, and by loader 0 with fromUser false;
        // any exception is logged and swallowed.
        j.a.a.e("chooseSubtitleLanguage(%s, %s)", language,
                Boolean.toString(fromUser));
        try {
            // An automatic pick only updates subtitleIndex to the key's position plus one, so keys
            // [English, German] and German give 2. A label not in the map leaves the index
            // unchanged.
            if (!fromUser) {
                // an automatic subtitle from a supported language was
                // selected which means we need to update the index
                Object[] subtitleKeys = subtitleUrls.keySet().toArray();
                for (int i = 0; i < subtitleKeys.length; i++) {
                    if (language.equals(subtitleKeys[i])) {
                        subtitleIndex = i + 1;
                        break;
                    }
                }
            } else {
                // user selected this track
                String userChoice = null;
                // update subtitle
                if (language.equals(getString(R.string.english))) {
                    userChoice = getString(R.string.ga_action_eng);
                } else if (language.equals(getString(R.string.english_cc))) {
                    userChoice = getString(R.string.ga_action_eng_cc);
                } else if (language.equals(getString(R.string.french))) {
                    userChoice = getString(R.string.ga_action_fr);
                } else if (language.equals(getString(R.string.german))) {
                    userChoice = getString(R.string.ga_action_de);
                } else if (language.equals(getString(R.string.italian))) {
                    userChoice = getString(R.string.ga_action_it);
                } else if (language.equals(getString(R.string.portuguese))) {
                    userChoice = getString(R.string.ga_action_pr);
                } else if (language.equals(getString(R.string.russian))) {
                    userChoice = getString(R.string.ga_action_ru);
                } else if (language.equals(getString(R.string.spanish))) {
                    userChoice = getString(R.string.ga_action_es);
                } else if (language.equals(getString(R.string.swedish))) {
                    userChoice = getString(R.string.ga_action_sw);
                } else if (language.equals(getString(R.string.none))) {
                    userChoice = getString(R.string.ga_action_off);

                }
                Tracker.trackEvent(getString(R.string.ga_category_subtitles), userChoice,
                        getString(R.string.ga_label_opera_upc_track, video.getName(),
                                video.getReferenceId(), currentChapter)
                        );
                AppConfig.getInstance().setSubtitleLanguage(language);
            }
            // None has no map entry, so its lookup is null and captions are turned off.
            String captionUrl = subtitleUrls.get(language);
            BrightcoveClosedCaptioningController controller = videoView.getClosedCaptioningController();
            if (captionUrl == null) {
                j.a.a.a("Caption url is null, turning off captions.");
                controller.saveClosedCaptioningState(false);
                return;
            }
            // Caption files are requested as vtt, so a URL ending in .srt is loaded with the .vtt
            // extension instead.
            captionUrl = captionUrl.replace(".srt", ".vtt");
            j.a.a.a("Attempting to add " + language + " captions from " + captionUrl);
            final Uri captionUri = Uri.parse(captionUrl);
            controller.saveClosedCaptioningState(true);
            controller.getLoadCaptionsService()
                    .loadCaptions(captionUri, "text/vtt");
        } catch (Exception exception) {
            j.a.a.b(exception.getLocalizedMessage(), exception);
        }
    }

    /**
     * Takes input url of HTTP or HTTPS and ensures that we're using a secure
     * connection
     *
     * @param http the url
     * @return the https url
     */
    private String toHttps(String http) {
        return http.replace("http://", "https://");
    }

    /**
     * Takes incoming URI's and converts them to be secure
     *
     * @param http the uri
     * @throws URISyntaxException
     */
    private URI toHttpsUri(URI http) throws URISyntaxException {
        // Same replacement as toHttps, then parsed; a string that does not parse throws
        // URISyntaxException.
        String httpsString = http.toString().replace("http://", "https://");
        return new URI(httpsString);
    }

    /**
     * Opens its URL in a viewer activity and tracks clicks on known link types.
     */
    public class LinkClickListener implements View.OnClickListener {
        String url;

        public LinkClickListener(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View v) {
            // Compares the URL with synopsis, see-at, merchandise and live HD in that order, and
            // the first match picks the action. The related link matches none of them, so it opens
            // without an event.
            String clickAction = null;
            if (url.equals(video.getSynopsis())) {
                clickAction = getString(R.string.ga_action_syn);
            } else if (url.equals(video.getSeeAtMet())) {
                clickAction = getString(R.string.ga_action_see);
            } else if (url.equals(video.getMerchandise())) {
                clickAction = getString(R.string.ga_action_shop);
            } else if (url.equals(video.getLiveHd())) {
                clickAction = getString(R.string.ga_action_live);
            }

            if (clickAction != null) {
                Tracker.trackEvent(
                        getString(R.string.ga_category_links),
                        clickAction,
                        getString(
                                R.string.ga_label_opera_upc_track, video.getName(),
                                video.getReferenceId(), currentChapter)
                );
            }

            // Any app that handles ACTION_VIEW for the parsed URL receives it.
            Intent newActivityIntent =
                    new Intent(Intent.ACTION_VIEW);
            newActivityIntent.setData(Uri.parse(url));
            startActivity(newActivityIntent);
        }
    }

    /**
     * Resize the layout when the configuration changes outside of fullscreen.
     *
     * @param newConfig the new configuration
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (videoView.K()) {
            // this is handled by an event listener on the videoView fullscreen event
            return;
        }
        // Resizing happens only outside fullscreen; the exit-fullscreen listener resizes when
        // fullscreen ends.
        updateLayoutSizes();
    }

    /**
     * One-based; 0 means no chapter is selected.
     */
    public int getCurrentChapter() {
        return currentChapter;
    }

    /**
     * Returns the BCCVideoView typed as its BrightcoveVideoView parent; loadVideoFromCatalog and
     * loader 0 use its emitter for catalog calls.
     */
    public BrightcoveVideoView getVideoView() {
        return videoView;
    }

    /**
     * Override the onBackPressed method in order to properly handle going into or out of fullscreen
     * mode
     */
    @Override
    public void onBackPressed() {
        // Back first leaves fullscreen; only when not in fullscreen does it close the screen.
        if (!exitFullscreen()) {
            super.onBackPressed();
        }
    }

    /**
     * Exit out of full screen mode if we are in it. The exiting of full screen
     * mode is wired up in onCreate.
     *
     * @return true if we were in full screen and now accomplished the exit,
     * otherwise false
     */
    private boolean exitFullscreen() {
        if (videoView.K()) {
            // The exitFullscreen event makes the player leave fullscreen, and the
            // didExitFullscreen listener restores the action bar and sizes.
            videoView.getEventEmitter().emit("exitFullscreen");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Helper method to give us the appropriate Dash or HLS url from a video
     *
     * @param video    BCC video
     * @param protocol the delivery type, DASH or HLS
     * @return the https url of the first source, or null
     */
    private String getStreamUrl(Video video, DeliveryType protocol) {
        // Returns the first source in the set's iteration order, forced to https, or null when the
        // map, the collection, the source set or the first source is missing or empty.
        Map<DeliveryType, SourceCollection> collections =
                video.getSourceCollections();
        if (collections == null) {
            return null;
        }
        SourceCollection sources = collections.get(protocol);
        if (sources == null) {
            return null;
        }
        Set<Source> collectionOfSources = sources.getSources();
        if (collectionOfSources == null || collectionOfSources.isEmpty()) {
            return null;
        }
        Iterator<Source> collectionsIterator = collectionOfSources.iterator();
        Source selectedSource = collectionsIterator.next();
        if (selectedSource == null) {
            return null;
        }
        // force https
        return toHttps(selectedSource.getUrl());
    }

    /**
     * Helper method to give us an MP4 url from a video
     *
     * @param video BCC video
     * @return the https url of the chosen MP4 source, or null
     */
    private String getMp4Url(Video video) {
        // Keeps the last source in iteration order whose bit rate is above 0, not the highest. Bit
        // rates 0, 256000, 128000 pick the third. If no source has a positive bit rate the result
        // is null.
        Map<DeliveryType, SourceCollection> collections =
                video.getSourceCollections();
        if (collections == null) {
            return null;
        }
        SourceCollection sources = collections.get(DeliveryType.MP4);
        if (sources == null) {
            return null;
        }
        Set<Source> collectionOfSources = sources.getSources();
        if (collectionOfSources == null || collectionOfSources.isEmpty()) {
            return null;
        }
        Iterator<Source> collectionsIterator = collectionOfSources.iterator();
        String mp4Url = null;
        while (collectionsIterator.hasNext()) {
            // use the last source that has a bit rate
            Source rendition = collectionsIterator.next();

            if (rendition.getBitRate() > 0) {
                mp4Url = rendition.getUrl();
            }
        }
        if (mp4Url == null) {
            return null;
        }
        // force https
        return toHttps(mp4Url);
    }

    /**
     * Kick off reset the video view to the right chapter start time
     *
     * @param shouldSeek if the player needs to seek as well
     */
    private void goToChapter(boolean shouldSeek) {
        // Updates the chapter display, and seeks when asked, but never starts playback.
        goToChapterAndPlay(shouldSeek, false);
    }

    /**
     * Kick off reset the video view to the right chapter start time
     *
     * @param shouldSeek if the player needs to seek as well
     * @param playVideo  if the system should start the video playback
     */
    private void goToChapterAndPlay(boolean shouldSeek, boolean playVideo) {
        // no chapter is selected
        if (currentChapter < 1) {
            // currentChapter 0 comes from a blocked preview or from no selection yet, and nothing
            // is shown for it.
            return;
        }
        j.a.a.a("Now in chapter %d, shouldSeek = %s, startVideo = %s", currentChapter,
                Boolean.toString(shouldSeek), Boolean.toString(playVideo));
        // Track-play events are sent only when playsVideo is true and the video row is loaded.
        if (playsVideo && video != null) {
            // Track-play events need the video row for their label.
            Tracker.trackEvent(
                    getString(R.string.ga_category_android_sub_type,
                            AppConfig.getInstance().getSubscriptionType()),
                    getString(R.string.ga_action_mediatype_trackplay,
                            mediaTypeLabel),
                    getString(R.string.ga_label_opera_upc_track,
                            video.getName(), video.getReferenceId(),
                            currentChapter)
            );
        }
        // Returns until loader 1 has delivered the cue point cursor.
        Cursor cursor = cuePointAdapter.getCursor();
        if (cursor == null) {
            j.a.a.a("Couldn't get cue point adapter's cursor");
            return;
        }
        // Positions the cursor on row currentChapter - 1 and reads the cue point from it.
        cursor.moveToFirst();
        cursor.move(currentChapter - 1);
        final BccCuepoint cuePoint = new BccCuepoint(
                cursor);
        // A logged-out user on a non-preview chapter is stopped. Video seeks to one second before
        // the first preview chapter, pauses and shows the still; audio stops the service when it
        // plays this track. The overlay returns, currentChapter becomes 0, and the login dialog
        // appears only while the screen is resumed.
        if (!loggedIn && !cuePoint.getIsFreePreview()) {
            // a logged out user can't play this chapter, so stop playback
            currentChapter = 0;
            if (playsVideo) {
                videoView.seekTo((int) firstPreviewTime - 1000);
                videoView.pause();
                stillImage.setVisibility(View.VISIBLE);
            } else {
                if (app.isAudioServiceRunning() &&
                        videoId.equals(app.getAudioService().getVideoId())) {
                    app.getAudioService().stopSelf();
                }
            }
            playOverlay.setVisibility(View.VISIBLE);
            mediaController.k();
            mediaController.h();
            // only warn the user if they are actually interacting with the app
            if (resumed) {
                LoginDialog.show(getFragmentManager());
            }
            return;
        }
        // If the service plays this track, a seek resets it and jumps to the chapter; without a
        // seek it only syncs its chapter when it differs. A service playing another track is
        // stopped.
        if (app.isAudioServiceRunning() && videoId.equals(app.getAudioService().getVideoId())) {
            if (shouldSeek) {
                app.getAudioService().resetPlayback();
                app.getAudioService().seekToChapter(currentChapter);
            } else if (app.getAudioService().getCurrentChapter() != currentChapter) {
                // the audio service is on a different chapter
                app.getAudioService().setCurrentChapter(currentChapter);
            }
        } else if (app.isAudioServiceRunning() && !videoId.equals(app.getAudioService().getVideoId())) {
            // the audio service is playing another video, stop it
            app.getAudioService().stopSelf();
        }
        // A seek without playback lands one second before the chapter start, so a start of 60000
        // seeks to 59000.
        if (playsVideo && shouldSeek && !playVideo) {
            videoView.seekTo((int) cuePoint.getTime() - 1000);
        }
        // When playback is requested the seek waits for the first didPlay, so it applies to the
        // started stream; the same one-second lead is used.
        if (playVideo) {
            if (shouldSeek) {
                videoView.getEventEmitter().once("didPlay", new EventListener() {
                    @Override
                    public void processEvent(Event event) {
                        videoView.seekTo((int) cuePoint.getTime() - 1000);
                    }
                });
            }
            videoView.start();
            videoView.setKeepScreenOn(true);
        }
        // The chapter title, list position and controller duration update in every path that gets
        // past the login check.
        showChapter(cuePoint);
    }

    private boolean isHttpUrl(String url) {
        if (url.contains("http://")) {
            return true;
        }
        return false;
    }

    private void playAudio(boolean forcestart, boolean hardReset) {
        // Does nothing unless the service is running. forcestart hands over audioPlayer and
        // initialises it; hardReset resets playback to currentChapter, hides the overlay and marks
        // the controller as playing.
        if (!app.isAudioServiceRunning()) {
            return;
        }
        if (forcestart) {
            app.getAudioService().setAudioPlayer(audioPlayer);
            app.getAudioService().initPlayer();
        }
        if (hardReset) {
            app.getAudioService().resetPlayback();
            app.getAudioService().setCurrentChapter(currentChapter);
            playOverlay.setVisibility(View.GONE);
            ((AudioMediaController) mediaController).onPlaybackStarted();
            mediaController.p();
            mediaController.j();
        }
    }

    /**
     * Start the audio playback service if it isn't running yet.
     */
    private void startAudioService() {
        // A running service is left as it is. Otherwise the video view is stopped and made
        // invisible, keeping its layout space, and the service is started.
        if (app.isAudioServiceRunning()) {
            return;
        }
        j.a.a.a("Setting up audio!");
        if (videoView.isPlaying()) {
            videoView.stopPlayback();
            videoView.setKeepScreenOn(false);
        }
        videoView.setVisibility(View.INVISIBLE);
        startService(new Intent(this, AudioPlaybackService.class));
    }

    /**
     * Play the chapter the user picked from the cue point list.
     *
     * @param cuepoint the picked chapter
     * @param position the position of the chapter in the list
     */
    public void onCuePointSelected(BccCuepoint cuepoint, int position) {
        // List position is zero-based, so tapping the third row selects chapter 3; non-preview
        // chapters ask logged-out users to log in.
        if (!loggedIn && !cuepoint.getIsFreePreview()) {
            LoginDialog.show(getFragmentManager());
            return;
        }
        currentChapter = position + 1;
        if (PlaybackLocation.LOCAL == playbackLocation) {
            boolean startVideo;
            if (playsVideo) {
                // Video returns when no catalog list is loaded yet, after currentChapter has
                // already changed; playback starts only if the video is not already playing.
                if (videoView.getList() == null) {
                    return;
                }
                stillImage.setVisibility(View.GONE);
                startVideo = !videoView.isPlaying();
            } else {
                // If the service plays this track it is reset to the chapter; otherwise the start
                // position is cleared with -1.0 and the service receives and initialises
                // audioPlayer. Audio never uses the video start flag.
                if (app.isAudioServiceRunning() && app.getAudioService().getVideoId().equals(videoId)) {
                    playAudio(false, true);
                } else {
                    audioPlayer.setStartPosition(-1.0);
                    playAudio(true, true);
                }
                startVideo = false;
            }
            // goToChapterAndPlay seeks to the chapter and, for a paused video, starts it; the
            // selection is then tracked.
            mediaController.p();
            goToChapterAndPlay(true, startVideo);
            Tracker.trackEvent(
                    getString(R.string.ga_category_player_controls),
                    getString(R.string.ga_action_chapter_select),
                    getString(R.string.ga_label_opera_upc_track, video.getName(),
                            video.getReferenceId(), currentChapter));
        } else {
            // When casting, audio is stopped and the cast loads at the chapter's start time.
            if (app.isAudioServiceRunning()) {
                app.getAudioService().stopSelf();
            }
            loadRemoteMedia((int) cuepoint.getTime());
        }
    }

    /**
     * We move the player between local and remote(cast) on user action only.
     *
     * @param position the playback position in milliseconds
     */
    private void loadRemoteMedia(int position) {
        // Nothing is sent without a session and its remote media client.
        j.a.a.a("CAST: Loading remote media for position %d", position);
        if (castSession == null) {
            return;
        }
        final RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
        if (remoteMediaClient == null) {
            return;
        }
        // If the audio service plays this track, its position replaces the one passed in; the
        // service is stopped in either case.
        try {
            // make sure we stop the local audio if that is what is playing
            if (app.isAudioServiceRunning()) {
                // when we load the remote media, use the music service's position
                // if the audio player is playing the track we're casting
                if (app.getAudioService().getVideoId().equals(videoId)) {
                    position = app.getAudioService().getCurrentPosition();
                }
                app.getAudioService().stopSelf();
            }
            remoteMediaClient.addListener(new RemoteMediaClient.Listener() {
                // Cleared after the first PLAYING status, so the subtitle, style and controls
                // setup below runs once per listener.
                private boolean firstStatus = true;

                @Override
                public void onMetadataUpdated() {
                }

                @Override
                public void onQueueStatusUpdated() {
                }

                @Override
                public void onPreloadStatusUpdated() {
                }

                @Override
                public void onStatusUpdated() {
                    // Status updates without media status, or in states other than playing, are
                    // ignored.
                    if (remoteMediaClient.getMediaStatus() == null) return;
                    // Wait for the media to be receiving and started
                    if (remoteMediaClient.getMediaStatus().getPlayerState() == MediaStatus.PLAYER_STATE_PLAYING) {
                        if (firstStatus) {
                            // First time in this playback state, use the preferences to
                            // set the subtitles appropriately
                            if (subtitleIndex > 0 &&
                                    subtitleIndex < remoteMediaClient.getMediaInfo()
                                            .getMediaTracks().size()) {
                                remoteMediaClient.setActiveMediaTracks(new long[]{subtitleIndex});
                            }
                            // enable captions styling for Chromecast
                            TextTrackStyle style = CastHelper.getTextTrackStyle(PlayerActivity.this);
                            j.a.a.a("Setting TextTrackStyle: " + style.toJson().toString());
                            remoteMediaClient.setTextTrackStyle(style);
                            Intent newintent = new Intent(PlayerActivity.this, ExpandedControlsActivity.class);
                            startActivity(newintent);
                            firstStatus = false;
                        }
                        if (remoteMediaClient.getMediaStatus().getActiveTrackIds() != null &&
                                remoteMediaClient.getMediaStatus().getActiveTrackIds().length > 0) {
                            j.a.a.e(
                                    "Status Update: Active Media Tracks contains: %s",
                                    remoteMediaClient.getMediaStatus().getActiveTrackIds()[0]);
                        } else {
                            j.a.a.e(
                                    "Status Update: Active Media Tracks contains: %s",
                                    "none");
                        }
                    }
                }

                @Override
                public void onSendingRemoteMediaRequest() {
                }

                @Override
                public void onAdBreakStatusUpdated() {
                }
            });
            // Loads the media with autoplay at the given position and starts CastService with the
            // asset id. Any exception is logged and the load is abandoned.
            MediaInfo mediaInfo = CastHelper.buildMediaInfo(this, video, sourceUrl);
            final MediaLoadOptions.Builder requestDataBuilder = new MediaLoadOptions.Builder();
            requestDataBuilder.setAutoplay(true);
            requestDataBuilder.setPlayPosition(position);

            remoteMediaClient.load(mediaInfo, requestDataBuilder.build());
            Intent serviceIntent = new Intent(this, CastService.class);
            serviceIntent.putExtra("video_id", video.getId());
            startService(serviceIntent);
        } catch (Exception exception) {
            j.a.a.b(exception.getMessage());
        }
    }

    /**
     * Helper method to synchronize with VCS
     */
    private void startRecentLoader() {
        // hook up the recently watched loader if we're not playing the audio track
        if (!app.isAudioServiceRunning() || !app.getAudioService().getVideoId().equals(videoId)) {
            // Skipped while the audio service plays this track, since the service already holds
            // its own position.
            getLoaderManager().initLoader(2, null, this);
        }
    }

    /**
     * Load the video from the catalog into the player.
     */
    private void loadVideoFromCatalog() {
        // Records the load, then asks the catalog for videoId; the result arrives in the listener
        // below.
        Tracker.trackVideoLoad();
        BCCCatalog catalog = new BCCCatalog(getVideoView().getEventEmitter(), "YOUR_ACCOUNT_ID",
                "YOUR_POLICY_KEY");
        catalog.findVideoByID(videoId, new VideoListener() {
            @Override
            public void onError(String msg) {
                // Hides the still and spinner and shows an error message in the player.
                j.a.a.b("Error loading video: %s", msg);
                stillImage.setVisibility(View.GONE);
                loadingSpinner.setVisibility(View.GONE);
                videoView.I().g(getString(R.string.err_error_occurred));
            }

            @Override
            public void onVideo(Video video) {
                // Http sources are stripped and images rewritten before the video is added, so
                // getStreamUrl sees only the remaining sources. An asset without a usable DASH URL
                // goes through onError.
                rewriteHttpUrls(video);
                videoView.add(video);
                sourceUrl = getStreamUrl(video, DeliveryType.DASH);
                if (TextUtils.isEmpty(sourceUrl)) {
                    onError(getString(R.string.err_load_video));
                }
            }
        });
    }

    private void scrollToChapter() {
        // Logged-in users and assets without a preview chapter start at the top; others are
        // scrolled to the first preview chapter.
        if (loggedIn || firstPreviewChapter == 0) {
            // Start the chapter list at the beginning
            cuePointList.C1(0);
        } else {
            // Scroll to the previewable chapter
            ((LinearLayoutManager) cuePointList.getLayoutManager()).scrollToPositionWithOffset(
                    firstPreviewChapter - 1, 0);
        }
    }

    /**
     * Computes every size from the display width; landscape halves it so the chapter list fits
     * beside the video.
     */
    private void updateLayoutSizes() {
        j.a.a.a("Setting layout sizes based on configuration");
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        // cut the video width in half in landscape mode
        // so we can see the cue points
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            width = width / 2;
        }
        // The height is width / 16 * 9 with integer division first, so 1080 gives 67 * 9 = 603 and
        // 960 gives 540.
        RelativeLayout.LayoutParams lp =
                new RelativeLayout.LayoutParams(width, width / 16 * 9);
        videoView.setLayoutParams(lp);
        findViewById(R.id.player_container).setLayoutParams(lp);
        stillImage.setLayoutParams(lp);
        if (!playsVideo) {
            findViewById(R.id.controller_overlay).setLayoutParams(lp);
        }
        lp = (RelativeLayout.LayoutParams) playOverlay.getLayoutParams();
        // The overlay gets half of the 16:9 height, so a width of 1080 gives 303.
        lp.height = (width * 9 / 32);
        playOverlay.setLayoutParams(lp);
        lp = (RelativeLayout.LayoutParams) cuePointList.getLayoutParams();
        // Portrait places the list below the player at 4/10 of the screen width (1080 gives 432);
        // landscape places it to the right at half width. An anchor of 0 clears the other
        // placement rule.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            width = size.x * 4 / 10;
            lp.addRule(RelativeLayout.BELOW, R.id.player_container);
            lp.addRule(RelativeLayout.RIGHT_OF, 0);
        } else {
            lp.addRule(RelativeLayout.RIGHT_OF, R.id.player_container);
            lp.addRule(RelativeLayout.BELOW, 0);
        }
        lp.width = width;
        cuePointList.setLayoutParams(lp);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Only the cue point loader's cursor is held by the adapter, so only that one is released.
        int loaderId = loader.getId();
        switch (loaderId) {
            case 1:
                cuePointAdapter.swapCursor(null);
                break;
        }
    }

    @Override
    protected void onLoginStateChanged() {
        // On login, video hides the still and loads the catalog only when no list is in the view
        // yet; audio starts the service. Favorites and the recent-position loader follow.
        if (AppConfig.getInstance().isLoggedIn()) {
            loggedIn = true;
            if (playsVideo) {
                stillImage.setVisibility(View.GONE);
                // The catalog is loaded only when the view holds no list yet. A preview video
                // already loaded it.
                if (videoView.getList() == null) {
                    loadVideoFromCatalog();
                }
            } else {
                startAudioService();
            }
            loadFavoriteState();
            startRecentLoader();
        } else {
            // On logout, playback stops, the still and overlay return, any cast session ends with
            // casting stopped, and the favorite button is hidden.
            loggedIn = false;
            stillImage.setVisibility(View.VISIBLE);
            playOverlay.setVisibility(View.VISIBLE);
            if (playsVideo) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                }
            } else {
                if (app.isAudioServiceRunning()) {
                    app.getAudioService().stopSelf();
                }
            }
            if (castContext != null && castContext.getSessionManager() != null) {
                castContext.getSessionManager().endCurrentSession(true);
            }
            favoriteButton.setVisibility(View.GONE);
        }

        // Both branches refresh the link buttons, the adapter's login flag and the list scroll.
        updateAccessButtons();
        cuePointAdapter.setLoggedIn(loggedIn);
        cuePointAdapter.notifyDataSetChanged();
        scrollToChapter();
    }

    @Override
    public void c() {
        // Sends an info event labelled with the asset name and reference id.
        Tracker.trackEvent(
                getString(R.string.ga_category_info),
                getString(R.string.ga_action_info),
                getString(R.string.ga_label_opera_upc,
                        video.getName(), video.getReferenceId())
        );
    }

    @Override
    public void d() {
        // Sends a login-open event labelled with the asset name and reference id.
        Tracker.trackEvent(
                getString(R.string.ga_category_login),
                getString(R.string.ga_action_login_open),
                getString(R.string.ga_label_opera_upc, video.getName(),
                        video.getReferenceId())
        );
    }

    /**
     * Emit an event on destroy that removes all player event listeners.
     */
    @Override
    public void onDestroy() {
        // Registers a listener that calls off() on the emitter and then emits its event, so every
        // listener on the player emitter is removed.
        super.onDestroy();
        final EventEmitter emitter = videoView.getEventEmitter();
        emitter.on("activityDestroyed", new EventListener() {

            @Override
            public void processEvent(Event event) {
                emitter.off();
            }
        });
        emitter.emit("activityDestroyed");
    }

    @Override
    public void onPause() {
        // Marks the screen as not resumed, saves the video position and pauses it, and drops the
        // broadcast receivers and cast listener. allowRecreate becomes false, so a later resume
        // without a running service recreates the screen.
        super.onPause();
        resumed = false;
        if (playsVideo) {
            // The noisy-audio receiver is registered in onResume only when playsVideo is true, so
            // it is unregistered under the same condition.
            unregisterReceiver(noisyReceiver);
            savedPosition = videoView.getCurrentPosition();
            videoView.pause();
        }
        LocalBroadcastManager.getInstance(
                getApplicationContext()).unregisterReceiver(updateReceiver);
        castContext.getSessionManager().removeSessionManagerListener(castListener, CastSession.class);
        receiverRegistered = false;
        allowRecreate = false;
    }

    @Override
    public void onResume() {
        // Adds the cast listener again and picks the location from the session: a connected
        // session means remote, anything else local.
        super.onResume();
        resumed = true;
        castContext.getSessionManager().addSessionManagerListener(castListener, CastSession.class);
        // Determine the playback location from the cast session state
        if (null != castSession && castSession.isConnected()) {
            setPlaybackLocation(PlaybackLocation.REMOTE);
        } else {
            setPlaybackLocation(PlaybackLocation.LOCAL);
        }
        if (playsVideo) {
            // A new receiver is made on each resume and paired with the unregister in onPause.
            noisyReceiver =
                    new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context context,
                                              Intent intent) {
                            // pause when unplugged, but don't start when plugged in
                            if (videoView.isPlaying()) {
                                videoView.pause();
                            }
                        }
                    };
            IntentFilter noisyFilter =
                    new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
            registerReceiver(noisyReceiver, noisyFilter);

            // restore the saved position
            int position = videoView.getCurrentIndex();
            // Returns to the position saved in onPause; a pause at 125000 seeks there on resume.
            if (position >= 0 && savedPosition > 0) {
                j.a.a.e("Seeking to %d in onActivityResumed", savedPosition);
                videoView.seekTo(savedPosition);
            }
            // check for subtitle language when resuming
            videoView.getEventEmitter().once("didPlay", new EventListener() {
                @Override
                public void processEvent(Event event) {
                    if (subtitleIndex > 0) {
                        new Thread() {
                            @Override
                            public void run() {
                                selectSubtitle((String) subtitleUrls.keySet().toArray()[subtitleIndex - 1], true);
                            }
                        }.start();
                    }
                }
            });
        } else if (!receiverRegistered) {
            // Audio registers the broadcast receiver only if it is not already registered. If the
            // service stopped while the screen was paused, the screen is recreated; otherwise the
            // receiver is registered and the chapter display refreshed.
            if (!app.isAudioServiceRunning() && !allowRecreate) {
                recreate();
            } else {
                LocalBroadcastManager.getInstance(
                        getApplicationContext()).registerReceiver(
                        updateReceiver,
                        new IntentFilter("org.selrabex.audio.UPDATE_PLAYER_ACTIVITY"));
                goToChapter(false);
                receiverRegistered = true;
            }
        }
    }

    /**
     * Stop video playback, or stop the audio service if it isn't playing.
     */
    @Override
    public void onStop() {
        // Video is stopped and activityStopped is emitted. Audio stops the service only when it is
        // not playing, and removes a pending resume listener.
        super.onStop();
        if (playsVideo) {
            j.a.a.a("Stopping video playback in onStop");
            videoView.stopPlayback();
            videoView.getEventEmitter().emit("activityStopped");
        } else {
            // only kill if inactive when we're not playing the track
            if (app.isAudioServiceRunning()) {
                if (!app.getAudioService().isPlaying()) {
                    app.getAudioService().stopSelf();
                }
                if (resumeListenerId != -1) {
                    app.getAudioService().getEventEmitter().off("didPlay", resumeListenerId);
                }
            }
        }
    }

    /**
     * Override onWindowFocusChanged, and toggle our system UI when the view
     * regains focus.
     * <p/>
     * This is only for versions of Android Kit-Kat or newer.
     *
     * @param hasFocus true if view regains focus, otherwise false
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // When the window regains focus in fullscreen, sticky immersive mode hides the status and
        // navigation bars again; these flags need Android 4.4 or later.
        super.onWindowFocusChanged(hasFocus);

        // When the window gains focus in fullscreen, re-set our immersive (hidden) flags
        if (hasFocus && videoView.K()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                );
            }
        }
    }

    /**
     * Catch the cursor return from the loaders. Loader 0 holds the video
     * object and populates the video detail page.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // ignore missing or closed cursors
        if (cursor == null || cursor.isClosed()) {
            // Closed or empty cursors are ignored, so the cases below always read from the first
            // row.
            return;
        }
        cursor.moveToFirst();
        // verify the cursor will return values before continuing
        if (!cursor.moveToFirst()) {
            return;
        }
        int loaderId = loader.getId();
        switch (loaderId) {
            case 0: // BCC video loader
                // The loader is destroyed after reading, so later data changes do not run this
                // case again.
                video = new BccVideo(cursor);
                getLoaderManager().destroyLoader(0);
                System.out.println("still>>>>>>>" + video.getVideoStillUrl());
                // only load the still image while it is visible
                if (stillImage.getVisibility() == View.VISIBLE) {
                    ImageLoaders.with(PlayerActivity.this)
                            .j()
                            .x0(
                                    toHttps(video.getVideoStillUrl()))
                            .u0(stillImage);
                }
                // Audio assets fetch the catalog entry for its publisher id, duration and MP4 URL.
                // Without an MP4 URL the error path shows a toast and the player gets no track;
                // with one, the HLS URL goes to the player, and the overlay is shown unless the
                // service already plays this track.
                if (!playsVideo) {
                    BCCCatalog catalog = new BCCCatalog(getVideoView().getEventEmitter(), "YOUR_ACCOUNT_ID",
                            "YOUR_POLICY_KEY");
                    catalog.findVideoByID(videoId, new VideoListener() {
                        @Override
                        public void onError(String msg) {
                            j.a.a.b("Error loading audio: %s", msg);
                            playOverlay.setVisibility(View.GONE);
                            Toast.makeText(app, getString(
                                    R.string.err_audio), Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onVideo(Video mp4only) {
                            audioPlayer.setPublisherId((String) mp4only.getProperties().get("pubId"));
                            audioPlayer.setDuration(mp4only.getDuration());
                            sourceUrl = getMp4Url(mp4only);
                            if (TextUtils.isEmpty(sourceUrl)) {
                                onError(getString(R.string.err_audio));
                                return;
                            }
                            String hlsurl = getStreamUrl(mp4only, DeliveryType.HLS);
                            j.a.a.e("HLS URL for audio is %s", hlsurl);
                            audioPlayer.setVideo(video, hlsurl);
                            if (!app.isAudioServiceRunning() || !app.getAudioService().getVideoId().equals(videoId)) {
                                playOverlay.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
                // For video, a logged-out user without preview chapters sees the overlay at once.
                // Otherwise the spinner shows until the player reports didSetVideo, then the
                // overlay replaces it.
                if (playsVideo) {
                    // show the play overlay right away if there is no
                    // previewable chapter and the user is not logged in
                    if (!loggedIn && TextUtils.isEmpty(video.getPreviewableChapters())) {
                        playOverlay.setVisibility(View.VISIBLE);
                    } else {
                        playOverlay.setVisibility(View.GONE);
                        loadingSpinner.setVisibility(View.VISIBLE);
                        videoView.getEventEmitter().once("didSetVideo", new EventListener() {
                            @Override
                            public void processEvent(Event event) {
                                playOverlay.setVisibility(View.VISIBLE);
                                loadingSpinner.setVisibility(View.GONE);
                            }
                        });
                    }
                } else {
                    // Audio hides the overlay when the service is already playing this track.
                    if (app.isAudioServiceRunning() && app.getAudioService().getVideoId().equals(videoId)) {
                        playOverlay.setVisibility(View.GONE);
                    }
                }
                // setting up subtitle list
                subtitleUrls = new LinkedHashMap<>();
                if (video.getSubtitlesEnglish() != null) {
                    subtitleUrls.put(getString(R.string.english),
                            video.getSubtitlesEnglish());
                }
                if (video.getSubtitlesEnglishCc() != null) {
                    subtitleUrls.put(getString(R.string.english_cc),
                            video.getSubtitlesEnglishCc());
                }
                if (video.getSubtitlesGerman() != null) {
                    subtitleUrls.put(getString(R.string.german),
                            video.getSubtitlesGerman());
                }
                if (video.getSubtitlesSpanish() != null) {
                    subtitleUrls.put(getString(R.string.spanish),
                            video.getSubtitlesSpanish());
                }
                if (video.getSubtitlesFrench() != null) {
                    subtitleUrls.put(getString(R.string.french),
                            video.getSubtitlesFrench());
                }
                if (video.getSubtitlesItalian() != null) {
                    subtitleUrls.put(getString(R.string.italian),
                            video.getSubtitlesItalian());
                }
                if (video.getSubtitlesPortuguese() != null) {
                    subtitleUrls.put(getString(R.string.portuguese),
                            video.getSubtitlesPortuguese());
                }
                if (video.getSubtitlesRussian() != null) {
                    subtitleUrls.put(getString(R.string.russian),
                            video.getSubtitlesRussian());
                }
                if (video.getSubtitlesSwedish() != null) {
                    subtitleUrls.put(getString(R.string.swedish),
                            video.getSubtitlesSwedish());
                }
                // check user preferences for subtitles
                final String subtitleLangPref = AppConfig.getInstance().getSubtitleLanguage();
                j.a.a.e("Setting subtitle language to %s",
                        subtitleLangPref);

                if (subtitleUrls.containsKey(subtitleLangPref)) {
                    // select this subtitle
                    selectSubtitle(subtitleLangPref, false);
                    j.a.a.e("Opera has subtitles for %s, " +
                            "going to use it!", subtitleLangPref);

                } else {
                    j.a.a.e("Opera does NOT have subtitles for %s",
                            subtitleLangPref);
                    if (subtitleUrls.containsKey(getString(R.string.english))) {
                        j.a.a.e("English subtitles are available though, using them");
                        selectSubtitle(getString(R.string.english), false);
                    }
                }

                // format date for display to locale
                Date performanceDate = video.getPerformanceDate();
                SimpleDateFormat format =
                        new SimpleDateFormat(getString(R.string.date_format),
                                Locale.getDefault());
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle(
                            Tracker.styledTitle(this, video.getName() + " ("
                                    + format.format(performanceDate) + ")")
                    );
                }
                // main description
                ((TextView) findViewById(R.id.description))
                        .setText(Html.fromHtml(video.getLongDescription()
                                + getString(R.string.description_template,
                                video.getComposer(),
                                video.getLibrettist(),
                                video.getCast().replace("<br/><br/>", "<br>"),
                                Tracker.formatDuration(this, video.getLength()),
                                video.getSponsorship() == null ? "" : "<br><br>"
                                        + video.getSponsorship()
                        )));
                updateAccessButtons();
                // logged out users can still play previewable chapters
                if (!TextUtils.isEmpty(video.getPreviewableChapters()) && !loggedIn) {
                    if (playsVideo) {
                        loadVideoFromCatalog();
                    } else {
                        startAudioService();
                    }
                }
                //only check to see if we should start this if loggedIn
                if (loggedIn) {
                    startRecentLoader();
                }
                // Audio broadcasts are registered here as well as in onResume; the flag prevents a
                // double registration.
                if (!playsVideo && !receiverRegistered) {
                    LocalBroadcastManager.getInstance(
                            getApplicationContext()).registerReceiver(
                            updateReceiver,
                            new IntentFilter("org.selrabex.audio.UPDATE_PLAYER_ACTIVITY"));
                    receiverRegistered = true;
                }
                // if the audio service is running, request an update from it
                if (app.isAudioServiceRunning()) {
                    j.a.a.d("Requesting a PlayerActivity update from the Audio Service.");
                    app.getAudioService().requestActivityUpdate();
                }
                break;
            case 1:
                // The adapter takes the cursor; this case moves it to the last row, and every
                // reader calls moveToFirst before use.
                cuePointAdapter.swapCursor(cursor);
                if (app.isAudioServiceRunning()) {
                    app.getAudioService().requestActivityUpdate();
                }
                TextView chapterTitle = (TextView) findViewById(R.id.chapter_title);
                chapterTitle.setText("1. " + new BccCuepoint(cursor).getTitle());
                // keep track of how long each chapter is and where it starts
                cuePointStarts = new Integer[cursor.getCount() + 1];
                String[] titles = new String[cursor.getCount() + 1];
                Integer[] durations = new Integer[cursor.getCount() + 1];
                List<Integer> previewableChapters = new ArrayList<>();
                String[] artists = new String[cursor.getCount() + 1];
                do {
                    BccCuepoint chapter = new BccCuepoint(cursor);
                    cuePointStarts[chapter.getChapterNumber()] = (int) chapter.getTime();
                    titles[chapter.getChapterNumber()] = chapter.getTitle();
                    durations[chapter.getChapterNumber()] = (int) chapter.getLength();
                    artists[chapter.getChapterNumber()] = chapter.getArtists();
                    // if this is the first time we have seen a previewable chapter, record its start time
                    if (firstPreviewChapter == 0 && chapter.getIsFreePreview()) {
                        firstPreviewChapter = chapter.getChapterNumber();
                        firstPreviewTime = chapter.getTime();
                    }
                    // collect all the preview chapter numbers so they can be added to media playlist
                    if (chapter.getIsFreePreview()) {
                        previewableChapters.add(chapter.getChapterNumber());
                    }
                } while (cursor.moveToNext());
                if (!playsVideo) {
                    // Audio hands the chapter tables to its player.
                    audioPlayer.setChapters(cuePointStarts, durations, previewableChapters, titles, artists);
                }
                scrollToChapter();
                break;
            case 2:
                // Converts seconds watched to milliseconds, so 95 becomes 95000.
                savedPosition = cursor.getInt(cursor
                        .getColumnIndex("seconds_watched")) * 1000;
                j.a.a.a("VCS Save position is %d", savedPosition);
                // Only a positive position is resumed: audio gets it as a start position, and
                // loader 3 looks up its chapter.
                if (savedPosition > 0) {
                    // progress bar needs to be synchronized
                    if (!playsVideo) {
                        j.a.a.a("VCS: Setting saved position for audio to %d", savedPosition);
                        audioPlayer.setStartPosition(savedPosition);
                    }
                    // get the correct chapter and initialize the ui elements
                    getLoaderManager().initLoader(3, null, this);
                }
                break;
            case 3:
                if (cursor.moveToFirst()) {
                    // Sets the saved chapter and tracks a resume on the next didPlay, on the
                    // service's emitter when it plays this track (keeping the id for onStop) and
                    // on the video emitter otherwise.
                    currentChapter = cursor.getInt(cursor.getColumnIndex("chapter_number"));
                    j.a.a.a("VCS: Setting current chapter to %d", currentChapter);
                    // this chapter has been resumed
                    EventListener recordResume = new EventListener() {
                        @Override
                        public void processEvent(Event event) {
                            Tracker.trackEvent(
                                    getString(R.string.ga_category_android_sub_type,
                                            AppConfig.getInstance().getSubscriptionType()),
                                    getString(R.string.ga_action_mediatype_resume, mediaTypeLabel),
                                    getString(R.string.ga_label_opera_upc_track, video.getName(),
                                            video.getReferenceId(), currentChapter));
                            if (resumeListenerId != -1) {
                                // forget the listener id
                                resumeListenerId = -1;
                            }
                        }
                    };
                    // logic is different for audio -vs- video
                    if (app.isAudioServiceRunning() &&
                            app.getAudioService().getVideoId().equals(videoId)) {
                        resumeListenerId = app.getAudioService().getEventEmitter().once("didPlay", recordResume);
                    } else {
                        videoView.getEventEmitter().once("didPlay", recordResume);
                    }
                    cuePointList.n1(currentChapter);
                    // Shows the saved chapter; loaders 2 and 3 are then destroyed so the lookup
                    // does not run again.
                    seekToCurrentChapter();
                    getLoaderManager().destroyLoader(2);
                    getLoaderManager().destroyLoader(3);
                } else {
                    // No chapter matched the saved position, so the current chapter stays as it
                    // was.
                    j.a.a.a("VCS: Unable to move to first data object for VCS_CHAPTER_LOADER");
                }
                break;
        }
    }
}
