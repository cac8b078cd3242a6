/*
 * Opens a sent video's local file through ChatAdapter.openMedia when the row's play icon is
 * tapped, doing the same as the thumbnail's listener.
 */
package app.chat.ui;

import static app.chat.ui.ChatAdapter.openMedia;

import android.view.View;

import app.chat.ui.ChatAdapter.SenderVideoHolder;

public class SenderVideoThumbListener implements View.OnClickListener {
    public final SenderVideoHolder holder;
    public final String path;

    public SenderVideoThumbListener(SenderVideoHolder holder1, String path1){
        holder=holder1;
        path=path1;
    }

    @Override
    public void onClick(View v) {
        openMedia(holder.adapter,path);
    }
}
