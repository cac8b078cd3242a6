/* Stand-in for the emoji keyboard library (not served by any registry): watches the root's layout for the soft keyboard opening or closing. */
package hani.momanii.supernova_emoji_library.Helper;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

public class SoftKeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final EmojiconsPopup popup;

    public SoftKeyboardLayoutListener(EmojiconsPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        popup.rootView.getWindowVisibleDisplayFrame(visible);
        int keyboardHeight = popup.rootView.getRootView().getHeight() - visible.bottom;
        boolean open = keyboardHeight > 100;
        if (open == popup.keyboardOpen || popup.onSoftKeyboardOpenCloseListener == null) return;
        popup.keyboardOpen = open;
        if (open) popup.onSoftKeyboardOpenCloseListener.onKeyboardOpen(keyboardHeight);
        else popup.onSoftKeyboardOpenCloseListener.onKeyboardClose();
    }
}
