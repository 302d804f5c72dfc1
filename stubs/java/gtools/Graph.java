/*
 * Stand-in for the gtools graph library, which cannot be had here: only the members that
 * garrimex.Measures calls, with the work handed to JGraphT.
 */
package gtools;

import java.util.ArrayList;

import org.jgrapht.GraphPath;
import org.jgrapht.alg.shortestpath.DijkstraShortestPath;
import org.jgrapht.graph.DefaultWeightedEdge;
import org.jgrapht.graph.DirectedWeightedPseudograph;
import org.jgrapht.graph.WeightedPseudograph;

public class Graph {
    private final org.jgrapht.Graph<String, DefaultWeightedEdge> graph;

    public Graph(boolean directed) {
        graph = directed ? new DirectedWeightedPseudograph<>(DefaultWeightedEdge.class)
                : new WeightedPseudograph<>(DefaultWeightedEdge.class);
    }

    /** Adds the edge, and its vertices when missing; the label is not kept. */
    public void addEdge(String from, String to, String label, double weight) {
        graph.addVertex(from);
        graph.addVertex(to);
        graph.setEdgeWeight(graph.addEdge(from, to), weight);
    }

    /** One element, the path length (sum of the weights) as an Integer, which Measures reads. */
    public ArrayList dijkstra(String from, String to) {
        GraphPath<String, DefaultWeightedEdge> path = DijkstraShortestPath.findPathBetween(graph, from, to);
        if (path == null) {
            throw new IllegalStateException("No path from " + from + " to " + to);
        }
        ArrayList result = new ArrayList();
        result.add(Integer.valueOf((int) path.getWeight()));
        return result;
    }
}
