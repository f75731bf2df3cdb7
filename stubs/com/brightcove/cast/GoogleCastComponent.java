// Stands in for the video-player SDK's cast plugin component (there are no cast devices).
package com.brightcove.cast;

import android.content.Context;

import com.brightcove.cast.model.CustomData;
import com.brightcove.player.event.EventEmitter;

public class GoogleCastComponent {

    public static class Builder {
        public Builder(EventEmitter eventEmitter, Context context) {
        }

        public Builder setAutoPlay(boolean autoPlay) {
            return this;
        }

        public Builder setEnableCustomData(boolean enableCustomData) {
            return this;
        }

        public Builder setCustomData(CustomData customData) {
            return this;
        }

        public GoogleCastComponent build() {
            // Settings are dropped here; the plugin's component uses them and its emitter.
            return new GoogleCastComponent();
        }
    }
}
