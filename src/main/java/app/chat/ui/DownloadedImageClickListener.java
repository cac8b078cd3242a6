/*
 * Click handler that shows the URL held by the attaching bind listener in the adapter's image
 * viewer.
 */
package app.chat.ui;

import android.view.View;

public class DownloadedImageClickListener implements View.OnClickListener {
    public final MediaMessageBindListener holder;

    public DownloadedImageClickListener(MediaMessageBindListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.owner.showImageViewer(holder.url);
    }
}
