package app.chat.ui;

import android.widget.ProgressBar;

import g.m.e.j0.f0;

public class UploadProgressListener implements g.m.e.j0.x {
    public final ProgressBar progressBar;

    public UploadProgressListener(ChatAdapter owner, ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void a(Object o) {
        f0.b taskSnapshot = (f0.b) o;
        // Percentage of bytes sent over total bytes, e.g. 512 of 2048 gives 25.0, truncated to 25;
        // a total of zero gives infinity or NaN.
        double progress = (100.0 * taskSnapshot.b)
                / taskSnapshot.this$0.n;
        int progressper = (int) progress;
        progressBar.setProgress(progressper);
    }
}
