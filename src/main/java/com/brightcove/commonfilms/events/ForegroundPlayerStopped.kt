package com.brightcove.commonfilms.events

import com.brightcove.player.view.BrightcoveExoPlayerVideoView

/**
 * Event is published when current [com.brightcove.player.view.BrightcoveExoPlayerVideoView] is
 * ready for playing if was minized within the foreground notification mode.
 *
 * Subscribe to the event if you wish to be notified about resume playback in foreground
 * notificaiton mode.
 */
class ForegroundPlayerStopped(
    val brightcoveVideoView: BrightcoveExoPlayerVideoView,
    val notificationTitle: String,
    val notificationDescription: String,
    val imageUrl: String
) {
}
