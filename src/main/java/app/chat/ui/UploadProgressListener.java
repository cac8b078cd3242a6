/*
 * Shows an upload's progress as a whole percentage on the given progress bar, which must not be
 * null.
 */
package app.chat.ui;

import android.widget.ProgressBar;

import com.google.firebase.storage.StorageTask;
import com.google.firebase.storage.OnProgressListener;

public class UploadProgressListener implements OnProgressListener {
    public final ProgressBar progressBar;

    public UploadProgressListener(ChatAdapter owner, ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onProgress(Object o) {
        StorageTask.SnapshotBase taskSnapshot = (StorageTask.SnapshotBase) o;
        // For example, 300 of 1200 bytes gives 25.0, and the int cast truncates 33.3 to 33.
        double progress = (100.0 * taskSnapshot.getBytesTransferred())
                / taskSnapshot.getTotalByteCount();
        int progressper = (int) progress;
        progressBar.setProgress(progressper);
    }
}
