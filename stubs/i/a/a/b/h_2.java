/* Stand-in for the emoji keyboard library (not served by any registry): watches the root's layout for the soft keyboard opening or closing (minified name). */
package i.a.a.b;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

public class h_2 implements ViewTreeObserver.OnGlobalLayoutListener {
    private final k_2 popup;

    public h_2(k_2 popup) {
        this.popup = popup;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        popup.k.getWindowVisibleDisplayFrame(visible);
        int keyboardHeight = popup.k.getRootView().getHeight() - visible.bottom;
        boolean open = keyboardHeight > 100;
        if (open == popup.keyboardOpen || popup.i_4 == null) return;
        popup.keyboardOpen = open;
        if (open) popup.i_4.onKeyboardOpen(keyboardHeight);
        else popup.i_4.onKeyboardClose();
    }
}
