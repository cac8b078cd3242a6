/* Stand-in for the emoji keyboard library (not served by any registry): its EmojIconActions, which ties the popup to an edit text and a toggle button. */
package hani.momanii.supernova_emoji_library.Actions;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

import hani.momanii.supernova_emoji_library.Helper.EmojiconsPopup;

import java.util.ArrayList;
import java.util.List;

public class EmojIconActions {
    /** Keyboard and emoji icons for the toggle button. */
    public int keyboardIcon, smileyIcon;
    /** The edit texts it serves, and the one emoji go into. */
    public final List<EmojiconEditText> editTexts = new ArrayList<>();
    public EmojiconEditText editText;
    public final EmojiconsPopup popup;
    public final ImageView emojiButton;

    public EmojIconActions(Context context, View root, EmojiconEditText editText, ImageView button) {
        editTexts.add(editText);
        popup = new EmojiconsPopup(root, context);
        emojiButton = button;
    }
}
