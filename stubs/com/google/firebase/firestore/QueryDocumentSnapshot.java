/* Stand-in for Cloud Firestore's QueryDocumentSnapshot. */
package com.google.firebase.firestore;

import java.util.Map;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

public class QueryDocumentSnapshot {
    final Map<String, Object> data;

    QueryDocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    public <T> T toObject(Class<T> type) {
        return CustomClassMapper.convertToCustomClass(data, type);
    }
}
