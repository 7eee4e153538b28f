/*
 * Maps each node to the list of nodes it depends on, and visit orders them so each dependency
 * appears in the output before its dependent. A node met again while still on the current path is
 * a cycle, which visit reports by throwing.
 */
package app.layout;

import java.util.ArrayList;
import java.util.HashSet;

import androidx.collection.SimpleArrayMap;
import androidx.core.util.Pools;

public final class DirectedAcyclicGraph<T> {

    public final Pools.SimplePool<ArrayList<T>> pool = new Pools.SimplePool(10);
    public final SimpleArrayMap<T, ArrayList<T>> graph = new SimpleArrayMap();
    public final ArrayList<T> sortedList = new ArrayList();
    public final HashSet<T> visited = new HashSet();

    public void addNode(T t) {
        // Re-adding an existing node does nothing, so its edge list is kept; a new node starts
        // with a null list, which visit treats as having no dependencies.
        if (!(graph.indexOfKey(t) >= 0)) {
            graph.put(t, null);
        }
    }

    // Depth-first walk that appends each node after the nodes it depends on
    public final void visit(T t, ArrayList<T> arrayList, HashSet<T> hashSet) {
        if (!arrayList.contains(t)) {
            // hashSet holds the nodes on the current recursion path, so reaching one of them
            // again, as in a→b→a, means a cycle.
            if (hashSet.contains(t)) {
                throw new RuntimeException("This graph contains cyclic dependencies");
            }
            hashSet.add(t);
            ArrayList<T> arrayList2 = graph.get(t);
            if (!(arrayList2 == null || arrayList2.isEmpty())) {
                int size = arrayList2.size();
                for (int i = 0; i < size; i++) {
                    visit(arrayList2.get(i), arrayList, hashSet);
                }
            }
            // The node leaves the path set before it is appended, so reaching it later through
            // another branch hits the arrayList check instead of being reported as a cycle.
            hashSet.remove(t);
            arrayList.add(t);
        }
    }
}
