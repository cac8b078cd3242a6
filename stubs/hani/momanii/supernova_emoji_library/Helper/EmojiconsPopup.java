/* Stand-in for the emoji keyboard library (not served by any registry): its emoji popup, a row of emoji and a backspace key shown over the input row. */
package hani.momanii.supernova_emoji_library.Helper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

public class EmojiconsPopup extends PopupWindow {
    /**
     * This stub offers only these six emoji and a backspace key, while the library's popup spreads
     * its emoji over category pages.
     */
    public static final String[] EMOJI = {"\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0D", "\uD83D\uDE22", "\uD83D\uDC4D", "\u2764\uFE0F"};

    /** The screen's root view. */
    public final View rootView;
    /** Emoji clicked, backspace clicked, soft keyboard opened or closed. */
    public OnEmojiconClickedListener onEmojiconClickedListener;
    public OnEmojiconBackspaceClickedListener onEmojiconBackspaceClickedListener;
    public OnSoftKeyboardOpenCloseListener onSoftKeyboardOpenCloseListener;
    boolean keyboardOpen;

    public EmojiconsPopup(View root, Context context) {
        super(context);
        rootView = root;
        LinearLayout keys = new LinearLayout(context);
        for (String emoji : EMOJI) {
            Button key = new Button(context);
            key.setText(emoji);
            key.setOnClickListener(v -> { if (onEmojiconClickedListener != null) onEmojiconClickedListener.onEmojiconClicked(emoji); });
            keys.addView(key);
        }
        Button backspace = new Button(context);
        backspace.setText("\u232B");
        backspace.setOnClickListener(v -> { if (onEmojiconBackspaceClickedListener != null) onEmojiconBackspaceClickedListener.onEmojiconBackspaceClicked(v); });
        keys.addView(backspace);
        setContentView(keys);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public interface OnEmojiconClickedListener {
        void onEmojiconClicked(String emoji);
    }

    public interface OnEmojiconBackspaceClickedListener {
        void onEmojiconBackspaceClicked(View view);
    }

    public interface OnSoftKeyboardOpenCloseListener {
        void onKeyboardOpen(int height);

        void onKeyboardClose();
    }
}
