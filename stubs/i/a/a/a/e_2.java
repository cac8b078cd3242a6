/* Stand-in for the emoji keyboard library (not served by any registry): the toggle button (minified name): shows the emoji popup, or goes back to the keyboard. */
package i.a.a.a;

import android.view.Gravity;
import android.view.View;

public class e_2 implements View.OnClickListener {
    private final f_2 actions;

    public e_2(f_2 actions) {
        this.actions = actions;
    }

    @Override
    public void onClick(View view) {
        if (actions.o.isShowing()) {
            actions.o.dismiss();
            return;
        }
        actions.v.requestFocus();
        actions.o.showAtLocation(actions.o.k, Gravity.BOTTOM, 0, 0);
        actions.r.setImageResource(actions.s);
    }
}
