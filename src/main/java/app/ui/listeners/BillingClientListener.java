package app.ui.listeners;

import android.widget.Toast;

import com.valdaro.strangerchat.BillingActivity;

public class BillingClientListener implements g.c.a.a.e_2 {
    public final BillingActivity activity;

    public BillingClientListener(BillingActivity activity) {this.activity=activity;}

    @Override
    public void b() {
        Toast.makeText(activity.getApplicationContext(),
                "Billing Service Disconnected ",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void a(g.c.a.a.g_2 billingResult) {
        // A response code of zero means the setup succeeded, and only then does the purchase flow
        // start.
        if(billingResult.a==0){
            activity.launchPurchaseFlow();
        }else{
            Toast.makeText(activity.getApplicationContext(),
                    "Error "+ billingResult.b,Toast.LENGTH_SHORT).show();
        }
    }
}
