/*
 * Tests PairCorrelationGenerator on in-memory concepts: it reads UserSession.ListConcepts, pairs
 * each two concepts, builds value vectors by patient and time, scores them with Pearson and MIC,
 * and stores them in the list for the chosen CalcType. Reset clears the static session list and
 * global flags before and after each test, so nothing carries over.
 */
package garrimex;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import javax.swing.JProgressBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class PairCorrelationGeneratorTest {
    // 2010-01-01 00:00 GMT
    static final long BASE = 1262304000000L;

    static ConceptTypeDataRow Row(String patient, int minutes, float value) {
        ConceptTypeDataRow row = new ConceptTypeDataRow();
        row.Patient = patient;
        // 60000L makes the product long, so large minute counts do not overflow int.
        row.Time = new Date(BASE + minutes * 60000L);
        row.Result = value;
        return row;
    }

    static ConceptTypeObject Concept(String name, int validInterval, ConceptTypeDataRow... rows) {
        ConceptTypeObject cto = new ConceptTypeObject(name, name);
        cto.ValidInterval = validInterval;
        cto.FullPathKey = "\\i2b2\\Labtests\\" + name;
        cto.ArrResults.addAll(Arrays.asList(rows));
        return cto;
    }

    static PairCorrelationGenerator Generator(CalcType type) {
        PairCorrelationGenerator gen = new PairCorrelationGenerator();
        gen.TypeCalculation = type;
        gen.Nbins = 2;
        gen.ProgressBar = new JProgressBar();
        return gen;
    }

    // Two patients, results at the same times with the same interval: vectors pair value by value.
    static ConceptTypeObject A() {
        // The rows are listed out of order; the expected vector1 of 1, 2, 3, 4 is p1 at 0 and 120,
        // then p2 at 0 and 120, so the vectors put p1 before p2 and earlier before later.
        return Concept("A", 60, Row("p2", 120, 4), Row("p1", 0, 1), Row("p2", 0, 3), Row("p1", 120, 2));
    }

    static ConceptTypeObject B() {
        return Concept("B", 60, Row("p1", 0, 1), Row("p1", 120, 3), Row("p2", 0, 2), Row("p2", 120, 4));
    }

    @Before
    @After
    public void Reset() {
        UserSession.ListConcepts = new ArrayList<ConceptTypeObject>();
        GlobalVars.toStopCalc = false;
        GlobalVars.IsCorrelationOnly = false;
    }

    @Test
    public void NormalPairsEveryConceptPairAndScoresIt() {
        UserSession.ListConcepts.add(A());
        UserSession.ListConcepts.add(B());
        UserSession.ListConcepts.add(Concept("C", 60, Row("p9", 0, 5)));
        Generator(CalcType.Normal).GeneratePairResults();

        // Three concepts give three pairs: AB first, then AC.
        assertEquals(3, UserSession.ListPairsNormal.size());
        PairRowObject ab = UserSession.ListPairsNormal.get(0);
        assertEquals("B", ab.typeTwo.TypeName);
        assertEquals(Arrays.asList(1f, 2f, 3f, 4f), ab.vector1);
        assertEquals(Arrays.asList(1f, 3f, 2f, 4f), ab.vector2);
        // Pearson: the products of deviations sum to 4 against 5 per vector, so r = 0.8. MIC: with
        // two bins, the joint cells low-low, low-high, high-low and high-high hold one value each,
        // so the mutual information is 0.
        assertEquals(0.8, ab.Pearson, 1e-4);
        assertEquals(0.0, ab.Mic, 1e-4);
        assertEquals("Manual, 60", ab.validIntervalInfo);
        // No patient in common: the pair stays, unscored.
        PairRowObject ac = UserSession.ListPairsNormal.get(1);
        assertTrue(ac.vector1.isEmpty());
        assertTrue(Double.isNaN(ac.Pearson));
    }

    @Test
    public void IntervalComesFromManualValueElseFromTheChosenMethodElseChronic() {
        ConceptTypeObject a = A();
        // A value of 0 counts as no manual interval, so the method items set below are used.
        a.ValidInterval = 0;
        a.NormalMt = new CalcValidIntervalMethod();
        a.NormalMt.CalcItem = new CalcValidIntervalItem("A", 30, 1, 1, "");
        a.ZAKMt = new CalcValidIntervalMethod();
        a.ZAKMt.CalcItem = new CalcValidIntervalItem("A", 40, 1, 1, "");
        a.ZAK1Mt = new CalcValidIntervalMethod();
        a.ZAK1Mt.CalcItem = new CalcValidIntervalItem("A", 50, 1, 1, "");
        ConceptTypeObject b = B();
        b.ValidInterval = 45;
        UserSession.ListConcepts.add(a);
        UserSession.ListConcepts.add(b);
        // For A, the method set on the generator picks the item: Normal gives 30, ZAK gives 40
        // labelled LPF, and ZAK1 gives 50 labelled LPFTot. B keeps its manual 45 throughout.
        String[] expected = { "Normal, 30", "LPF, 40", "LPFTot, 50" };
        CalcMethodType[] methods = { CalcMethodType.Normal, CalcMethodType.ZAK, CalcMethodType.ZAK1 };
        for (int i = 0; i < methods.length; i++) {
            PairCorrelationGenerator gen = Generator(CalcType.Normal);
            gen.calcMethodType = methods[i];
            gen.GeneratePairResults();
            assertEquals(expected[i], UserSession.ListPairsNormal.get(0).validIntervalInfo);
            assertEquals("Manual, 45", UserSession.ListPairsNormal.get(0).validIntervalInfo2);
        }

        // With AllDgnChornic set, a concept under Diagnoses gets the Chronic label and 20999999 in
        // place of its manual 45. A, with calcMethodType left at its default, gets the Normal
        // item's 30.
        b.FullPathKey = "\\i2b2\\Diagnoses\\B";
        PairCorrelationGenerator gen = Generator(CalcType.Normal);
        gen.AllDgnChornic = true;
        gen.GeneratePairResults();
        assertEquals("Normal, 30", UserSession.ListPairsNormal.get(0).validIntervalInfo);
        assertEquals("Chronic, 20999999", UserSession.ListPairsNormal.get(0).validIntervalInfo2);
    }

    @Test
    public void AreaWeighsByOverlappedAreaAndAreaonlyKeepsTheFractions() {
        // A is valid 0..60 and B 30..90: the overlap 30..60 is a quarter of A's triangle and three
        // quarters of B's.
        UserSession.ListConcepts.add(Concept("A", 60, Row("p1", 0, 2)));
        UserSession.ListConcepts.add(Concept("B", 60, Row("p1", 30, 4)));
        Generator(CalcType.Area).GeneratePairResults();
        // Area multiplies each value by its fraction: 2 × 0.25 = 0.5 and 4 × 0.75 = 3.
        assertEquals(Arrays.asList(0.5f), UserSession.ListPairsArea.get(0).vector1);
        assertEquals(Arrays.asList(3f), UserSession.ListPairsArea.get(0).vector2);
        Generator(CalcType.Areaonly).GeneratePairResults();
        assertEquals(Arrays.asList(0.25f), UserSession.ListPairsAreaOnly.get(0).vector1);
        assertEquals(Arrays.asList(0.75f), UserSession.ListPairsAreaOnly.get(0).vector2);
        // A single value gives no score.
        assertTrue(Double.isNaN(UserSession.ListPairsAreaOnly.get(0).Mic));
    }

    @Test
    public void GroupMergesItsMembersRows() {
        ConceptTypeObject group = new ConceptTypeObject("G", "G");
        group.Type = ConceptType.GROUP;
        group.ValidInterval = 60;
        group.FullPathKey = "\\i2b2\\Labtests\\G";
        group.GroupElements = new ArrayList<ConceptTypeObject>();
        // G's members together give p1 values 1 then 3 and p2 values 2 then 4, the same as B, so r
        // = 0.8 with A.
        group.GroupElements.add(Concept("G1", 60, Row("p2", 120, 4), Row("p1", 120, 3)));
        group.GroupElements.add(Concept("G2", 60, Row("p2", 0, 2), Row("p1", 0, 1)));
        UserSession.ListConcepts.add(A());
        UserSession.ListConcepts.add(group);
        Generator(CalcType.Normal).GeneratePairResults();
        assertEquals(Arrays.asList(1f, 3f, 2f, 4f), UserSession.ListPairsNormal.get(0).vector2);
        assertEquals(0.8, UserSession.ListPairsNormal.get(0).Pearson, 1e-4);
    }

    @Test
    public void CorrelationOnlyUsesTheLoadedVectors() {
        ConceptTypeObject one = new ConceptTypeObject("g1");
        CorrOnlyDataSource src = new CorrOnlyDataSource();
        // LoadFileLine reads a tab-separated line of id, description and comma-separated values;
        // it returns the id and keeps the description and vector on the source.
        assertEquals("g1", src.LoadFileLine("g1\tgene one\t1,2,3,4"));
        assertEquals("gene one", src.Description);
        one.corrVector = src.vector;
        ConceptTypeObject two = new ConceptTypeObject("g2");
        CorrOnlyDataSource src2 = new CorrOnlyDataSource();
        src2.LoadFileLine("g2\tgene two\t1,3,2,4");
        two.corrVector = src2.vector;
        UserSession.ListConcepts.add(one);
        UserSession.ListConcepts.add(two);

        // With IsCorrelationOnly set, the loaded corrVector is scored directly, without patient
        // rows.
        GlobalVars.IsCorrelationOnly = true;
        Generator(CalcType.Normal).GeneratePairResults();
        assertEquals(0.8, UserSession.ListPairsNormal.get(0).Pearson, 1e-4);

        GlobalVars.IsCorrelationOnly = false;
        // Without the global flag, concepts marked isExpressionType also use corrVector, and
        // vector1 is expected to equal the loaded vector.
        one.isExpressionType = true;
        two.isExpressionType = true;
        Generator(CalcType.Normal).GeneratePairResults();
        assertEquals(0.8, UserSession.ListPairsNormal.get(0).Pearson, 1e-4);
        assertEquals(src.vector, UserSession.ListPairsNormal.get(0).vector1);
    }

    @Test
    public void ConstantValuesKeepThePairUnscoredAndStopEmptiesTheList() {
        // A's two values are equal; constant input makes CalcMICandPearsonSimple throw
        // ArithmeticException, and here the pair is expected to stay with its two values and NaN
        // for Pearson.
        UserSession.ListConcepts.add(Concept("A", 60, Row("p1", 0, 5), Row("p1", 120, 5)));
        UserSession.ListConcepts.add(B());
        Generator(CalcType.Normal).GeneratePairResults();
        assertEquals(1, UserSession.ListPairsNormal.size());
        assertEquals(2, UserSession.ListPairsNormal.get(0).vector1.size());
        assertTrue(Double.isNaN(UserSession.ListPairsNormal.get(0).Pearson));

        // With toStopCalc set before the run, ListPairsNormal is expected to stay empty.
        GlobalVars.toStopCalc = true;
        Generator(CalcType.Normal).GeneratePairResults();
        assertTrue(UserSession.ListPairsNormal.isEmpty());
    }
}
