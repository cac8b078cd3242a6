/* Stand-in for Firebase Storage's FirebaseStorage: objects kept as files in the app's own storage. */
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;

import java.io.File;

public class FirebaseStorage {
    final File folder;

    FirebaseStorage(File folder) {
        this.folder = folder;
    }

    public static FirebaseStorage getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        return app.component(FirebaseStorage.class, () -> new FirebaseStorage(new File(app.context.getFilesDir(), "firebase-storage")));
    }

    /** The root reference. */
    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
