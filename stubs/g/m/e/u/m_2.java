/* Stand-in for Firebase Realtime Database's Query (minified name): listens at one path. */
package g.m.e.u;

import g.m.e.u.t.Repo;
import g.m.e.u.t.d_2;
import g.m.e.u.t.t0;

public class m_2 {
    public final Repo a_4;
    final String path;

    m_2(Repo repo, String path) {
        this.a_4 = repo;
        this.path = path;
    }

    /** The query spec: here, the path. */
    public String e() {
        return path;
    }

    /** Reads the value once. */
    public void c(p listener) {
        a_4.once(path, listener);
    }

    /** Listens to the value until removed. */
    public p d(p listener) {
        b(new t0(a_4, listener, path));
        return listener;
    }

    public void g(p listener) {
        h(new t0(a_4, listener, path));
    }

    /** Listens to the children until removed. */
    public b a(b listener) {
        b(new d_2(a_4, listener, path));
        return listener;
    }

    public void b(Object registration) {
        a_4.add(registration);
    }

    public void h(Object registration) {
        a_4.remove(registration);
    }

    /** Keeps the path synced; everything is local here. */
    public void f(boolean keepSynced) {
    }
}
