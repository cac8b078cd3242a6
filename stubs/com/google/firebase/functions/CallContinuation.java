/*
 * Stand-in for Cloud Functions' call step that runs the callable. The app's one
 * function, newFriendNotification, checks what a notice needs and answers with the notice it sends.
 */
package com.google.firebase.functions;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import java.util.Map;

public class CallContinuation implements Continuation<String, Task<HttpsCallableResult>> {
    private final String name;
    private final Object data;

    /**
     * Ignores functions and options, so the call runs on this device with no timeout, unlike Cloud
     * Functions, which sends it over HTTPS under the options' timeout.
     */
    public CallContinuation(FirebaseFunctions functions, String name, Object data, HttpsCallOptions options) {
        this.name = name;
        this.data = data;
    }

    @Override
    public Task<HttpsCallableResult> then(Task<String> caller) {
        return FirebaseApp.run(() -> {
            if (!"newFriendNotification".equals(name)) throw new FirebaseFunctionsException(FirebaseFunctionsException.Code.NOT_FOUND, "NOT_FOUND");
            if (caller.getResult() == null) throw new FirebaseFunctionsException(FirebaseFunctionsException.Code.UNAUTHENTICATED, "UNAUTHENTICATED");
            Map<?, ?> call = data instanceof Map ? (Map<?, ?>) data : Map.of();
            Object text = call.get("text"), friend = call.get("friend_uid"), sender = call.get("sender_name");
            if (!(text instanceof String) || !(friend instanceof String) || !(sender instanceof String)) {
                throw new FirebaseFunctionsException(FirebaseFunctionsException.Code.INVALID_ARGUMENT, "text, friend_uid and sender_name are required");
            }
            return new HttpsCallableResult(sender + ": " + text + " -> " + friend);
        });
    }
}
