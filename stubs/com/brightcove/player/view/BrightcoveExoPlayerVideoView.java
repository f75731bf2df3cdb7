// Stands in for the video-player SDK's ExoPlayer video view. Nothing is decoded or drawn: while "playing", a
// main-looper tick moves the position on by the elapsed real time and emits the player's events.
package com.brightcove.player.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.brightcove.player.display.ExoPlayerVideoDisplayComponent;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventType;
import com.brightcove.player.mediacontroller.BrightcoveMediaController;
import com.brightcove.player.model.CuePoint;
import com.brightcove.player.model.Video;
import com.brightcove.player.playback.MediaPlayback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrightcoveExoPlayerVideoView extends FrameLayout {
    private static final long TICK_MILLIS = 500;

    private final EventEmitter eventEmitter = new EventEmitter();
    private final ExoPlayerVideoDisplayComponent videoDisplay = new ExoPlayerVideoDisplayComponent(this);
    private final MediaPlayback playback = new MediaPlayback();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private Video currentVideo;
    private long position;
    private long lastTickRealtime;
    private boolean playing;
    private boolean fullScreen;

    public BrightcoveExoPlayerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EventEmitter getEventEmitter() {
        return eventEmitter;
    }

    public ExoPlayerVideoDisplayComponent getVideoDisplay() {
        return videoDisplay;
    }

    public MediaPlayback getPlayback() {
        return playback;
    }

    /** The controller inflated its layout over this view when it was made; nothing more is kept. */
    public void setMediaController(BrightcoveMediaController mediaController) {
    }

    public Video getCurrentVideo() {
        return currentVideo;
    }

    public long getCurrentPositionLong() {
        return position;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /** What the full-screen button of the SDK's controller does; the stand-in draws no controller. */
    public void goFullScreen() {
        fullScreen = true;
        eventEmitter.emit(EventType.DID_ENTER_FULL_SCREEN, Collections.emptyMap());
    }

    public void exitFullScreen() {
        fullScreen = false;
        eventEmitter.emit(EventType.DID_EXIT_FULL_SCREEN, Collections.emptyMap());
    }

    /** Makes the video the current one, at position 0. */
    public void add(Video video) {
        currentVideo = video;
        position = 0;
    }

    public void start() {
        if (playing || currentVideo == null) return;
        eventEmitter.emit(EventType.PLAY, Collections.emptyMap());
        playing = true;
        lastTickRealtime = SystemClock.elapsedRealtime();
        handler.postDelayed(tick, TICK_MILLIS);
        // As the SDK's player reports it once playing has begun: after start() has returned.
        handler.post(() -> {
            if (playing) eventEmitter.emit(EventType.DID_PLAY, Collections.emptyMap());
        });
    }

    public void pause() {
        if (!playing) return;
        eventEmitter.emit(EventType.PAUSE, Collections.emptyMap());
        playing = false;
        handler.removeCallbacks(tick);
        eventEmitter.emit(EventType.DID_PAUSE, Collections.emptyMap());
    }

    public void seekTo(long msec) {
        position = Math.max(0, currentVideo == null ? msec : Math.min(msec, currentVideo.getDurationLong()));
        eventEmitter.emit(EventType.DID_SEEK_TO, Collections.emptyMap());
    }

    public void seekTo(int msec) {
        seekTo((long) msec);
    }

    public void stopPlayback() {
        playing = false;
        handler.removeCallbacks(tick);
    }

    public void clear() {
        stopPlayback();
        currentVideo = null;
        position = 0;
    }

    private void tick() {
        Video video = currentVideo;
        long now = SystemClock.elapsedRealtime();
        long from = position;
        long duration = video.getDurationLong();
        position = Math.min(duration, position + now - lastTickRealtime);
        lastTickRealtime = now;

        // Cue points from the last position (included) up to the new one (excluded) fire once.
        List<CuePoint> reached = new ArrayList<>();
        if (video.getCuePoints() != null) {
            for (CuePoint cuePoint : video.getCuePoints()) {
                if (cuePoint.getPositionLong() >= from && cuePoint.getPositionLong() < position) reached.add(cuePoint);
            }
        }
        if (!reached.isEmpty()) {
            eventEmitter.emit(EventType.CUE_POINT, Collections.singletonMap(Event.CUE_POINTS, reached));
        }
        Map<String, Object> progress = new HashMap<>();
        progress.put(Event.PLAYHEAD_POSITION, (int) position);
        progress.put(Event.DURATION, (int) duration);
        eventEmitter.emit(EventType.PROGRESS, progress);

        // A listener may have paused or stopped playback.
        if (!playing) return;
        if (position >= duration) {
            playing = false;
            eventEmitter.emit(EventType.COMPLETED, Collections.emptyMap());
        } else {
            handler.postDelayed(tick, TICK_MILLIS);
        }
    }
}
