/* Stand-in for Cloud Firestore's QueryDocumentSnapshot. */
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot {
    final Map<String, Object> data;

    QueryDocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    public <T> T toObject(Class<T> type) {
        return g.m.e.u.t.a1.q.a.b(data, type);
    }
}
