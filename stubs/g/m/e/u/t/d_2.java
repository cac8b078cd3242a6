/* Stand-in for Firebase Realtime Database's ChildEventRegistration (minified name). */
package g.m.e.u.t;

import g.m.e.u.b;

public class d_2 extends Registration {
    public d_2(Repo repo, b listener, String spec) {
        super(listener, spec);
    }
}
