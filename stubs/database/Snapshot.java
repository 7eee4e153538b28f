// Stand-in for the Firebase Realtime Database's DataSnapshot (not served on Maven Central): indexedNode.node is the
// data read, a map of the JSON object's keys (empty when there is no data).
package database;

import java.util.Map;

public class Snapshot {
    public final IndexedNode indexedNode;

    public Snapshot(Map<String, Object> value) {
        indexedNode = new IndexedNode(new Node(value));
    }

    public static class IndexedNode {
        public final Node node;

        IndexedNode(Node node) {
            this.node = node;
        }
    }

    public static class Node {
        private final Map<String, Object> value;

        Node(Map<String, Object> value) {
            this.value = value;
        }

        public boolean isEmpty() {
            return value.isEmpty();
        }

        public Object getValue() {
            return value;
        }
    }
}
