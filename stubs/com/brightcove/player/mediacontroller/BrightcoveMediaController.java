// Stands in for the video-player SDK's media controller (no controls are drawn).
package com.brightcove.player.mediacontroller;

import com.brightcove.player.view.BrightcoveExoPlayerVideoView;

public class BrightcoveMediaController {
    public BrightcoveMediaController(BrightcoveExoPlayerVideoView videoView) {
    }
}
