/* Stand-in for the full-screen image viewer library (not served by any registry): its viewer dialog (minified name): the images, loaded through the given loader, on the background colour. */
package g.w.a.d.c;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class a<T> {
    /** Whether opening is animated. */
    public boolean c;
    public final Dialog a_4;

    public a(Context context, g.w.a.d.b.a<T> data) {
        LinearLayout images = new LinearLayout(context);
        images.setOrientation(LinearLayout.VERTICAL);
        images.setBackgroundColor(data.a);
        for (T image : data.f) {
            ImageView view = new ImageView(context);
            images.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            data.loader.a(view, image);
        }
        a_4 = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        a_4.setContentView(images);
    }
}
