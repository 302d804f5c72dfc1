/*
 * Tests how Overlaps turns one patient's two tables of timed results into paired value lists, plus
 * a patient list. Three methods are covered: plain overlap, with a zero for an uncovered stretch;
 * weighting by delay with an exponent; and weighting by overlapped area.
 */
package garrimex;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;

public class OverlapsTest {
    static final long BASE = PairCorrelationGeneratorTest.BASE;

    /**
     * Builds a table whose items start at BASE plus the given minutes and each stay valid for
     * interval minutes; the arguments come as start, value pairs.
     */
    static LabResultTable Table(int interval, int... startsAndValues) {
        LabResultTable table = new LabResultTable("t", interval);
        for (int i = 0; i < startsAndValues.length; i += 2) {
            ResultsInTimeItem item = new ResultsInTimeItem();
            item.StartDate = new Date(BASE + startsAndValues[i] * 60000L);
            item.EndDate = new Date(item.StartDate.getTime() + interval * 60000L);
            item.ResValue = startsAndValues[i + 1];
            table.AddLabItem(item);
        }
        return table;
    }

    static PatientResults Patient(LabResultTable one, LabResultTable two) {
        PatientResults pat = new PatientResults("p1");
        pat.labTypeOneResult = one;
        pat.labTypeTwoResults = two;
        return pat;
    }

    @Test
    public void LongerResultOutlivingTheShortOneAddsAZeroGapPair() {
        ArrayList v1 = new ArrayList(), v2 = new ArrayList(), pats = new ArrayList();
        new Overlaps().CalculateOverlaping(Patient(Table(60, 0, 5), Table(30, 0, 7)), v1, v2, pats, "p1");
        // The 60-minute result 5 overlaps the 30-minute result 7 during 0..30 and outlives it by
        // 30 minutes, so a second pair, 5 and 0, is added.
        assertEquals(Arrays.asList(5f, 5f), v1);
        assertEquals(Arrays.asList(7f, 0f), v2);
        assertEquals(Arrays.asList("p1", "p1"), pats);

        // A short result starting just when the first ends: no gap pair.
        v1.clear(); v2.clear();
        new Overlaps().CalculateOverlaping(Patient(Table(60, 0, 5), Table(30, 0, 7, 30, 8)), v1, v2, new ArrayList(), "p1");
        assertEquals(Arrays.asList(5f, 5f), v1);
        assertEquals(Arrays.asList(7f, 8f), v2);
    }

    @Test
    public void ExponentWeighsTheFirstResultByTheDelayOfTheSecond() {
        ArrayList v1 = new ArrayList(), v2 = new ArrayList(), pats = new ArrayList();
        // The second result starts 60 minutes into the first one's 60-minute interval: weight e^-1.
        // One started before the first is not paired.
        new Overlaps().CalculateOverlapingWithExponent(Patient(Table(60, 0, 10), Table(60, 60, 3, -10, 4)), v1, v2, pats, "p1", false);
        assertEquals(1, v1.size());
        assertEquals(10 * Math.exp(-1), (Float) v1.get(0), 1e-5);
        assertEquals(Arrays.asList(3f), v2);
        assertEquals(Arrays.asList("p1"), pats);
    }

    @Test
    public void FaceMethodKeepsOnePatientEntryPerPairAcrossPatients() {
        ArrayList v1 = new ArrayList(), v2 = new ArrayList(), pats = new ArrayList();
        new Overlaps().CalculateOverlapingWithFace(Patient(Table(60, 0, 2), Table(60, 30, 4)), v1, v2, pats, "p1", true, false);
        new Overlaps().CalculateOverlapingWithFace(Patient(Table(60, 0, 3), Table(60, 0, 5)), v1, v2, pats, "p2", false, false);
        // For p1, windows 0..60 and 30..90 overlap in a quarter of the first one's area and three
        // quarters of the second one's, and with the first flag true the bare fractions are kept.
        // For p2, with identical windows and the flag false, the values times 1, 3 and 5, are
        // expected.
        assertEquals(Arrays.asList(0.25f, 3f), v1);
        assertEquals(Arrays.asList(0.75f, 5f), v2);
        assertEquals(Arrays.asList("p1", "p2"), pats);
    }
}
