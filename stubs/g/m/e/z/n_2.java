/* Stand-in for Cloud Firestore's FirebaseFirestoreSettings (minified name) and its builder. */
package g.m.e.z;

import java.util.Objects;

public class n_2 {
    private final boolean persistence;
    private final long cacheSize;

    n_2(boolean persistence, long cacheSize) {
        this.persistence = persistence;
        this.cacheSize = cacheSize;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof n_2 && ((n_2) o).persistence == persistence && ((n_2) o).cacheSize == cacheSize;
    }

    @Override
    public int hashCode() {
        return Objects.hash(persistence, cacheSize);
    }

    public static class b {
        /** Persistence enabled. */
        public boolean c = true;
        /** Cache size in bytes; -1 is unlimited. */
        public long d = 100L * 1024 * 1024;

        public n_2 a() {
            return new n_2(c, d);
        }
    }
}
