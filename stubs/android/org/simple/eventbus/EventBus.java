package org.simple.eventbus;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for AndroidEventBus (not served by any registry): keeps the screens that take events.
 * The app registers and unregisters them and posts no event.
 */
public final class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    private final Set<Object> subscribers = new CopyOnWriteArraySet<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        subscribers.add(subscriber);
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }
}
