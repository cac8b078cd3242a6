/*
 * Click handler for a sent image row; like the receiver version, it shows its stored string in the
 * adapter's image viewer.
 */
package app.chat.ui;

import android.view.View;

public final class SenderImageClickListener implements View.OnClickListener {
    public final ChatAdapter.SenderImageHolder holder;
    public final String text;

    public SenderImageClickListener(ChatAdapter.SenderImageHolder holder, String text) {
        this.holder = holder;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        holder.adapter.showImageViewer(text);
    }
}
