/* Stand-in for Firebase Storage's UploadTask. */
package com.google.firebase.storage;

import android.net.Uri;

import com.google.firebase.FirebaseApp;

import java.io.FileOutputStream;

public class UploadTask extends StorageTask<StorageTask.SnapshotBase> {
    private final StorageReference reference;
    private final Uri uri;

    UploadTask(StorageReference reference, Uri uri) {
        this.reference = reference;
        this.uri = uri;
    }

    @Override
    StorageTask.SnapshotBase transfer() throws Exception {
        byte[] bytes = read(FirebaseApp.getInstance().context.getContentResolver().openInputStream(uri));
        totalByteCount = bytes.length;
        reference.file().getParentFile().mkdirs();
        // Writes to a local file, unlike Firebase, which uploads to Cloud Storage.
        write(bytes, new FileOutputStream(reference.file()), sent -> new StorageTask.SnapshotBase(this, sent));
        return new StorageTask.SnapshotBase(this, bytes.length);
    }
}
