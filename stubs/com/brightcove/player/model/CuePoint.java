// Stands in for the video-player SDK's cue point: a position in a video with its properties.
package com.brightcove.player.model;

import java.util.Map;

public class CuePoint {
    /**
     * The SDK's cue point type has more values than CODE; this stub has only that one.
     */
    public enum CuePointType { CODE }

    private final long position;
    private final CuePointType cuePointType;
    private final Map<String, Object> properties;

    public CuePoint(long position, CuePointType cuePointType, Map<String, Object> properties) {
        this.position = position;
        this.cuePointType = cuePointType;
        this.properties = properties;
    }

    public long getPositionLong() {
        return position;
    }

    public CuePointType getCuePointType() {
        return cuePointType;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    public String getStringProperty(String key) {
        return (String) properties.get(key);
    }
}
