package com.brightcove.commonfilms.events

/**
 * Event is published when current [com.brightcove.player.view.BrightcoveExoPlayerVideoView] is started
 * playback being in the foreground notification mode.
 *
 * Subscribe to the event if you wish to be notified about starting video playback in foreground
 * notificaiton mode.
 */
class ForegroundPlayerStarted {
}
