/* Stand-in for the Mobile Ads SDK (not served by any registry): the callback that marks the SDK started (minified name). */
package g.m.b.c.h.a;

public class p1 implements Runnable {
    private final q1 manager;

    public p1(q1 manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.c();
    }
}
