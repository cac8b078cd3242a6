/* Stand-in for Cloud Firestore's FirebaseFirestore: documents of this app's process, in memory. */
package com.google.firebase.firestore;

import com.google.firebase.FirebaseApp;

import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    /** Guards the settings. */
    public final Object lock = new Object();
    /** The client, null until Firestore is first used. */
    public Object client;
    public FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder().build();

    /** Documents by path. */
    final Map<String, Map<String, Object>> documents = new TreeMap<>();

    public static FirebaseFirestore getInstance() {
        return FirebaseApp.getInstance().component(FirebaseFirestore.class, FirebaseFirestore::new);
    }

    private FirebaseFirestore start() {
        synchronized (lock) {
            if (client == null) client = documents;
        }
        return this;
    }

    /**
     * No segment-count check; Firestore throws IllegalArgumentException for a document path.
     */
    public Query collection(String path) {
        return new Query(start(), path.replaceAll("^/+|/+$", ""), null, false, Long.MAX_VALUE, null, 0);
    }

    /** The document at a path. */
    public DocumentReference document(String path) {
        return new DocumentReference(start(), path.replaceAll("^/+|/+$", ""));
    }
}
