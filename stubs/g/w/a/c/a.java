/* Stand-in for the full-screen image viewer library (not served by any registry): its ImageLoader (minified name). */
package g.w.a.c;

import android.widget.ImageView;

public interface a<T> {
    void a(ImageView imageView, T image);
}
