/* Stand-in for Cloud Firestore's FirebaseFirestore: documents of this app's process, in memory. */
package com.google.firebase.firestore;

import com.google.firebase.FirebaseApp;

import g.m.e.z.n_2;

import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    /** Guards the settings. */
    public final Object b = new Object();
    /** The client, null until Firestore is first used. */
    public Object h;
    public n_2 g_3 = new n_2.b().a();

    /** Documents by path. */
    final Map<String, Map<String, Object>> documents = new TreeMap<>();

    public static FirebaseFirestore d() {
        return FirebaseApp.getInstance().component(FirebaseFirestore.class, FirebaseFirestore::new);
    }

    private FirebaseFirestore start() {
        synchronized (b) {
            if (h == null) h = documents;
        }
        return this;
    }

    public Query collection(String path) {
        return new Query(start(), path.replaceAll("^/+|/+$", ""), null, false, Long.MAX_VALUE, null, 0);
    }

    /** The document at a path. */
    public DocumentReference b(String path) {
        return new DocumentReference(start(), path.replaceAll("^/+|/+$", ""));
    }
}
