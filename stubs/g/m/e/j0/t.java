/* Stand-in for Firebase Storage's FirebaseStorage (minified name): objects kept as files in the app's own storage. */
package g.m.e.j0;

import com.google.firebase.FirebaseApp;

import java.io.File;

public class t {
    final File folder;

    t(File folder) {
        this.folder = folder;
    }

    public static t c() {
        FirebaseApp app = FirebaseApp.getInstance();
        return app.component(t.class, () -> new t(new File(app.context.getFilesDir(), "firebase-storage")));
    }

    /** The root reference. */
    public a0 e() {
        return new a0(this, "");
    }
}
