// Stands in for the video-player SDK's media controller: it inflates the controller layout it is given over the
// video view, as the SDK does, and draws nothing of its own.
package com.brightcove.player.mediacontroller;

import android.view.LayoutInflater;

import com.brightcove.player.view.BrightcoveExoPlayerVideoView;

public class BrightcoveMediaController {
    public BrightcoveMediaController(BrightcoveExoPlayerVideoView videoView, int layout) {
        LayoutInflater.from(videoView.getContext()).inflate(layout, videoView, true);
    }
}
