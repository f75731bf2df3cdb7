// Stands in for the video-player SDK's video: its fields in a properties map.
package com.brightcove.player.model;

import java.net.URI;
import java.util.List;
import java.util.Map;

/**
 * In this stub the property keys sit on Video itself; the SDK keeps them in Video.Fields.
 */
public class Video {
    public static final String ID = "id";
    public static final String REFERENCE_ID = "referenceId";
    public static final String NAME = "name";
    /** Milliseconds, an Integer. */
    public static final String DURATION = "duration";
    public static final String POSTER = "poster";
    /** List of CuePoint. */
    public static final String CUE_POINTS = "cuePoints";
    /** List of the source URLs (String). */
    public static final String SOURCES = "sources";

    private final Map<String, Object> properties;

    public Video(Map<String, Object> properties) {
        this.properties = properties;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    public String getId() {
        return (String) properties.get(ID);
    }

    public String getReferenceId() {
        return (String) properties.get(REFERENCE_ID);
    }

    public String getName() {
        return (String) properties.get(NAME);
    }

    public long getDurationLong() {
        return (Integer) properties.get(DURATION);
    }

    public URI getPosterImage() {
        return (URI) properties.get(POSTER);
    }

    @SuppressWarnings("unchecked")
    public List<CuePoint> getCuePoints() {
        return (List<CuePoint>) properties.get(CUE_POINTS);
    }
}
