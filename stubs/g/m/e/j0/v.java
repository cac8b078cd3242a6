/* Stand-in for Firebase Storage's get-download-URL step (minified name): a URI that opens the stored bytes. */
package g.m.e.j0;

import android.net.Uri;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.FileNotFoundException;

public class v implements Runnable {
    private final a0 reference;
    private final TaskCompletionSource<Uri> source;

    public v(a0 reference, TaskCompletionSource<Uri> source) {
        this.reference = reference;
        this.source = source;
    }

    @Override
    public void run() {
        if (reference.file().isFile()) source.setResult(Uri.fromFile(reference.file()));
        else source.setException(new FileNotFoundException("Object does not exist at location: " + reference.path));
    }
}
