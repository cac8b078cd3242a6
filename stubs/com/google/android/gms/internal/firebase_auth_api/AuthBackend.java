/* Stand-in for Firebase Auth's backend: carries out requests on this device. */
package com.google.android.gms.internal.firebase_auth_api;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

public class AuthBackend {
    /** Runs a request; a delete request removes its user. */
    public Task<Void> execute(AuthRequest request) {
        return FirebaseApp.run(() -> {
            if (request instanceof DeleteUserRequest) {
                if (request.user.deleted) throw new Exception("There is no user record corresponding to this identifier.");
                request.callback.deleted();
            }
            return null;
        });
    }
}
