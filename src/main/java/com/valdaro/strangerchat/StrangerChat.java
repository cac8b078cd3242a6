/*
 * Application class that sets up app-wide services once per process, before any activity starts.
 * onCreate turns on Realtime Database disk persistence and Firestore persistence with an unlimited
 * cache by writing their config fields under each instance's lock, keeping the same guards as the
 * public setters. It then starts the Google Mobile Ads SDK with an empty completion listener.
 * isContextAvailable reports whether a context is non-null and, for an activity, neither finishing
 * nor destroyed.
 */
package com.valdaro.strangerchat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.RemoteException;

import com.google.firebase.firestore.FirebaseFirestore;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.AdsFlags;
import com.google.android.gms.internal.ads.MediationAdapters;
import com.google.android.gms.internal.ads.InitializationCompleteRunnable;
import com.google.android.gms.internal.ads.MainLooper;
import com.google.android.gms.internal.ads.StartedInitializationStatus;
import com.google.android.gms.internal.ads.InitializationCallback;
import com.google.android.gms.internal.ads.MobileAdsSettingManager;
import com.google.android.gms.internal.ads.Flag;
import com.google.android.gms.internal.ads.ProcessSetup;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.core.DatabaseConfig;
import com.google.firebase.firestore.FirebaseFirestoreSettings;

import java.util.Objects;
import com.google.android.gms.internal.ads.FlagReader;
import com.google.android.gms.internal.ads.AdsLog;

public class StrangerChat  extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // Enable Realtime Database persistence before the instance is used
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        // Locking the database instance serialises this with other users of it; once repo exists
        // the instance is in use and persistence can no longer change, so it throws.
        synchronized (database) {
            if (database.repo != null) {
                throw new DatabaseException("Calls to " + "setPersistenceEnabled"
                        + "() must be made before any other usage of FirebaseDatabase instance.");
            }
            DatabaseConfig config = database.config;
            synchronized (config) {
                // A frozen config is already in use; otherwise persistenceEnabled is set so the
                // database keeps its data on disk.
                if (config.frozen) {
                    throw new DatabaseException("Modifications to DatabaseConfig objects must occur before they are in use");
                }
                config.persistenceEnabled = true;
            }
        }

        // Apply the Firestore settings
        FirebaseFirestoreSettings.Builder settingsBuilder = new FirebaseFirestoreSettings.Builder();
        // -1 is Firestore's unlimited cache size value, so the local cache is not trimmed by size.
        settingsBuilder.cacheSizeBytes = -1L;
        settingsBuilder.persistenceEnabled = true;
        FirebaseFirestoreSettings settings = settingsBuilder.build();
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        synchronized (firestore.lock) {
            Preconditions.checkNotNull(settings, "Provided settings must not be null.");
            // Settings may only differ before the client starts; equal settings are still accepted
            // afterwards, so repeating the same values does not throw.
            if (firestore.client != null && !firestore.settings.equals(settings)) {
                throw new IllegalStateException("FirebaseFirestore has already been started and its settings can no longer be changed. You can only call setFirestoreSettings() before calling any other methods on a FirebaseFirestore object.");
            }
            firestore.settings = settings;
        }

        // The callback is empty, so the end of ads initialization triggers no app action.
        OnInitializationCompleteListener initListener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status)
            {

            }
        };

        // Initialize the Google Mobile Ads SDK
        MobileAdsSettingManager settingManager = MobileAdsSettingManager.getInstance();
        // isInitializing means initialization has already started, so the listener is just
        // queued; isInitialized means it has finished, so notifyInitialized() is called. Otherwise
        // initialization starts here exactly once.
        synchronized (settingManager.lock) {
            if (settingManager.isInitializing) {
                MobileAdsSettingManager.getInstance().initializationListeners.add(initListener);
            } else if (settingManager.isInitialized) {
                settingManager.notifyInitialized();
            } else {
                settingManager.isInitializing = true;
                MobileAdsSettingManager.getInstance().initializationListeners.add(initListener);
                try {
                    // ProcessSetup is created lazily and shared through its static field.
                    if (ProcessSetup.instance == null) {
                        ProcessSetup.instance = new ProcessSetup();
                    }
                    ProcessSetup.instance.setUp(this, null);
                    settingManager.setUpManager(this);
                    // The manager gets its callback and mediation adapters before initialize()
                    // runs.
                    settingManager.manager.setInitializationCallback(new InitializationCallback(settingManager));
                    settingManager.manager.setMediationAdapters(new MediationAdapters());
                    settingManager.manager.initialize();
                    settingManager.manager.setAppId(null, ObjectWrapper.wrap(null));
                    // Each requireNonNull throws NullPointerException when requestConfiguration is
                    // null; that is not a RemoteException, so the catch below does not handle it.
                    Objects.requireNonNull(settingManager.requestConfiguration);
                    Objects.requireNonNull(settingManager.requestConfiguration);
                    AdsFlags.initialize(this);
                    Flag<Boolean> initFlag = AdsFlags.INIT_FLAG;
                    // When the init flag is off and getVersionString() does not end in "0", the
                    // listener is completed on the main thread right away.
                    if (!FlagReader.read(initFlag).booleanValue() && !settingManager.getVersionString().endsWith("0")) {
                        AdsLog.info("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.initializationStatus = new StartedInitializationStatus(settingManager);
                        MainLooper.HANDLER.post(new InitializationCompleteRunnable(settingManager, initListener));
                    }
                } catch (RemoteException e) {
                    // Only a log entry is written; isInitializing stays true, so later calls take
                    // the first branch and just queue their listener.
                    AdsLog.error("MobileAdsSettingManager initialization failed", e);
                }
            }
        }

    }

    //Check for context availability
    public static boolean isContextAvailable(Context context){
        // Returns false for null and for an activity that is finishing or destroyed; any other
        // context, such as the Application, counts as available.
        if (context == null)
            return false;
        else if (context instanceof Activity) {
            if (((Activity) context).isDestroyed() || ((Activity) context).isFinishing())
                return false;
        }
        return true;
    }

}
