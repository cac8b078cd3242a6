/* Stand-in for the emoji keyboard library (not served by any registry): closes the popup when the soft keyboard closes (minified name). */
package i.a.a.a;

import i.a.a.b.k_2;

public class d_2 implements k_2.KeyboardListener {
    private final f_2 actions;

    public d_2(f_2 actions) {
        this.actions = actions;
    }

    @Override
    public void onKeyboardOpen(int height) {
    }

    @Override
    public void onKeyboardClose() {
        actions.o.dismiss();
    }
}
