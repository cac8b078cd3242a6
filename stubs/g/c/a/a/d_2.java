/* Stand-in for Play Billing (not served by any registry): its BillingClient (minified name). It connects, but no purchase is ever made: the user stays unpaid. */
package g.c.a.a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

public class d_2 {
    private final PurchasesUpdatedListener purchasesListener;
    private boolean ready;

    public d_2(String version, boolean enablePendingPurchases, Context context, PurchasesUpdatedListener listener) {
        this.purchasesListener = listener;
    }

    /** Whether the client is connected. */
    public boolean b() {
        return ready;
    }

    /** Connects, then tells the listener. */
    public void d(e_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            // Always succeeds and never disconnects here; Play Billing can answer with an error.
            listener.a(new g_2(0, ""));
        });
    }

    /** Opens the purchase screen; the store answers that nothing was bought. */
    public g_2 launchBillingFlow(Activity activity, String productId) {
        if (!ready) return new g_2(-1, "Service disconnected");
        new Handler(Looper.getMainLooper()).post(() ->
                purchasesListener.onPurchasesUpdated(new g_2(1, "User canceled"), Collections.emptyList()));
        return new g_2(0, "");
    }
}
