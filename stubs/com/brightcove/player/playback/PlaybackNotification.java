// Stands in for the video-player SDK's playback notification (none is shown).
package com.brightcove.player.playback;

public class PlaybackNotification {
    private Config config;

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public static class Config {
    }
}
