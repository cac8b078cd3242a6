/* Stand-in for the emoji keyboard library (not served by any registry): puts the emoji icon back when the popup closes. */
package hani.momanii.supernova_emoji_library.Actions;

import android.widget.PopupWindow;

public class RestoreEmojiIconListener implements PopupWindow.OnDismissListener {
    private final EmojIconActions actions;

    public RestoreEmojiIconListener(EmojIconActions actions) {
        this.actions = actions;
    }

    @Override
    public void onDismiss() {
        actions.emojiButton.setImageResource(actions.smileyIcon);
    }
}
