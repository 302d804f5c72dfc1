/*
 * Tests graph measures computed from RelationEntryPair lists: degree centrality, and closeness
 * centrality with its count of connected components, both by hop count and by edge weight.
 */
package garrimex;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;

public class MeasuresTest {
    static ArrayList Relations(String... ends) {
        ArrayList relations = new ArrayList();
        for (int i = 0; i < ends.length; i += 2) {
            // Every edge gets weight 2, so weighted distances are twice the hop counts.
            relations.add(new RelationEntryPair(ends[i], ends[i + 1], 2, ends[i], ends[i + 1], false, ""));
        }
        return relations;
    }

    @Test
    public void DegreeOverVMinusOne() {
        // Path a-b-c-d over four vertices: a has one neighbour of three possible, b has two.
        HashMap degree = Measures.CalcGraphDegreeCentrality(Relations("a", "b", "b", "c", "c", "d"), false);
        assertEquals(1.0 / 3, (Double) degree.get("a"), 1e-9);
        assertEquals(2.0 / 3, (Double) degree.get("b"), 1e-9);
        assertEquals(4, degree.size());
    }

    @Test
    public void ClosenessCountsHopsOrWeightsAndOneComponent() {
        HashMap hops = Measures.CalcGraphClosenessCentrality(Relations("a", "b", "b", "c", "c", "d"), false);
        HashMap closeness = (HashMap) hops.get("closeness");
        // a: 3 / (1 + 2 + 3); b: 3 / (1 + 1 + 2)
        assertEquals(0.5, (Double) closeness.get("a"), 1e-9);
        assertEquals(0.75, (Double) closeness.get("b"), 1e-9);
        assertEquals(1, hops.get("components"));

        HashMap weighted = (HashMap) Measures.CalcGraphClosenessCentrality(Relations("a", "b", "b", "c", "c", "d"), true).get("closeness");
        // Weighted: 3 / (2 + 4 + 6) = 0.25.
        assertEquals(0.25, (Double) weighted.get("a"), 1e-9);
    }

    @Test
    public void UnreachablePairsZeroEveryClosenessAndComponentsAreCounted() {
        HashMap result = Measures.CalcGraphClosenessCentrality(Relations("a", "b", "b", "c", "d", "e"), false);
        HashMap closeness = (HashMap) result.get("closeness");
        // With a-b-c and d-e apart, some pairs have no path, and every vertex's closeness is then
        // expected to be 0, not only the closeness of the unreachable ones.
        assertEquals(5, closeness.size());
        for (Object value : closeness.values()) {
            assertEquals(0.0, (Double) value, 0);
        }
        assertEquals(2, result.get("components"));
    }
}
