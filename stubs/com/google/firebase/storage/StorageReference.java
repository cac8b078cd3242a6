/* Stand-in for Firebase Storage's StorageReference. */
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import com.google.firebase.database.core.Repo;

public class StorageReference {
    final FirebaseStorage storage;
    final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    /** The child at a relative path. */
    public StorageReference child(String child) {
        return new StorageReference(storage, Repo.join(path, child));
    }

    /** Uploads the bytes behind a file or content URI. */
    public UploadTask putFile(Uri uri) {
        UploadTask upload = new UploadTask(this, uri);
        upload.start();
        return upload;
    }

    /** Downloads the object into a local file. */
    public FileDownloadTask getFile(Uri destination) {
        FileDownloadTask download = new FileDownloadTask(this, destination);
        download.start();
        return download;
    }

    /** The object's name. */
    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public Task<Uri> getDownloadUrl() {
        TaskCompletionSource<Uri> source = new TaskCompletionSource<>();
        StorageTaskScheduler.EXECUTOR.execute(new GetDownloadUrlTask(this, source));
        return source.getTask();
    }

    File file() {
        return new File(storage.folder, path);
    }
}
