/*
 * Turns each download progress snapshot into a whole percentage on the given progress bar.
 */
package app.chat.ui;

import android.widget.ProgressBar;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.FileDownloadTask;

public class DownloadProgressListener implements OnProgressListener {
    public final ProgressBar progressBar;

    public DownloadProgressListener(ChatAdapter owner, ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onProgress(Object o) {
        FileDownloadTask.TaskSnapshot taskSnapshot = (FileDownloadTask.TaskSnapshot) o;
        // Share of bytes received, scaled to 100; for example, 512 of 2048 bytes gives 25.0, and
        // the int cast below truncates, so 99.9 shows as 99.
        double progress = (100.0 * taskSnapshot.getBytesTransferred())
                / taskSnapshot.getTotalByteCount();
        int progressper = (int) progress;
        // Without a bar the percentage is computed but not shown.
        if (progressBar != null) {
            progressBar.setProgress(progressper);
        }
    }
}
