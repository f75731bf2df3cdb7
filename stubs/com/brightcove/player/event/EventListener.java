// Stands in for the video-player SDK's event listener.
package com.brightcove.player.event;

public interface EventListener {
    void processEvent(Event event);
}
