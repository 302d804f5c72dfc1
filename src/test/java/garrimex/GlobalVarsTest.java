/*
 * Tests GlobalVars.GetProperties, which reads corr_cell.properties and corr_cell_chronicdgns.txt
 * from the working directory into static fields. A missing key or a missing chronic-diagnosis file
 * leads to exactly one dialog whose text begins with NOT_FOUND. The second test edits and moves
 * these real files, restoring them in finally and reloading the settings so later tests see
 * complete values.
 */
package garrimex;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;

public class GlobalVarsTest {
    static final String NOT_FOUND = "The Correlation Analysis Cell properties files were not found";

    @Test
    public void ReadsTheSettingsAndTheChronicDiagnoses() {
        // These expected values are those of the test properties file that StandInDb.Settings
        // loads.
        StandInDb.Settings();
        assertFalse(GlobalVars.submittocluster);
        assertEquals("MSJDBC", GlobalVars.ConnMethod);
        assertEquals("jdbc:microsoft:sqlserver://", GlobalVars.url);
        assertEquals("localhost", GlobalVars.serverName);
        assertEquals("3306", GlobalVars.portNumber);
        assertEquals("RelNet", GlobalVars.databaseName);
        assertEquals("cursor", GlobalVars.selectMethod);
        assertFalse(GlobalVars.userName.isEmpty());
        assertTrue(GlobalVars.ChronicDgns.contains("Hypertension"));
    }

    @Test
    public void MissingFileOrKeyGivesTheOneDialog() throws Exception {
        Path props = Paths.get("corr_cell.properties");
        Path chronic = Paths.get("corr_cell_chronicdgns.txt");
        byte[] saved = Files.readAllBytes(props);
        try {
            // With (?m), ^ and $ match at each line, so only the ConnMethod line is blanked and
            // all other keys remain.
            Files.write(props, new String(saved).replaceAll("(?m)^ConnMethod=.*$", "").getBytes());
            List<String> shown = Dialogs.Dismiss(GlobalVars::GetProperties);
            assertEquals(1, shown.size());
            assertTrue(shown.get(0).startsWith(NOT_FOUND));

            // The properties are restored first, so the second case fails only on the moved
            // chronic file.
            Files.write(props, saved);
            Files.move(chronic, Paths.get("corr_cell_chronicdgns.txt.away"));
            shown = Dialogs.Dismiss(GlobalVars::GetProperties);
            assertEquals(1, shown.size());
            assertTrue(shown.get(0).startsWith(NOT_FOUND));
        } finally {
            Files.write(props, saved);
            // The file is moved back only if it was moved, since a failure earlier in the try
            // leaves it where it was.
            if (Files.exists(Paths.get("corr_cell_chronicdgns.txt.away"))) {
                Files.move(Paths.get("corr_cell_chronicdgns.txt.away"), chronic);
            }
            StandInDb.Settings();
        }
    }
}
