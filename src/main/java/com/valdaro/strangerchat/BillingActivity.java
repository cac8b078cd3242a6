/*
 * Sells the video call upgrade. onCreate builds the billing client with this activity as both its
 * context and its purchase listener, and the buy button's listener is given the activity so it can
 * call launchPurchaseFlow. The client reports the outcome through onPurchasesUpdated, which sets
 * HomeActivity.J and closes the screen, or shows a toast and stays open.
 */
package com.valdaro.strangerchat;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.BillingButtonListener;

import java.util.List;

/**
 * Sells the upgrade that unlocks video calls. The activity is the billing client's context and
 * its purchase listener.
 */
public class BillingActivity extends AppCompatActivity implements g.c.a.a.PurchasesUpdatedListener {

    public static final String VIDEO_CALL_PRODUCT = "video_call";

    public g.c.a.a.d_2 billingClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing);
        // The client exists only from here on, so launchPurchaseFlow depends on onCreate having
        // run first.
        billingClient = new g.c.a.a.d_2(null, true, this, this);
        findViewById(R.id.billing_buy_btn).setOnClickListener(new BillingButtonListener(this));
    }

    public void launchPurchaseFlow() {
        billingClient.launchBillingFlow(this, VIDEO_CALL_PRODUCT);
    }

    @Override
    public void onPurchasesUpdated(g.c.a.a.g_2 billingResult, List<String> purchasedProducts) {
        // Both conditions must hold: the result's `a` field must be 0 and the product id must be
        // among the purchases. A completed purchase of any other product falls through to the
        // failure toast.
        if (billingResult.a == 0 && purchasedProducts.contains(VIDEO_CALL_PRODUCT)) {
            HomeActivity.J = true;
            Toast.makeText(this, "Video calls unlocked", Toast.LENGTH_LONG).show();
            finish();
        } else {
            Toast.makeText(this, "Purchase not completed", Toast.LENGTH_LONG).show();
        }
    }
}
