// Stands in for the video-player SDK's event type names.
package com.brightcove.player.event;

/**
 * The SDK's event type class defines many more names than this stub, which keeps only these ten.
 */
public class EventType {
    public static final String PLAY = "play";
    public static final String DID_PLAY = "didPlay";
    public static final String PAUSE = "pause";
    public static final String DID_PAUSE = "didPause";
    public static final String PROGRESS = "progress";
    public static final String COMPLETED = "completed";
    public static final String CUE_POINT = "cuePoint";
    public static final String DID_SEEK_TO = "didSeekTo";
    public static final String DID_ENTER_FULL_SCREEN = "didEnterFullScreen";
    public static final String DID_EXIT_FULL_SCREEN = "didExitFullScreen";
}
