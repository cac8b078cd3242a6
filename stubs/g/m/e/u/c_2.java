/* Stand-in for Firebase Realtime Database's DataSnapshot (minified name). */
package g.m.e.u;

public class c_2 {
    private final String key;
    public final Indexed a_4;

    public c_2(String key, Object value) {
        this.key = key;
        this.a_4 = new Indexed(new Node(value));
    }

    public String a() {
        return key;
    }

    public static final class Indexed {
        public final Node o;

        Indexed(Node node) {
            o = node;
        }
    }

    public static final class Node {
        private final Object value;

        Node(Object value) {
            this.value = value;
        }

        /** Maps, Longs, Doubles, Booleans and Strings; null when nothing is stored. */
        public Object getValue() {
            return value;
        }
    }
}
