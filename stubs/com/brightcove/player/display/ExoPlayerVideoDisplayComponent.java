// Stands in for the video-player SDK's ExoPlayer display: hands out an ExoPlayer that reflects the video view.
package com.brightcove.player.display;

import com.brightcove.player.event.EventType;
import com.brightcove.player.view.BrightcoveExoPlayerVideoView;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

import java.util.ArrayList;
import java.util.List;

public class ExoPlayerVideoDisplayComponent {
    private final List<Player.Listener> listeners = new ArrayList<>();
    private final ExoPlayer exoPlayer;

    public ExoPlayerVideoDisplayComponent(BrightcoveExoPlayerVideoView videoView) {
        exoPlayer = new ExoPlayer() {
            @Override
            public long getCurrentPosition() {
                return videoView.getCurrentPositionLong();
            }

            @Override
            public long getDuration() {
                return videoView.getCurrentVideo().getDurationLong();
            }

            @Override
            public boolean getPlayWhenReady() {
                return videoView.isPlaying();
            }

            @Override
            public void setPlayWhenReady(boolean playWhenReady) {
                if (playWhenReady) {
                    videoView.start();
                } else {
                    videoView.pause();
                }
            }

            @Override
            public void seekTo(long positionMs) {
                videoView.seekTo(positionMs);
            }

            @Override
            public void addListener(Player.Listener listener) {
                listeners.add(listener);
            }
        };
        // Listeners hear only the end of playback, as (false, STATE_ENDED) on COMPLETED, while a
        // real ExoPlayer also reports buffering, ready and play-when-ready changes.
        videoView.getEventEmitter().on(EventType.COMPLETED, event -> {
            for (Player.Listener listener : new ArrayList<>(listeners)) {
                listener.onPlayerStateChanged(false, Player.STATE_ENDED);
            }
        });
    }

    public ExoPlayer getExoPlayer() {
        return exoPlayer;
    }
}
