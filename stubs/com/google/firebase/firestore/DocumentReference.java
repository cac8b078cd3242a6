/* Stand-in for Cloud Firestore's DocumentReference. */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.Map;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    /** Stores a model object; its null @ServerTimestamp fields get the write time. */
    @SuppressWarnings("unchecked")
    public Task<Void> set(Object data) {
        Map<String, Object> document = (Map<String, Object>) CustomClassMapper.convertToPlainJavaTypes(data);
        for (Field field : data.getClass().getFields()) {
            if (field.isAnnotationPresent(ServerTimestamp.class) && !document.containsKey(field.getName())) {
                // Uses this device's clock, where Firestore stamps the server's commit time.
                document.put(field.getName(), new Date());
            }
        }
        synchronized (firestore.documents) {
            firestore.documents.put(path, document);
        }
        return FirebaseApp.run(() -> null);
    }
}
