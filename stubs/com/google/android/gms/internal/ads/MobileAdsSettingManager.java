/* Stand-in for the Mobile Ads SDK (not served by any registry): its settings manager, which starts the SDK once. No ad is drawn. */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.ArrayList;

public class MobileAdsSettingManager {
    private static MobileAdsSettingManager instance;

    /** Lock, initializing, initialized, waiting listeners. */
    public final Object lock = new Object();
    public boolean isInitializing, isInitialized;
    public final ArrayList<OnInitializationCompleteListener> initializationListeners = new ArrayList<>();
    /** The SDK's manager, set up by setUpManager(Context). */
    public Manager manager;
    /** The request configuration. */
    public final Object requestConfiguration = new Object();
    public StartedInitializationStatus initializationStatus;

    public static synchronized MobileAdsSettingManager getInstance() {
        if (instance == null) instance = new MobileAdsSettingManager();
        return instance;
    }

    /** Tells the waiting listeners that the SDK has started. */
    public void notifyInitialized() {
        synchronized (lock) {
            isInitializing = false;
            isInitialized = true;
            for (OnInitializationCompleteListener listener : new ArrayList<>(initializationListeners)) MainLooper.HANDLER.post(new InitializationCompleteRunnable(this, listener));
            initializationListeners.clear();
        }
    }

    public void setUpManager(Context context) {
        if (manager == null) manager = new Manager();
    }

    /** The SDK version. */
    public String getVersionString() {
        return "21.3.1";
    }

    public static class Manager {
        private InitializationCallback callback;

        public void setInitializationCallback(InitializationCallback callback) throws RemoteException {
            this.callback = callback;
        }

        public void setMediationAdapters(MediationAdapters adapters) throws RemoteException {
        }

        /** Starts the SDK. */
        public void initialize() throws RemoteException {
            if (callback != null) MainLooper.HANDLER.post(callback);
        }

        public void setAppId(String appId, IObjectWrapper context) throws RemoteException {
        }
    }
}
