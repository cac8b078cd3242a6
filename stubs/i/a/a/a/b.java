/* Stand-in for the emoji keyboard library (not served by any registry): types a clicked emoji into the edit text (minified name). */
package i.a.a.a;

import i.a.a.b.k_2;

public class b implements k_2.EmojiClickListener {
    private final f_2 actions;

    public b(f_2 actions) {
        this.actions = actions;
    }

    @Override
    public void onEmojiconClicked(String emoji) {
        int start = Math.max(actions.v.getSelectionStart(), 0);
        int end = Math.max(actions.v.getSelectionEnd(), 0);
        actions.v.getText().replace(Math.min(start, end), Math.max(start, end), emoji);
    }
}
