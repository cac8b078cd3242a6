/* Stand-in for Cloud Functions' call step (minified name) that fetches the caller's context. */
package g.m.e.a0;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

public class g_2 implements Continuation<Void, Task<String>> {
    public g_2(o_2 functions) {
    }

    /** The caller's uid, or null for an unsigned call. */
    @Override
    public Task<String> then(Task<Void> ready) {
        return com.google.android.gms.tasks.Tasks.forResult(
                FirebaseAuth.getInstance().currentUser == null ? null : FirebaseAuth.getInstance().currentUser.getUid());
    }
}
