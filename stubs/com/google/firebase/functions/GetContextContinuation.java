/* Stand-in for Cloud Functions' call step that fetches the caller's context. */
package com.google.firebase.functions;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

public class GetContextContinuation implements Continuation<Void, Task<String>> {
    public GetContextContinuation(FirebaseFunctions functions) {
    }

    /** The caller's uid, or null for an unsigned call. */
    @Override
    public Task<String> then(Task<Void> ready) {
        return com.google.android.gms.tasks.Tasks.forResult(
                FirebaseAuth.getInstance().currentUser == null ? null : FirebaseAuth.getInstance().currentUser.getUid());
    }
}
