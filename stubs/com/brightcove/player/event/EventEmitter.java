// Stands in for the video-player SDK's event emitter: hands each emitted event to the listeners of its type; off() drops
// the listener whose token on() returned.
package com.brightcove.player.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventEmitter {
    private final Map<String, List<EventListener>> listeners = new HashMap<>();
    private final Map<Integer, EventListener> tokens = new HashMap<>();

    public int on(String type, EventListener listener) {
        listeners.computeIfAbsent(type, t -> new ArrayList<>()).add(listener);
        tokens.put(tokens.size() + 1, listener);
        return tokens.size();
    }

    public void off(String type, int token) {
        List<EventListener> list = listeners.get(type);
        if (list != null) list.remove(tokens.get(token));
    }

    public void emit(String type, Map<String, Object> properties) {
        Event event = new Event();
        event.properties.putAll(properties);
        List<EventListener> list = listeners.get(type);
        if (list == null) return;
        for (EventListener listener : new ArrayList<>(list)) {
            listener.processEvent(event);
        }
    }
}
