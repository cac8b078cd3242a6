/* Stand-in for the emoji keyboard library (not served by any registry): closes the popup when the soft keyboard closes. */
package hani.momanii.supernova_emoji_library.Actions;

import hani.momanii.supernova_emoji_library.Helper.EmojiconsPopup;

public class DismissOnKeyboardCloseListener implements EmojiconsPopup.OnSoftKeyboardOpenCloseListener {
    private final EmojIconActions actions;

    public DismissOnKeyboardCloseListener(EmojIconActions actions) {
        this.actions = actions;
    }

    @Override
    public void onKeyboardOpen(int height) {
    }

    @Override
    public void onKeyboardClose() {
        actions.popup.dismiss();
    }
}
