/* Stand-in for the emoji keyboard library (not served by any registry): types a clicked emoji into the edit text. */
package hani.momanii.supernova_emoji_library.Actions;

import hani.momanii.supernova_emoji_library.Helper.EmojiconsPopup;

public class EmojiInsertListener implements EmojiconsPopup.OnEmojiconClickedListener {
    private final EmojIconActions actions;

    public EmojiInsertListener(EmojIconActions actions) {
        this.actions = actions;
    }

    @Override
    public void onEmojiconClicked(String emoji) {
        int start = Math.max(actions.editText.getSelectionStart(), 0);
        int end = Math.max(actions.editText.getSelectionEnd(), 0);
        actions.editText.getText().replace(Math.min(start, end), Math.max(start, end), emoji);
    }
}
