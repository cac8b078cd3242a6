/* Stand-in for the Mobile Ads SDK (not served by any registry): hands one listener the started status (minified name). */
package g.m.b.c.h.a;

import g.m.b.c.a.w.c_2;

public class n1 implements Runnable {
    private final c_2 listener;

    public n1(q1 manager, c_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(new g.m.b.c.a.w.b());
    }
}
