/* Stand-in for Cloud Functions' HttpsCallableReference: one callable function by name. */
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;

public class HttpsCallableReference {
    private final FirebaseFunctions functions;
    private final String name;

    HttpsCallableReference(FirebaseFunctions functions, String name) {
        this.functions = functions;
        this.name = name;
    }

    /** Calls the function with the data once the provider is ready, as the signed-in caller. */
    public Task<HttpsCallableResult> call(Object data) {
        return FirebaseFunctions.providerInstalled.getTask()
                .continueWithTask(new GetContextContinuation(functions))
                .continueWithTask(new CallContinuation(functions, name, data, new HttpsCallOptions()));
    }
}
