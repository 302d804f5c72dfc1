/*
 * Tests the two-sample Kolmogorov-Smirnov routine in Kstwo. kstwo takes two arrays with their
 * counts and leaves the largest gap between their empirical distributions in D() and its
 * significance in Probability().
 */
package garrimex;

import static org.junit.Assert.*;

import org.junit.Test;

public class KstwoTest {
    @Test
    public void SameSamplesDisjointAndPartlyOverlapping() {
        Kstwo ks = new Kstwo();
        ks.kstwo(new double[] { 3, 1, 2 }, 3, new double[] { 2, 3, 1 }, 3);
        assertEquals(0.0, ks.D(), 0);
        assertEquals(1.0, ks.Probability(), 0);

        double[] low = { 5, 1, 4, 2, 3 };
        ks.kstwo(low, 5, new double[] { 10, 9, 8, 7, 6 }, 5);
        assertEquals(1.0, ks.D(), 0);
        assertTrue(ks.Probability() < 0.01);
        // kstwo sorts its input arrays in place, so the caller's low array comes back ascending.
        assertArrayEquals(new double[] { 1, 2, 3, 4, 5 }, low, 0);

        // D = 0.5; lambda = (sqrt(2) + 0.12 + 0.11 / sqrt(2)) * 0.5, Q = 2 sum (-1)^(j-1) e^(-2 j^2 lambda^2)
        ks.kstwo(new double[] { 4, 3, 2, 1 }, 4, new double[] { 6, 5, 4, 3 }, 4);
        assertEquals(0.5, ks.D(), 0);
        double lambda = (Math.sqrt(2) + 0.12 + 0.11 / Math.sqrt(2)) * 0.5;
        double q = 0;
        for (int j = 1; j < 50; j++) {
            q += 2 * Math.pow(-1, j - 1) * Math.exp(-2 * j * j * lambda * lambda);
        }
        assertEquals(q, ks.Probability(), 1e-6);
    }

    @Test
    public void OnlyTheFirstNValuesCount() {
        Kstwo ks = new Kstwo();
        double[] data1 = { 2, 1, 100 };
        ks.kstwo(data1, 2, new double[] { 1, 2 }, 2);
        assertEquals(0.0, ks.D(), 0);
        // With n = 2, only {2, 1} is compared with {1, 2}, giving D = 0, and the third element is
        // left where it was.
        assertEquals(100.0, data1[2], 0);
    }
}
