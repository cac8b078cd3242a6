/*
 * One Robolectric test of app start-up. It checks that the application class is StrangerChat, that
 * Realtime Database persistence is on, that the Firestore settings equal the defaults with an
 * unlimited cache, and that Mobile Ads has at least begun initializing. It then checks that the
 * first screen shows three intro pages and the sign-in buttons without a progress bar, and prints
 * a summary.
 */
package com.valdaro.strangerchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.firebase.firestore.FirebaseFirestore;

import com.google.android.gms.internal.ads.MobileAdsSettingManager;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestoreSettings;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsIntroAndSignIn() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof StrangerChat);
        assertTrue(FirebaseDatabase.getInstance().config.persistenceEnabled);
        FirebaseFirestoreSettings.Builder unlimited = new FirebaseFirestoreSettings.Builder();
        // -1 is Firestore's value for an unlimited cache; since the comparison uses equals, every
        // other setting must match the builder's defaults.
        unlimited.cacheSizeBytes = -1L;
        assertEquals(unlimited.build(), FirebaseFirestore.getInstance().settings);
        // Either state is accepted, since initialization may still be running when the check runs.
        assertTrue(MobileAdsSettingManager.getInstance().isInitializing || MobileAdsSettingManager.getInstance().isInitialized);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        ViewPager intro = main.findViewById(R.id.main_intro_pager);
        Button google = main.findViewById(R.id.main_google_btn);
        Button guest = main.findViewById(R.id.main_guest_btn);
        assertEquals(3, intro.getAdapter().getCount());
        assertEquals(View.VISIBLE, main.signInLayout.getVisibility());
        assertEquals(View.GONE, main.progressBar.getVisibility());
        // Only prints to the test output and asserts nothing.
        System.out.println("First screen: intro pages " + intro.getAdapter().getCount()
                + ", buttons [" + google.getText() + "] [" + guest.getText() + "]");
    }
}
