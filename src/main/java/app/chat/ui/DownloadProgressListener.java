package app.chat.ui;

import android.widget.ProgressBar;

public class DownloadProgressListener implements g.m.e.j0.x {
    public final ProgressBar progressBar;

    public DownloadProgressListener(ChatAdapter owner, ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void a(Object o) {
        g.m.e.j0.s.a taskSnapshot = (g.m.e.j0.s.a) o;
        // Percentage of bytes received over total, e.g. 300 of 1200 gives 25; the bar may be null,
        // so the update is skipped then.
        double progress = (100.0 * taskSnapshot.b)
                / taskSnapshot.this$0.p;
        int progressper = (int) progress;
        if (progressBar != null) {
            progressBar.setProgress(progressper);
        }
    }
}
