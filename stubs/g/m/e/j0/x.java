/* Stand-in for Firebase Storage's OnProgressListener (minified name). */
package g.m.e.j0;

public interface x {
    void a(Object snapshot);
}
