// Stands in for the video-player SDK's lifecycle helper; the stand-in player needs none of these calls.
package com.brightcove.player.util;

import android.os.Bundle;

import com.brightcove.player.view.BrightcoveExoPlayerVideoView;

public class LifecycleUtil {
    public LifecycleUtil(BrightcoveExoPlayerVideoView videoView) {
    }

    public void onCreateView(Bundle savedInstanceState, Object fragment) {
    }

    public void fragmentOnStart() {
    }

    public void fragmentOnResume() {
    }

    public void fragmentOnPause() {
    }

    public void fragmentOnStop() {
    }

    public void fragmentOnDestroy() {
    }

    public void fragmentOnSaveInstanceState(Bundle outState) {
    }
}
