// Stands in for the video-player SDK's event: a type's payload in a properties map.
package com.brightcove.player.event;

import java.util.HashMap;
import java.util.Map;

public class Event {
    public static final String CUE_POINTS = "cue_points";
    public static final String PLAYHEAD_POSITION = "playheadPosition";
    public static final String DURATION = "duration";

    public Map<String, Object> properties = new HashMap<>();
}
