/* Stand-in for the emoji keyboard library (not served by any registry): its emoji popup (minified name), a row of emoji and a backspace key shown over the input row. */
package i.a.a.b;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

public class k_2 extends PopupWindow {
    public static final String[] EMOJI = {"\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0D", "\uD83D\uDE22", "\uD83D\uDC4D", "\u2764\uFE0F"};

    /** The screen's root view. */
    public final View k;
    /** Emoji clicked, backspace clicked, soft keyboard opened or closed. */
    public EmojiClickListener j;
    public BackspaceListener h;
    public KeyboardListener i_4;
    boolean keyboardOpen;

    public k_2(View root, Context context) {
        super(context);
        k = root;
        LinearLayout keys = new LinearLayout(context);
        for (String emoji : EMOJI) {
            Button key = new Button(context);
            key.setText(emoji);
            key.setOnClickListener(v -> { if (j != null) j.onEmojiconClicked(emoji); });
            keys.addView(key);
        }
        Button backspace = new Button(context);
        backspace.setText("\u232B");
        backspace.setOnClickListener(v -> { if (h != null) h.onEmojiconBackspaceClicked(v); });
        keys.addView(backspace);
        setContentView(keys);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public interface EmojiClickListener {
        void onEmojiconClicked(String emoji);
    }

    public interface BackspaceListener {
        void onEmojiconBackspaceClicked(View view);
    }

    public interface KeyboardListener {
        void onKeyboardOpen(int height);

        void onKeyboardClose();
    }
}
