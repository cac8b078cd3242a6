/* Stand-in for the Mobile Ads SDK (not served by any registry): one flag (minified name). */
package g.m.b.c.h.a;

public class u2<T> {
    public final T value;

    public u2(T value) {
        this.value = value;
    }
}
