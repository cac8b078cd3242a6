/* Stand-in for Cloud Functions' FirebaseFunctions (minified name): runs the app's callable functions on this device. */
package g.m.e.a0;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

public class o_2 {
    /** Completed once the provider is ready; calls wait for it. */
    public static final TaskCompletionSource<Void> h = new TaskCompletionSource<>();

    static {
        h.setResult(null);
    }

    public static o_2 a() {
        return FirebaseApp.getInstance().component(o_2.class, o_2::new);
    }
}
