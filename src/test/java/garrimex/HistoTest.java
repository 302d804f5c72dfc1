/*
 * Tests Histo: equal-width bins from given ends or from data, explicit boundaries, the counting of
 * values below and above the range, the text forms, Reset and the errors for bad ends or
 * boundaries.
 */
package garrimex;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;

public class HistoTest {
    @Test
    public void EqualBinsCountValuesAndTheTopBoundaryBelongsToTheLastBin() throws Exception {
        // Four bins between 8 and 0 are 2 wide, giving the five boundaries checked below.
        Histo h = new Histo(4, 8, 0);
        assertArrayEquals(new double[] { 0, 2, 4, 6, 8 }, h.get_BinBoundaries(), 0);
        // Trace: 0 and 1.9 fall in [0,2), 2 in [2,4), both 8s in the closed last bin, -1 counts as
        // smaller and 9 as larger.
        h.AddData(new double[] { 8, 2, 1.9, -1, 9, 0 });
        h.AddData(8);
        assertArrayEquals(new int[] { 2, 1, 0, 2 }, h.get_Counts());
        assertEquals(1, h.get_NumSmaller());
        assertEquals(1, h.get_NumLarger());
        String text = h.toString();
        // Bins print half-open except the closed last one, with four-decimal scientific numbers.
        assertTrue(text.startsWith("Number smaller: 1\n[0.0000E0, 2.0000E0): 2\n"));
        assertTrue(text.endsWith("[6.0000E0, 8.0000E0]: 2\nNumber larger: 1\n"));
        assertTrue(h.StemLeaf().contains("\n[0.0000E0, 2.0000E0)*2\n"));

        h.Reset();
        assertArrayEquals(new int[] { 0, 0, 0, 0 }, h.get_Counts());
        assertEquals(0, h.get_NumSmaller() + h.get_NumLarger());
    }

    @Test
    public void BinsFromDataOrGivenBoundaries() throws Exception {
        // The ends come from the data, 1 and 5, so the width is 2; 1 and 2 fill [1,3), and 3 and 5
        // fill [3,5].
        Histo fromData = new Histo(2, new double[] { 3, 1, 2, 5 });
        assertArrayEquals(new double[] { 1, 3, 5 }, fromData.get_BinBoundaries(), 0);
        assertArrayEquals(new int[] { 2, 2 }, fromData.get_Counts());

        Histo given = new Histo(new double[] { 0, 1, 10 });
        // 0.5 goes in the first bin, 1 and the top value 10 in the second, and 11 counts as
        // larger.
        given.AddData(new double[] { 0.5, 1, 10, 11 });
        assertArrayEquals(new int[] { 1, 2 }, given.get_Counts());
        assertEquals(1, given.get_NumLarger());
    }

    @Test
    public void EqualEndsOrFallingBoundariesThrow() throws Exception {
        try {
            new Histo(3, 2, 2);
            fail();
        } catch (Exception ex) {
            assertEquals("Maximum and minimum values are equal", ex.getMessage());
        }
        // Falling boundaries both throw and show one dialog whose text is the exception's
        // toString.
        List<String> shown = Dialogs.Dismiss(() -> {
            try {
                new Histo(new double[] { 0, 2, 1 });
                fail();
            } catch (Exception ex) {
                assertEquals("Bin boundary 2.0 is >= bin boundary 1.0", ex.getMessage());
            }
        });
        assertEquals(1, shown.size());
        assertEquals("java.lang.Exception: Bin boundary 2.0 is >= bin boundary 1.0", shown.get(0));
    }
}
