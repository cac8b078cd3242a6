/* Stand-in for Firebase Realtime Database's ValueEventRegistration (minified name). */
package g.m.e.u.t;

import g.m.e.u.p;

public class t0 extends Registration {
    public t0(Repo repo, p listener, String spec) {
        super(listener, spec);
    }
}
