/* Stand-in for the emoji keyboard library (not served by any registry): its EmojIconActions (minified name), which ties the popup to an edit text and a toggle button. */
package i.a.a.a;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

import i.a.a.b.k_2;

import java.util.ArrayList;
import java.util.List;

public class f_2 {
    /** Keyboard and emoji icons for the toggle button. */
    public int s, t;
    /** The edit texts it serves, and the one emoji go into. */
    public final List<EmojiconEditText> u = new ArrayList<>();
    public EmojiconEditText v;
    public final k_2 o;
    public final ImageView r;

    public f_2(Context context, View root, EmojiconEditText editText, ImageView button) {
        u.add(editText);
        o = new k_2(root, context);
        r = button;
    }
}
