/* Stand-in for Firebase Realtime Database's DatabaseReference. */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

public class DatabaseReference extends Query {

    DatabaseReference(Repo repo, String path) {
        super(repo, path);
    }

    /** The child at a relative path. */
    public DatabaseReference child(String child) {
        return new DatabaseReference(repo, Repo.join(path, child));
    }

    /** Writes a value (a model object, map or plain value); null deletes. */
    public Task<Void> setValue(Object value) {
        repo.set(path, CustomClassMapper.convertToPlainJavaTypes(value));
        return FirebaseApp.run(() -> null);
    }

    /** A child under a new unique, time-ordered key. */
    public DatabaseReference push() {
        return child(repo.push());
    }

    /** The last part of the path; null at the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }
}
