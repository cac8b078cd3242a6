/* Stand-in for Cloud Firestore's FirebaseFirestoreSettings and its builder. */
package com.google.firebase.firestore;

import java.util.Objects;

public class FirebaseFirestoreSettings {
    private final boolean persistence;
    private final long cacheSize;

    FirebaseFirestoreSettings(boolean persistence, long cacheSize) {
        this.persistence = persistence;
        this.cacheSize = cacheSize;
    }

    @Override
    public boolean equals(Object o) {
        // Compares only these two settings, where Firestore also compares host and SSL.
        return o instanceof FirebaseFirestoreSettings && ((FirebaseFirestoreSettings) o).persistence == persistence && ((FirebaseFirestoreSettings) o).cacheSize == cacheSize;
    }

    @Override
    public int hashCode() {
        return Objects.hash(persistence, cacheSize);
    }

    public static class Builder {
        /** Persistence enabled. */
        public boolean persistenceEnabled = true;
        /** Cache size in bytes; -1 is unlimited. */
        public long cacheSizeBytes = 100L * 1024 * 1024;

        public FirebaseFirestoreSettings build() {
            return new FirebaseFirestoreSettings(persistenceEnabled, cacheSizeBytes);
        }
    }
}
