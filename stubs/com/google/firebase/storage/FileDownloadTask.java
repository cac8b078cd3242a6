/* Stand-in for Firebase Storage's FileDownloadTask: writes a stored object into a local file. */
package com.google.firebase.storage;

import android.net.Uri;

import java.io.FileInputStream;
import java.io.FileOutputStream;

public class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {
    private final StorageReference reference;
    private final Uri destination;
    /** Total bytes of the download. */
    long totalBytes = -1;

    FileDownloadTask(StorageReference reference, Uri destination) {
        this.reference = reference;
        this.destination = destination;
    }

    @Override
    FileDownloadTask.TaskSnapshot transfer() throws Exception {
        // Copies a local file, where Firebase Storage downloads from the bucket.
        byte[] bytes = read(new FileInputStream(reference.file()));
        totalBytes = bytes.length;
        write(bytes, new FileOutputStream(destination.getPath()), received -> new FileDownloadTask.TaskSnapshot(this, received));
        return new FileDownloadTask.TaskSnapshot(this, bytes.length);
    }

    /** A download's snapshot: bytes received so far, and the task. */
    public static class TaskSnapshot {
        private final long bytesTransferred;
        private final FileDownloadTask task;

        TaskSnapshot(FileDownloadTask task, long bytes) {
            this.task = task;
            bytesTransferred = bytes;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return task.totalBytes;
        }
    }
}
