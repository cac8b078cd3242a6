/* Stand-in for Firebase Storage's FileDownloadTask (minified name): writes a stored object into a local file. */
package g.m.e.j0;

import android.net.Uri;

import java.io.FileInputStream;
import java.io.FileOutputStream;

public class s extends f0<s.a> {
    private final a0 reference;
    private final Uri destination;
    private boolean queued;
    /** Total bytes of the download. */
    public long p = -1;

    public s(a0 reference, Uri destination) {
        this.reference = reference;
        this.destination = destination;
    }

    /** Moves the task to a new state; 2 queues it, once. */
    public boolean J(int state, boolean userInitiated) {
        if (state != 2 || queued) return false;
        queued = true;
        return true;
    }

    /** Schedules the queued download. */
    public void L() {
        start();
    }

    @Override
    s.a transfer() throws Exception {
        byte[] bytes = read(new FileInputStream(reference.file()));
        p = bytes.length;
        write(bytes, new FileOutputStream(destination.getPath()), received -> new s.a(this, received));
        return new s.a(this, bytes.length);
    }

    /** A download's snapshot: bytes received so far, and the task. */
    public static class a {
        public final long b;
        public final s this$0;

        a(s task, long bytes) {
            this$0 = task;
            b = bytes;
        }
    }
}
