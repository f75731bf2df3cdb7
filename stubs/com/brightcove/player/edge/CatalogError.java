// Stands in for the video-player SDK's catalog error.
package com.brightcove.player.edge;

public class CatalogError {
    private final String message;

    public CatalogError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
