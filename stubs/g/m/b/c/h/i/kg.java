/* Stand-in for Firebase Auth's backend (minified name): carries out requests on this device. */
package g.m.b.c.h.i;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

public class kg {
    /** Runs a request; a delete request removes its user. */
    public Task<Void> a(uj request) {
        return FirebaseApp.run(() -> {
            if (request instanceof sg) {
                if (request.user.deleted) throw new Exception("There is no user record corresponding to this identifier.");
                request.callback.deleted();
            }
            return null;
        });
    }
}
