// Stands in for the video-player SDK's catalog: looks videos up on the local stand-in server
// (system property selrabex.catalog.url) and answers on the main looper.
package com.brightcove.player.edge;

import android.os.Handler;
import android.os.Looper;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.model.CuePoint;
import com.brightcove.player.model.Video;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Catalog {

    public void findVideoByID(String videoId, VideoListener listener) {
        find("videos/" + videoId, listener);
    }

    public void findVideoByReferenceID(String referenceId, VideoListener listener) {
        find("videos/ref:" + referenceId, listener);
    }

    /** The stand-in catalog's address for path (system property selrabex.catalog.url). */
    static URL catalogUrl(String path) throws MalformedURLException {
        return new URL(System.getProperty("selrabex.catalog.url", "http://127.0.0.1:8089/catalog/") + path);
    }

    private static void find(String path, VideoListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Video video = null;
            String error;
            try {
                URL url = catalogUrl(path);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                error = "HTTP " + connection.getResponseCode() + " for " + url;
                if (connection.getResponseCode() == 200) {
                    video = videoFromJson(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
                }
                connection.disconnect();
            } catch (Exception e) {
                error = e.toString();
            }
            Video found = video;
            String message = error;
            main.post(() -> {
                if (found != null) {
                    listener.onVideo(found);
                } else {
                    listener.onError(Collections.singletonList(new CatalogError(message)));
                }
            });
        }).start();
    }

    /** Builds a Video from the catalog's JSON (times in milliseconds). */
    static Video videoFromJson(String json) {
        JsonObject o = JsonParser.parseString(json).getAsJsonObject();
        List<CuePoint> cuePoints = new ArrayList<>();
        if (o.has("cue_points")) {
            for (JsonElement e : o.getAsJsonArray("cue_points")) {
                JsonObject c = e.getAsJsonObject();
                Map<String, Object> properties = new HashMap<>();
                properties.put("id", string(c, "id"));
                properties.put("name", string(c, "name"));
                properties.put("metadata", string(c, "metadata"));
                properties.put("force_stop", c.has("force_stop") && !c.get("force_stop").isJsonNull() ? c.get("force_stop").getAsBoolean() : null);
                cuePoints.add(new CuePoint(c.get("time").getAsLong(), CuePoint.CuePointType.valueOf(c.get("type").getAsString()), properties));
            }
        }
        List<String> sources = new ArrayList<>();
        if (o.has("sources")) {
            for (JsonElement e : o.getAsJsonArray("sources")) {
                sources.add(e.getAsJsonObject().get("src").getAsString());
            }
        }
        Map<String, Object> properties = new HashMap<>();
        properties.put(Video.ID, string(o, "id"));
        properties.put(Video.REFERENCE_ID, string(o, "reference_id"));
        properties.put(Video.NAME, string(o, "name"));
        properties.put(Video.DURATION, o.get("duration").getAsInt());
        String poster = string(o, "poster");
        properties.put(Video.POSTER, poster == null ? null : URI.create(poster));
        properties.put(Video.CUE_POINTS, cuePoints);
        properties.put(Video.SOURCES, sources);
        return new Video(properties);
    }

    private static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    public static class Builder {
        public Builder(EventEmitter eventEmitter, String accountId) {
        }

        public Builder setPolicy(String policy) {
            return this;
        }

        /**
         * Account id, policy and emitter are dropped, while the SDK's catalog sends the account
         * and policy key with each playback API request.
         */
        public Catalog build() {
            return new Catalog();
        }
    }
}
