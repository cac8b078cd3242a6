/* Stand-in for the emoji keyboard library (not served by any registry): deletes before the cursor on backspace (minified name). */
package i.a.a.a;

import android.view.KeyEvent;
import android.view.View;

import i.a.a.b.k_2;

public class c_2 implements k_2.BackspaceListener {
    private final f_2 actions;

    public c_2(f_2 actions) {
        this.actions = actions;
    }

    @Override
    public void onEmojiconBackspaceClicked(View view) {
        actions.v.dispatchKeyEvent(new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.KEYCODE_ENDCALL));
    }
}
