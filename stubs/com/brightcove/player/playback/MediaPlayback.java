// Stands in for the video-player SDK's media playback.
package com.brightcove.player.playback;

public class MediaPlayback {
    private final PlaybackNotification notification = new PlaybackNotification();

    public PlaybackNotification getNotification() {
        return notification;
    }
}
