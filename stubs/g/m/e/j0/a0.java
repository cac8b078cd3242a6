/* Stand-in for Firebase Storage's StorageReference (minified name). */
package g.m.e.j0;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import com.google.firebase.database.core.Repo;

public class a0 {
    final t storage;
    final String path;

    a0(t storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    /** The child at a relative path. */
    public a0 b(String child) {
        return new a0(storage, Repo.join(path, child));
    }

    /** Uploads the bytes behind a file or content URI. */
    public b0 i(Uri uri) {
        b0 upload = new b0(this, uri);
        upload.start();
        return upload;
    }

    /** The object's name. */
    public String d() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public Task<Uri> getDownloadUrl() {
        TaskCompletionSource<Uri> source = new TaskCompletionSource<>();
        d0.c.execute(new v(this, source));
        return source.getTask();
    }

    File file() {
        return new File(storage.folder, path);
    }
}
