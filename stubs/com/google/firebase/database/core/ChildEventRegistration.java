/* Stand-in for Firebase Realtime Database's ChildEventRegistration. */
package com.google.firebase.database.core;

import com.google.firebase.database.ChildEventListener;

public class ChildEventRegistration extends EventRegistration {
    /**
     * Ignores the repo argument; Firebase keeps it.
     */
    public ChildEventRegistration(Repo repo, ChildEventListener listener, String spec) {
        super(listener, spec);
    }
}
