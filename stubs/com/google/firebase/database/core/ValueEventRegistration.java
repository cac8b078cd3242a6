/* Stand-in for Firebase Realtime Database's ValueEventRegistration. */
package com.google.firebase.database.core;

import com.google.firebase.database.ValueEventListener;

public class ValueEventRegistration extends EventRegistration {
    /**
     * Ignores the repo argument; Firebase keeps it.
     */
    public ValueEventRegistration(Repo repo, ValueEventListener listener, String spec) {
        super(listener, spec);
    }
}
