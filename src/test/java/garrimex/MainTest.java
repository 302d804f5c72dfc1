/*
 * Runs the command-line entry point against rows written into the database. It checks the
 * tab-separated line printed for each pair of named concepts, and the usage text when only one
 * name is given.
 */
package garrimex;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;

public class MainTest {
    /**
     * Swaps System.out for an in-memory stream around Main.main and restores it in finally, so a
     * run that throws does not leave the console captured.
     */
    static String Run(String... args) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            Main.main(args);
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    @After
    public void Cleanup() throws Exception {
        // Settings are reloaded, the zzTest rows are deleted, and the cached concept data and
        // session list are cleared, so no test's rows feed the next.
        StandInDb.Settings();
        StandInDb.RemoveRows();
        ConceptDataProvider.ClearStorage();
        UserSession.ListConcepts = new ArrayList<ConceptTypeObject>();
    }

    @Test
    public void PrintsEveryPairOfTheNamedConcepts() throws Exception {
        StandInDb.Settings();
        UserSession.ListConcepts = new ArrayList<ConceptTypeObject>();
        float[][] values = { { 1, 2, 3, 4 }, { 1, 3, 2, 4 }, { 2, 4, 6, 8 } };
        String[] names = { "zzTest A", "zzTest B", "zzTest C" };
        for (int c = 0; c < 3; c++) {
            for (int v = 0; v < 4; v++) {
                // For v = 0..3, patients are 1, 1, 2, 2 and days are 1, 2, 1, 2: each concept gets
                // two results per patient, a day apart.
                StandInDb.Insert("\\i2b2\\Labtests\\" + names[c], names[c], "LB", 1 + v / 2, values[c][v], "2010-01-0" + (1 + v % 2) + " 08:00:00");
            }
        }
        String printed = Run("Normal", "2", "60", "zzTest A", "zzTest B", "zzTest C");
        assertTrue(printed, printed.contains("zzTest A\tzzTest B\t0.0\t0.8\t4\n"));
        assertTrue(printed, printed.contains("zzTest A\tzzTest C\t1.0\t1.0\t4\n"));
        assertTrue(printed, printed.contains("zzTest B\tzzTest C\t0.0\t0.8\t4\n"));

        assertEquals("Usage: garrimex.Main <Normal|Area|Areaonly> <bins> <valid interval in minutes> <concept name> <concept name> [...]\n",
                Run("Normal", "2", "60", "zzTest A"));
    }
}
