/*
 * Tests CalcMICandPearsonSimple, which returns a mutual information and Pearson pair followed by
 * extra result lists and their extremes. The standalone Pearson, Euclidean distance, histogram and
 * entropy functions are tested as well.
 */
package garrimex;

import static org.junit.Assert.*;

import java.util.ArrayList;

import org.junit.Test;

public class MICTest {
    @Test
    public void MutualInformationPearsonAndPermutationExtremes() {
        // The last two arguments are the bin count and how many further MIC and Pearson values to
        // compute; with 5, the lists at indexes 1 and 2 each hold five.
        ArrayList result = MIC.CalcMICandPearsonSimple(new float[] { 1, 2, 3, 4, 5, 6 }, new float[] { 2, 1, 4, 3, 6, 5 }, 3, 5);
        // Both fall in the same three bins: MI = log2(3); r = 14.5 / 17.5.
        ArrayList micP = (ArrayList) result.get(0);
        assertEquals("1.585", micP.get(0));
        assertEquals("0.8286", micP.get(1));
        ArrayList mics = (ArrayList) result.get(1);
        ArrayList pearsons = (ArrayList) result.get(2);
        assertEquals(5, mics.size());
        assertEquals(5, pearsons.size());
        // Seven entries: the pair list, the two lists, then min MIC, max MIC, min Pearson and max
        // Pearson as strings, which the checks below compare with Extreme.
        assertEquals(7, result.size());
        assertEquals(Extreme(mics, false), Double.parseDouble((String) result.get(3)), 1e-9);
        assertEquals(Extreme(mics, true), Double.parseDouble((String) result.get(4)), 1e-9);
        assertEquals(Extreme(pearsons, false), Double.parseDouble((String) result.get(5)), 1e-9);
        assertEquals(Extreme(pearsons, true), Double.parseDouble((String) result.get(6)), 1e-9);

        assertEquals(3, MIC.CalcMICandPearsonSimple(new float[] { 1, 2, 3 }, new float[] { 1, 3, 2 }, 2, 0).size());
    }

    /**
     * Lowest or highest of a list of numeric strings, starting from the first, so an empty list
     * throws.
     */
    static double Extreme(ArrayList values, boolean highest) {
        double best = Double.parseDouble((String) values.get(0));
        for (Object v : values) {
            double d = Double.parseDouble((String) v);
            best = highest ? Math.max(best, d) : Math.min(best, d);
        }
        return best;
    }

    @Test
    public void PearsonPadsOrCutsUnequalArraysAndDistanceLikewise() {
        float[] x = { 1, 2, 3 };
        float[] y = { 1, 2, 3, 10 };
        assertEquals(1.0, MIC.CalculatePearsonCorrelation(x, 3, y, 4, "N"), 1e-9);
        // x padded with 0: r = -10 / sqrt(5 * 50)
        assertEquals(-10 / Math.sqrt(250), MIC.CalculatePearsonCorrelation(x, 3, y, 4, "Y"), 1e-6);
        assertEquals(5.0, MIC.CalculateEucledianDistance(new float[] { 0, 0 }, 2, new float[] { 3, 4 }, 2, "Y"), 1e-9);
        // With "N", only the first element counts: |3-3| = 0; with "Y", the missing x is 0, giving
        // 4.
        assertEquals(0.0, MIC.CalculateEucledianDistance(new float[] { 3 }, 1, new float[] { 3, 4 }, 2, "N"), 1e-9);
        assertEquals(4.0, MIC.CalculateEucledianDistance(new float[] { 3 }, 1, new float[] { 3, 4 }, 2, "Y"), 1e-9);
    }

    @Test
    public void HistogramPutsTheMaximumInTheLastBinAndEntropyFollows() {
        int[] hist = MIC.GeneIntensityHistogram(new double[] { 1, 2, 3, 4 }, 3);
        // Range 1..4 in three bins of width 1: the maximum 4 joins 3 in the last bin, so the
        // counts are 1, 1, 2, and the entropy is 0.5 + 0.5 + 0.5 = 1.5 bits.
        assertArrayEquals(new int[] { 1, 1, 2 }, hist);
        assertEquals(1.5, MIC.GeneEnropy(hist, 3), 1e-9);
    }

    @Test(expected = ArithmeticException.class)
    public void ConstantInputThrows() {
        MIC.CalcMICandPearsonSimple(new float[] { 1, 1, 1 }, new float[] { 1, 2, 3 }, 2, 0);
    }
}
