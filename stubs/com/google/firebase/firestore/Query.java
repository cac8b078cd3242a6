/* Stand-in for Cloud Firestore's Query: one collection, ordered by a field, paged and limited. */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    private final FirebaseFirestore firestore;
    private final String collection;
    private final String field;
    private final boolean descending;
    private final long limit;
    private final Object cursor;
    /** 1: start after the cursor; -1: end before it. */
    private final int cursorSide;

    Query(FirebaseFirestore firestore, String collection, String field, boolean descending, long limit,
          Object cursor, int cursorSide) {
        this.firestore = firestore;
        this.collection = collection;
        this.field = field;
        this.descending = descending;
        this.limit = limit;
        this.cursor = cursor;
        this.cursorSide = cursorSide;
    }

    public Query orderBy(String field, Direction direction) {
        return new Query(firestore, collection, field, direction == Direction.DESCENDING, limit, cursor, cursorSide);
    }

    /**
     * Accepts any limit, where Firestore rejects a limit that is not positive.
     */
    public Query limit(long limit) {
        return new Query(firestore, collection, field, descending, limit, cursor, cursorSide);
    }

    public Query startAfter(Object... values) {
        // Only the first value is kept, where Firestore matches one value to each orderBy clause.
        return new Query(firestore, collection, field, descending, limit, values[0], 1);
    }

    public Query endBefore(Object... values) {
        return new Query(firestore, collection, field, descending, limit, values[0], -1);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        // Values of different types throw ClassCastException here, where Firestore orders them by
        // type.
        int order = ((Comparable) a).compareTo(b);
        return descending ? -order : order;
    }

    public Task<QuerySnapshot> get() {
        return FirebaseApp.run(() -> {
            List<QueryDocumentSnapshot> matches = new ArrayList<>();
            synchronized (firestore.documents) {
                for (Map.Entry<String, Map<String, Object>> entry : firestore.documents.entrySet()) {
                    String path = entry.getKey();
                    if (path.startsWith(collection + "/") && path.indexOf('/', collection.length() + 1) < 0) {
                        matches.add(new QueryDocumentSnapshot(entry.getValue()));
                    }
                }
            }
            if (field != null) {
                matches.removeIf(document -> document.data.get(field) == null);
                matches.sort((x, y) -> compare(x.data.get(field), y.data.get(field)));
                if (cursor != null) {
                    matches.removeIf(document -> compare(document.data.get(field), cursor) * cursorSide <= 0);
                }
            }
            return new QuerySnapshot(matches.subList(0, (int) Math.min(limit, matches.size())));
        });
    }
}
