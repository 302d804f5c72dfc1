/*
 * Reloads the program's settings and writes or deletes rows in the observation table, with each
 * DBUtils connection closed in finally even when the statement fails.
 */
package garrimex;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Timestamp;
import java.util.Date;

/**
 * Settings from the shipped corr_cell.properties, and the test's own rows in the stand-in
 * database (concept names starting with zzTest), inserted and removed with parameters.
 */
public class StandInDb {
    public static final String CACHE = "DATAFSRV" + File.separator;

    public static void Settings() {
        GlobalVars.ChronicDgns.clear();
        GlobalVars.GetProperties();
        GlobalVars.toStopCalc = false;
        // Date(String) is deprecated and reads 1970/01/01 as midnight in the local time zone.
        ConceptDataProvider.DateLimit = new Date("1970/01/01");
    }

    public static void Insert(String path, String name, String type, int patient, double result, String time) throws Exception {
        Connection c = DBUtils.OpenDB();
        // The values fill the table's six columns by position, so the argument order must match
        // the column order.
        try (PreparedStatement ps = c.prepareStatement("INSERT INTO observation VALUES (?, ?, ?, ?, ?, ?)")) {
            ps.setString(1, path);
            ps.setString(2, name);
            ps.setString(3, type);
            ps.setInt(4, patient);
            ps.setDouble(5, result);
            // Timestamp.valueOf needs the yyyy-mm-dd hh:mm:ss form and throws
            // IllegalArgumentException otherwise.
            ps.setTimestamp(6, Timestamp.valueOf(time));
            ps.executeUpdate();
        } finally {
            DBUtils.CloseDBConnection(c);
        }
    }

    public static void RemoveRows() throws Exception {
        Connection c = DBUtils.OpenDB();
        try (PreparedStatement ps = c.prepareStatement("DELETE FROM observation WHERE concept_name LIKE ?")) {
            // Deletes every row whose concept_name starts with zzTest, so test concepts must use
            // that prefix to be removed.
            ps.setString(1, "zzTest%");
            ps.executeUpdate();
        } finally {
            DBUtils.CloseDBConnection(c);
        }
    }
}
