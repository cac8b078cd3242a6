/* Part of the Firebase Realtime Database stand-in: a listener registered at a path. */
package com.google.firebase.database.core;

import java.util.Objects;

public abstract class EventRegistration {
    final Object listener;
    final String path;
    /** The value at the path when the listener last heard of it. */
    Object last;

    EventRegistration(Object listener, String path) {
        this.listener = Objects.requireNonNull(listener, "listener must not be null");
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass()
                && ((EventRegistration) o).listener == listener && ((EventRegistration) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(listener) * 31 + path.hashCode();
    }
}
