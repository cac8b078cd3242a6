/* Stand-in for the emoji keyboard library (not served by any registry): deletes before the cursor on backspace. */
package hani.momanii.supernova_emoji_library.Actions;

import android.view.KeyEvent;
import android.view.View;

import hani.momanii.supernova_emoji_library.Helper.EmojiconsPopup;

public class BackspaceKeyListener implements EmojiconsPopup.OnEmojiconBackspaceClickedListener {
    private final EmojIconActions actions;

    public BackspaceKeyListener(EmojIconActions actions) {
        this.actions = actions;
    }

    @Override
    public void onEmojiconBackspaceClicked(View view) {
        actions.editText.dispatchKeyEvent(new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.KEYCODE_ENDCALL));
    }
}
