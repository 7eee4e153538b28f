/*
 * Tests the graph's visit order by filling its public graph map directly and calling visit on
 * every key, as a topological sort does. Each edge string has two letters: the node first, then
 * the node it depends on.
 */
package app.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class DirectedAcyclicGraphTest {

    private static DirectedAcyclicGraph<String> graph(String... edges) {
        DirectedAcyclicGraph<String> g = new DirectedAcyclicGraph<>();
        for (String e : edges) {
            g.addNode(e.substring(0, 1));
            g.addNode(e.substring(1));
            // The dependency list is created on first use, so a source that repeats, such as a in
            // ab and ac, keeps one shared list.
            if (g.graph.get(e.substring(0, 1)) == null) {
                g.graph.put(e.substring(0, 1), new ArrayList<>());
            }
            g.graph.get(e.substring(0, 1)).add(e.substring(1));
        }
        return g;
    }

    private static ArrayList<String> sort(DirectedAcyclicGraph<String> g) {
        // All visits share one sortedList and one visited set, so a node reached twice, such as d,
        // is listed once and after its dependents' dependencies.
        for (int i = 0; i < g.graph.size(); i++) {
            g.visit(g.graph.keyAt(i), g.sortedList, g.visited);
        }
        return g.sortedList;
    }

    @Test
    public void ordersNodesAfterTheirDependenciesAndThrowsOnACycle() {
        // a needs b and c, b and c need d: d once, before b and c, and a last.
        DirectedAcyclicGraph<String> g = graph("ab", "ac", "bd", "cd");
        g.addNode("a");
        assertEquals(Arrays.asList("d", "b", "c", "a"), sort(g));
        // The three-node cycle a to b to c to a must make visit throw a RuntimeException.
        assertThrows(RuntimeException.class, () -> sort(graph("ab", "bc", "ca")));
    }
}
