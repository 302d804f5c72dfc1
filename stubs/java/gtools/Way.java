/*
 * Stand-in for the gtools graph library, which cannot be had here: the path that
 * Graph.dijkstra returns, as its list of vertices.
 */
package gtools;

import java.util.List;

public class Way {
    public final List<String> vertices;

    public Way(List<String> vertices) {
        this.vertices = vertices;
    }
}
