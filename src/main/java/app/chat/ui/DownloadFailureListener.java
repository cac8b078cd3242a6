/*
 * On a failed download, sets the bound message's upload status to 23 and hides its progress bar if
 * one was given.
 */
package app.chat.ui;

import android.view.View;
import android.widget.ProgressBar;

import com.valdaro.strangerchat.model.ChatDataModel;
import com.google.android.gms.tasks.OnFailureListener;

public class DownloadFailureListener implements OnFailureListener {
    public final ChatDataModel message;
    public final ProgressBar progressBar;

    public DownloadFailureListener(ChatAdapter owner, ChatDataModel message, ProgressBar progressBar) {
        this.message = message;
        this.progressBar = progressBar;
    }

    @Override
    public void onFailure(Exception e) {

        message.setUpload_seen_status(23);
        // The bar may be null, so the status is always set first and hiding is skipped then.
        if (progressBar != null) {
            progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
