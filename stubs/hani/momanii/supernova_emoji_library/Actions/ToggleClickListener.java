/* Stand-in for the emoji keyboard library (not served by any registry): the toggle button: shows the emoji popup, or goes back to the keyboard. */
package hani.momanii.supernova_emoji_library.Actions;

import android.view.Gravity;
import android.view.View;

public class ToggleClickListener implements View.OnClickListener {
    private final EmojIconActions actions;

    public ToggleClickListener(EmojIconActions actions) {
        this.actions = actions;
    }

    @Override
    public void onClick(View view) {
        if (actions.popup.isShowing()) {
            actions.popup.dismiss();
            return;
        }
        actions.editText.requestFocus();
        actions.popup.showAtLocation(actions.popup.rootView, Gravity.BOTTOM, 0, 0);
        actions.emojiButton.setImageResource(actions.keyboardIcon);
    }
}
