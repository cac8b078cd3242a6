/* Stand-in for Google Play services' ObjectWrapper (minified name). */
package g.m.b.c.f;

public class b<T> {
    public final T a;

    public b(T wrapped) {
        a = wrapped;
    }
}
