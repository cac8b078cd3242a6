/*
 * Click handler for a received video row that passes its URL and the holder's adapter to the
 * static ChatAdapter.openMedia.
 */
package app.chat.ui;

import android.view.View;

public final class ReceiverVideoClickListener implements View.OnClickListener {
    public final ChatAdapter.ReceiverVideoHolder holder;
    public final String url;

    public ReceiverVideoClickListener(ChatAdapter.ReceiverVideoHolder holder, String url) {
        this.holder = holder;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        ChatAdapter.openMedia(holder.adapter, url);
    }
}
