/* Stand-in for Firebase Storage's UploadTask (minified name). */
package g.m.e.j0;

import android.net.Uri;

import com.google.firebase.FirebaseApp;

import java.io.FileOutputStream;

public class b0 extends f0<f0.b> {
    private final a0 reference;
    private final Uri uri;

    b0(a0 reference, Uri uri) {
        this.reference = reference;
        this.uri = uri;
    }

    @Override
    f0.b transfer() throws Exception {
        byte[] bytes = read(FirebaseApp.getInstance().context.getContentResolver().openInputStream(uri));
        n = bytes.length;
        reference.file().getParentFile().mkdirs();
        write(bytes, new FileOutputStream(reference.file()), sent -> new f0.b(this, sent));
        return new f0.b(this, bytes.length);
    }
}
