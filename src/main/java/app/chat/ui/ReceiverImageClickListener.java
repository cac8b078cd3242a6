/*
 * Click handler for a received image row that shows the string it was built with in the holder's
 * adapter image viewer.
 */
package app.chat.ui;

import android.view.View;

public final class ReceiverImageClickListener implements View.OnClickListener {
    public final ChatAdapter.ReceiverImageHolder holder;
    public final String text;

    public ReceiverImageClickListener(ChatAdapter.ReceiverImageHolder holder, String text) {
        this.holder = holder;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        holder.adapter.showImageViewer(text);
    }
}
