// Stands in for the video-player SDK's downloadable-media callbacks.
package com.brightcove.player.offline;

public interface MediaDownloadable {
    interface OnVideoSizeCallback {
        void onVideoSizeEstimated(long size);
    }
}
