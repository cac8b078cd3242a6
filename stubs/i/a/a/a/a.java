/* Stand-in for the emoji keyboard library (not served by any registry): puts the emoji icon back when the popup closes (minified name). */
package i.a.a.a;

import android.widget.PopupWindow;

public class a implements PopupWindow.OnDismissListener {
    private final f_2 actions;

    public a(f_2 actions) {
        this.actions = actions;
    }

    @Override
    public void onDismiss() {
        actions.r.setImageResource(actions.t);
    }
}
