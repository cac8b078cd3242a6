/*
 * Starts a purchase from the billing screen's button. When billingClient.b() returns true, the
 * activity's purchase flow launches at once. Otherwise a new g.c.a.a.d_2 object replaces
 * billingClient, and d is called on it with a BillingClientListener.
 */
package app.ui.listeners;

import android.view.View;

import com.valdaro.strangerchat.BillingActivity;

public final class BillingButtonListener implements View.OnClickListener {
    public final BillingActivity activity;
    public BillingButtonListener(BillingActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        try {
            BillingActivity me = this.activity;
            if (me.billingClient.b()){
                me.launchPurchaseFlow();
            }
            else{
                me.billingClient = new g.c.a.a.d_2
                        (null, true, me, me);
                // Start set up
                me.billingClient.d(new BillingClientListener(me));
            }
        }catch (Throwable t){ throw rethrow(t); }
    }

    // Rethrows any throwable unchanged, checked or not
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the compiler accepts the throw while the
        // original throwable object propagates as it is.
        throw (T) thrown;
    }
}
