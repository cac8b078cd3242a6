/* Stand-in for Google Sign-In's options extension (minified name). */
package g.m.b.c.b.e.f.c;

public class a {
    public final int type;

    public a(int type) {
        this.type = type;
    }
}
