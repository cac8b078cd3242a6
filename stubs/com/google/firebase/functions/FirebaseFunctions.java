/* Stand-in for Cloud Functions' FirebaseFunctions: runs the app's callable functions on this device. */
package com.google.firebase.functions;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

public class FirebaseFunctions {
    /** Completed once the provider is ready; calls wait for it. */
    static final TaskCompletionSource<Void> providerInstalled = new TaskCompletionSource<>();

    static {
        // Ready at once; the library first waits for a provider install.
        providerInstalled.setResult(null);
    }

    public static FirebaseFunctions getInstance() {
        return FirebaseApp.getInstance().component(FirebaseFunctions.class, FirebaseFunctions::new);
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(this, name);
    }
}
