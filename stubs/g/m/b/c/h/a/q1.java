/* Stand-in for the Mobile Ads SDK (not served by any registry): its settings manager (minified name), which starts the SDK once. No ad is drawn. */
package g.m.b.c.h.a;

import android.content.Context;
import android.os.RemoteException;

import g.m.b.c.a.w.c_2;

import java.util.ArrayList;

public class q1 {
    private static q1 instance;

    /** Lock, initializing, initialized, waiting listeners. */
    public final Object b = new Object();
    public boolean d, e;
    public final ArrayList<c_2> a_4 = new ArrayList<>();
    /** The SDK's manager, set up by d(Context). */
    public Manager c;
    /** The request configuration. */
    public final Object f = new Object();
    public o1 g_3;

    public static synchronized q1 a() {
        if (instance == null) instance = new q1();
        return instance;
    }

    /** Tells the waiting listeners that the SDK has started. */
    public void c() {
        synchronized (b) {
            d = false;
            e = true;
            for (c_2 listener : new ArrayList<>(a_4)) nm.b.post(new n1(this, listener));
            a_4.clear();
        }
    }

    public void d(Context context) {
        if (c == null) c = new Manager();
    }

    /** The SDK version. */
    public String b() {
        return "21.3.1";
    }

    public static class Manager {
        private p1 callback;

        public void O0(p1 callback) throws RemoteException {
            this.callback = callback;
        }

        public void L2(cd adapters) throws RemoteException {
        }

        /** Starts the SDK. */
        public void b() throws RemoteException {
            if (callback != null) nm.b.post(callback);
        }

        public void o1(String adUnitId, g.m.b.c.f.b<?> context) throws RemoteException {
        }
    }
}
