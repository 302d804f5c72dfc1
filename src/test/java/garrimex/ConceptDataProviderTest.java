/*
 * Tests ConceptDataProvider against rows placed in a test database through StandInDb: copying
 * concepts into per-concept cache files, encoding names into file names, reading rows back,
 * counting, filtering by DateLimit, handling groups and diagnoses, and reacting to a missing cache
 * or the stop flag. Setup and Cleanup both reload the settings, delete the test rows and clear the
 * cache, so each test starts from the six fixture rows and an empty cache folder. DateLimit and
 * GlobalVars.toStopCalc are static, so the values a test sets remain for whatever runs after it.
 */
package garrimex;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ConceptDataProviderTest {
    static final String PANEL = "\\i2b2\\Labtests\\zzTestPanel\\";

    @Before
    public void Setup() throws Exception {
        // Settings is called before RemoveRows and ClearStorage, so both of them run with the test
        // configuration.
        StandInDb.Settings();
        StandInDb.RemoveRows();
        ConceptDataProvider.ClearStorage();
        // Two patients of a lab, one row before and three after midnight of 2010-03-04.
        StandInDb.Insert(PANEL + "Glu", "zzTest Glu/F:1", "LB", 1002, 7.5, "2010-03-04 08:15:00");
        // This row shares its time with the 1002 row above; the reads expect 1001's rows first,
        // with the earliest row at index 0 and the 5.25 row at index 1.
        StandInDb.Insert(PANEL + "Glu", "zzTest Glu/F:1", "LB", 1001, 5.25, "2010-03-04 08:15:00");
        StandInDb.Insert(PANEL + "Glu", "zzTest Glu/F:1", "LB", 1001, 6, "2010-03-05 20:00:00");
        StandInDb.Insert(PANEL + "Glu", "zzTest Glu/F:1", "LB", 1001, 4, "2010-03-03 09:00:00");
        // Na is a second lab in the same panel, so a group count adds its one row to Glu's.
        StandInDb.Insert(PANEL + "Na", "zzTest Na", "LB", 1001, 140, "2010-03-04 09:00:00");
        // This diagnosis row has the lab's name, so a count that ignores type sees five Glu rows
        // instead of four.
        StandInDb.Insert(PANEL + "Dx", "zzTest Glu/F:1", "DGN", 1001, 1, "2010-03-06 09:00:00");
    }

    @After
    public void Cleanup() throws Exception {
        StandInDb.Settings();
        StandInDb.RemoveRows();
        ConceptDataProvider.ClearStorage();
    }

    /**
     * Uses one string for both constructor names and sets only the type.
     */
    static ConceptTypeObject Concept(String name, ConceptType type) {
        ConceptTypeObject cto = new ConceptTypeObject(name, name);
        cto.Type = type;
        return cto;
    }

    /**
     * Each member is made a LAB concept, whatever type the group itself has.
     */
    static ConceptTypeObject Group(ConceptType type, String... members) {
        ConceptTypeObject group = Concept("zzTest panel", type);
        group.FullPathKey = "\\\\i2b2\\RPDR\\Labtests\\zzTestPanel\\";
        group.GroupElements = new ArrayList<ConceptTypeObject>();
        for (String m : members) {
            group.GroupElements.add(Concept(m, ConceptType.LAB));
        }
        return group;
    }

    @Test
    public void CachesALabFromTheDatabaseAndReadsItBack() throws Exception {
        // Setup left the cache folder empty, so this removes it and CopyDataLocally has to create
        // it again.
        new File(StandInDb.CACHE).delete();
        ConceptTypeObject glu = Concept("zzTest Glu/F:1", ConceptType.LAB);
        ConceptDataProvider.CopyDataLocally(glu);
        // Worked trace: '/' becomes ^b, ':' becomes ^c and '|' becomes ^m; the cache file is the
        // encoded name plus ".txt".
        assertEquals("zzTest Glu^bF^c1", ConceptDataProvider.GetEncodedName("zzTest Glu/F:1"));
        assertEquals("a^mb", ConceptDataProvider.GetEncodedName("a|b"));
        List<String> lines = Files.readAllLines(Paths.get(StandInDb.CACHE + "zzTest Glu^bF^c1.txt"));
        // Each cache line holds the patient, the result as float text and the time with slashes in
        // place of the database's dashes, all tab-separated; the earliest row comes first.
        assertEquals("1001\t4.0\t2010/03/03 09:00:00", lines.get(0));
        assertEquals(4, lines.size());

        ArrayList<ConceptTypeDataRow> rows = ConceptDataProvider.GetConceptTypeData_OBS(glu);
        assertEquals(4, rows.size());
        assertEquals("1001", rows.get(1).Patient);
        assertEquals(5.25f, rows.get(1).Result, 0);
        // The expected Date carries an explicit GMT zone, so the reader must parse cached times as
        // GMT.
        assertEquals(new Date("2010/03/04 08:15:00 GMT"), rows.get(1).Time);
        assertEquals(4, ConceptDataProvider.GetConceptTypeDataINDV_OBS("zzTest Glu/F:1").size());
        assertEquals(4, ConceptDataProvider.GetConceptTypeDataSize("zzTest Glu/F:1"));
    }

    @Test
    public void DiagnosisAndGroupMembersAreCachedByType() throws Exception {
        ConceptDataProvider.CopyDataLocally(Concept("zzTest Glu/F:1", ConceptType.DGN));
        ArrayList<ConceptTypeDataRow> dgn = ConceptDataProvider.GetConceptTypeData_OBS(Concept("zzTest Glu/F:1", ConceptType.DGN));
        assertEquals(1, dgn.size());
        assertEquals(1f, dgn.get(0).Result, 0);

        // Copying a GROUP writes one file per member, each of which can then be read by the
        // member's own name.
        ConceptDataProvider.CopyDataLocally(Group(ConceptType.GROUP, "zzTest Glu/F:1", "zzTest Na"));
        assertEquals(4, ConceptDataProvider.GetConceptTypeDataINDV_OBS("zzTest Glu/F:1").size());
        assertEquals(1, ConceptDataProvider.GetConceptTypeDataINDV_OBS("zzTest Na").size());
    }

    @Test
    public void OnlyRowsAfterDateLimitFromMidnightOn() throws Exception {
        // Midnight must reach the database as 00:00:00, or that morning's rows are lost.
        ConceptDataProvider.DateLimit = new Date(110, 2, 4);
        // The deprecated Date constructor counts years from 1900 and months from 0, so the limit
        // is local midnight of the day of the 08:15 rows; only the one earlier Glu row falls away,
        // leaving three.
        ConceptTypeObject glu = Concept("zzTest Glu/F:1", ConceptType.LAB);
        ConceptDataProvider.CopyDataLocally(glu);
        assertEquals(3, ConceptDataProvider.GetConceptTypeData_OBS(glu).size());
        assertEquals(3, ConceptDataProvider.GetConceptTypeDataSize("zzTest Glu/F:1"));
        // The service counts every type: the diagnosis row of the same name too.
        assertEquals(4, ConceptDataProvider.GetConceptTypeDataSizeFromService(glu));

        // The group has no members here, yet four LAB rows come back: three Glu rows after the
        // limit and one Na; the DGNGROUP read returns only the diagnosis row.
        ArrayList<ConceptTypeDataRow> group = ConceptDataProvider.GetConceptTypeData_OBS(Group(ConceptType.GROUP));
        assertEquals(4, group.size());
        assertEquals(1, ConceptDataProvider.GetConceptTypeData_OBS(Group(ConceptType.DGNGROUP)).size());
    }

    @Test
    public void SizeFromTheServiceCountsEveryTypeAndAddsUpGroupMembers() {
        // Four LAB rows and one DGN row share the Glu name, giving 5; the group adds Na's single
        // row to reach 6.
        assertEquals(5, ConceptDataProvider.GetConceptTypeDataSizeFromService(Concept("zzTest Glu/F:1", ConceptType.LAB)));
        assertEquals(6, ConceptDataProvider.GetConceptTypeDataSizeFromService(Group(ConceptType.GROUP, "zzTest Glu/F:1", "zzTest Na")));
    }

    @Test
    public void CachedCountParsesTimesAsTheReadersDo() throws Exception {
        // The default zone is JVM-wide, so it is restored in finally even when an assertion fails.
        TimeZone zone = TimeZone.getDefault();
        try {
            // In a zone hours behind GMT, the 08:00 row parsed as local time would pass the 10:00
            // GMT limit too and give 2; both the reader and the counter must parse as GMT to keep
            // only the 12:00 row.
            TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
            new File(StandInDb.CACHE).mkdir();
            // The blank line between the CRLF lines has to be skipped by both the reader and the
            // counter.
            Files.write(Paths.get(StandInDb.CACHE + "zzTest tz.txt"), "1\t1.0\t2010/03/04 08:00:00\r\n\r\n1\t2.0\t2010/03/04 12:00:00\r\n".getBytes());
            ConceptDataProvider.DateLimit = new Date("2010/03/04 10:00:00 GMT");
            assertEquals(1, ConceptDataProvider.GetConceptTypeDataINDV_OBS("zzTest tz").size());
            assertEquals(1, ConceptDataProvider.GetConceptTypeDataSize("zzTest tz"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void MissingCacheGivesADialogAndStopGivesNull() throws Exception {
        ConceptTypeObject none = Concept("zzTest none", ConceptType.LAB);
        // Array slots let the lambda hand results out, since it cannot assign to locals.
        ArrayList[] read = new ArrayList[2];
        List<String> shown = Dialogs.Dismiss(() -> {
            read[0] = ConceptDataProvider.GetConceptTypeData_OBS(none);
            read[1] = ConceptDataProvider.GetConceptTypeDataINDV_OBS("zzTest none");
        });
        assertNull(read[0]);
        assertTrue(read[1].isEmpty());
        // Each of the two reads shows one dialog; the OBS reader returns null but the INDV reader
        // returns an empty list.
        assertEquals(2, shown.size());
        assertTrue(shown.get(0), shown.get(0).startsWith("java.io.FileNotFoundException"));

        ConceptTypeObject glu = Concept("zzTest Glu/F:1", ConceptType.LAB);
        ConceptDataProvider.CopyDataLocally(glu);
        // With the stop flag set, both readers return null even though the cache file exists.
        GlobalVars.toStopCalc = true;
        assertNull(ConceptDataProvider.GetConceptTypeData_OBS(glu));
        assertNull(ConceptDataProvider.GetConceptTypeDataINDV_OBS("zzTest Glu/F:1"));
    }

    @Test
    public void ClearStorageDeletesEveryCachedFile() {
        ConceptDataProvider.CopyDataLocally(Group(ConceptType.GROUP, "zzTest Glu/F:1", "zzTest Na"));
        assertEquals(2, new File(StandInDb.CACHE).list().length);
        ConceptDataProvider.ClearStorage();
        assertEquals(0, new File(StandInDb.CACHE).list().length);
        // With the folder gone, ClearStorage does nothing and does not recreate it.
        new File(StandInDb.CACHE).delete();
        ConceptDataProvider.ClearStorage();
        assertFalse(new File(StandInDb.CACHE).exists());
    }
}
