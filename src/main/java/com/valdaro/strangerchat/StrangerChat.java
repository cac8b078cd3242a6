package com.valdaro.strangerchat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.RemoteException;

import com.google.firebase.firestore.FirebaseFirestore;

import g.m.b.c.a.w.b;
import g.m.b.c.a.w.c_2;
import g.m.b.c.h.a.c3;
import g.m.b.c.h.a.cd;
import g.m.b.c.h.a.n1;
import g.m.b.c.h.a.nm;
import g.m.b.c.h.a.o1;
import g.m.b.c.h.a.p1;
import g.m.b.c.h.a.q1;
import g.m.b.c.h.a.u2;
import g.m.b.c.h.a.yc;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.core.DatabaseConfig;
import com.google.firebase.firestore.FirebaseFirestoreSettings;

import java.util.Objects;

public class StrangerChat  extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // Enable Realtime Database persistence before the instance is used
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        // Persistence can only be switched on before the database instance is first used, so this
        // runs first in onCreate and throws otherwise.
        synchronized (database) {
            if (database.repo != null) {
                throw new DatabaseException("Calls to " + "setPersistenceEnabled"
                        + "() must be made before any other usage of FirebaseDatabase instance.");
            }
            DatabaseConfig config = database.config;
            synchronized (config) {
                if (config.frozen) {
                    throw new DatabaseException("Modifications to DatabaseConfig objects must occur before they are in use");
                }
                config.persistenceEnabled = true;
            }
        }

        // Apply the Firestore settings
        FirebaseFirestoreSettings.Builder settingsBuilder = new FirebaseFirestoreSettings.Builder();
        // -1 sets the Firestore cache size to unlimited.
        settingsBuilder.cacheSizeBytes = -1L;
        settingsBuilder.persistenceEnabled = true;
        FirebaseFirestoreSettings settings = settingsBuilder.build();
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        synchronized (firestore.lock) {
            Preconditions.checkNotNull(settings, "Provided settings must not be null.");
            // Settings can be changed only before Firestore starts, unless they are the same
            // settings.
            if (firestore.client != null && !firestore.settings.equals(settings)) {
                throw new IllegalStateException("FirebaseFirestore has already been started and its settings can no longer be changed. You can only call setFirestoreSettings() before calling any other methods on a FirebaseFirestore object.");
            }
            firestore.settings = settings;
        }

        // The initialization status is ignored.
        c_2 initListener = new c_2() {
            @Override
            public void a(b status)
            {

            }
        };

        // Initialize the Google Mobile Ads SDK
        q1 settingManager = q1.a();
        // d means initialization has already started, so the listener is just queued; e means it
        // has finished, so c() is called. Otherwise initialization starts here exactly once.
        synchronized (settingManager.b) {
            if (settingManager.d) {
                q1.a().a_4.add(initListener);
            } else if (settingManager.e) {
                settingManager.c();
            } else {
                settingManager.d = true;
                q1.a().a_4.add(initListener);
                try {
                    if (yc.b == null) {
                        yc.b = new yc();
                    }
                    yc.b.a(this, null);
                    settingManager.d(this);
                    settingManager.c.O0(new p1(settingManager));
                    settingManager.c.L2(new cd());
                    settingManager.c.b();
                    settingManager.c.o1(null, new g.m.b.c.f.b<>(null));
                    Objects.requireNonNull(settingManager.f);
                    Objects.requireNonNull(settingManager.f);
                    c3.a(this);
                    u2<Boolean> initFlag = c3.c3;
                    // When the init flag is off and b() does not end in "0", the listener is
                    // completed on the main thread right away.
                    if (!g.m.b.c.h.a.b.d.c.a(initFlag).booleanValue() && !settingManager.b().endsWith("0")) {
                        g.m.b.c.c.a.p3("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.g_3 = new o1(settingManager);
                        nm.b.post(new n1(settingManager, initListener));
                    }
                } catch (RemoteException e) {
                    g.m.b.c.c.a.F3("MobileAdsSettingManager initialization failed", e);
                }
            }
        }

    }

    //Check for context availability
    public static boolean isContextAvailable(Context context){
        if (context == null)
            return false;
        else if (context instanceof Activity) {
            if (((Activity) context).isDestroyed() || ((Activity) context).isFinishing())
                return false;
        }
        return true;
    }

}
