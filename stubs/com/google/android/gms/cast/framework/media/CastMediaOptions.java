// Stands in for Google Cast's media options.
package com.google.android.gms.cast.framework.media;

public class CastMediaOptions {

    /**
     * Both setters ignore their arguments, and build returns options with nothing set, whereas the
     * Cast library's builder keeps these values in the options it builds.
     */
    public static class Builder {
        public Builder setNotificationOptions(NotificationOptions notificationOptions) {
            return this;
        }

        public Builder setExpandedControllerActivityClassName(String className) {
            return this;
        }

        public CastMediaOptions build() {
            return new CastMediaOptions();
        }
    }
}
