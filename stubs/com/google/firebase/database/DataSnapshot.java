/* Stand-in for Firebase Realtime Database's DataSnapshot. */
package com.google.firebase.database;

public class DataSnapshot {
    private final String key;
    public final IndexedNode node;

    public DataSnapshot(String key, Object value) {
        this.key = key;
        this.node = new IndexedNode(new Node(value));
    }

    public String getKey() {
        return key;
    }

    public static final class IndexedNode {
        public final Node node;

        IndexedNode(Node node) {
            this.node = node;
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
