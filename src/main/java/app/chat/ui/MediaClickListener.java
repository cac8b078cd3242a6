/*
 * Click handler that passes the bind listener's URL and owning adapter to ChatAdapter.openMedia,
 * used for messages of type 2.
 */
package app.chat.ui;

import android.view.View;

public class MediaClickListener implements View.OnClickListener {
    public final MediaMessageBindListener holder;

    public MediaClickListener(MediaMessageBindListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        ChatAdapter.openMedia(holder.owner, holder.url);
    }
}
