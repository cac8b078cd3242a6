/* Stand-in for Firebase Auth's backend request (minified name). */
package g.m.b.c.h.i;

import g.m.e.r.s;
import g.m.e.r.z0;

public abstract class uj {
    s user;
    z0 callback;

    public void f(s user) {
        this.user = user;
    }

    /** The result callback. */
    public void c(z0 callback) {
        this.callback = callback;
    }

    /** The error callback. */
    public void d(z0 callback) {
        this.callback = callback;
    }
}
