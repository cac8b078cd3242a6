/* Stand-in for the full-screen image viewer library (not served by any registry): its builder data (minified name). */
package g.w.a.d.b;

import java.util.List;

public class a<T> {
    /** Background colour. */
    public int a;
    /** The images. */
    public final List<T> f;
    public final g.w.a.c.a<T> loader;

    public a(List<T> images, g.w.a.c.a<T> loader) {
        this.f = images;
        this.loader = loader;
    }
}
