/*
 * Tests DBUtils against the test database: which connection methods work, how a bad password is
 * reported, and how group members are listed by path key and group type. Before and after each
 * test the settings are reloaded and the test rows removed, because tests change GlobalVars fields
 * such as ConnMethod and password.
 */
package garrimex;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DBUtilsTest {
    @Before
    public void Setup() throws Exception {
        StandInDb.Settings();
        StandInDb.RemoveRows();
    }

    @After
    public void Cleanup() throws Exception {
        StandInDb.Settings();
        StandInDb.RemoveRows();
    }

    @Test
    public void ConnectsThroughMsJdbcOrOdbcAndNothingElse() throws Exception {
        // The settings' default method connects and so does "ODBC"; "JDBC" is not accepted and
        // gives false without showing any dialog.
        assertTrue(DBUtils.TestConnection());
        GlobalVars.ConnMethod = "ODBC";
        assertTrue(DBUtils.TestConnection());
        GlobalVars.ConnMethod = "JDBC";
        List<String> shown = Dialogs.Dismiss(() -> assertFalse(DBUtils.TestConnection()));
        assertTrue(shown.isEmpty());
    }

    @Test
    public void BadPasswordGivesADialogAndNoConnection() throws Exception {
        // A login failure gives false and exactly one dialog carrying the server's "Access denied"
        // text.
        GlobalVars.password = "wrong";
        List<String> shown = Dialogs.Dismiss(() -> assertFalse(DBUtils.TestConnection()));
        assertEquals(1, shown.size());
        assertTrue(shown.get(0), shown.get(0).contains("Access denied"));
    }

    @Test
    public void GroupMembersUnderThePathKeyOfTheGroupsType() throws Exception {
        String key = "\\i2b2\\Labtests\\zzTestPanel\\";
        StandInDb.Insert(key + "Na", "zzTest Na", "LB", 1, 140, "2010-03-04 08:00:00");
        StandInDb.Insert(key + "Na", "zzTest Na", "LB", 2, 141, "2010-03-04 08:00:00");
        StandInDb.Insert(key + "K", "zzTest K", "LB", 1, 4, "2010-03-04 08:00:00");
        StandInDb.Insert(key + "Dx", "zzTest Dx", "DGN", 1, 1, "2010-03-04 08:00:00");
        // Cl lies in a different panel, so it stays out of both lists.
        StandInDb.Insert("\\i2b2\\Labtests\\zzTestOther\\Cl", "zzTest Cl", "LB", 1, 100, "2010-03-04 08:00:00");

        // Na was inserted twice but appears once; the members come back in name order, K before
        // Na, each typed LAB.
        ArrayList<ConceptTypeObject> labs = DBUtils.GetGroupConcepts_JDBC(key, ConceptType.GROUP);
        assertEquals(2, labs.size());
        assertEquals("zzTest K", labs.get(0).TypeName);
        assertEquals("zzTest Na", labs.get(1).TypeName);
        assertEquals(ConceptType.LAB, labs.get(1).Type);

        // DGNGROUP lists only the diagnosis concepts under the key, typed DGN.
        ArrayList<ConceptTypeObject> dgns = DBUtils.GetGroupConcepts_JDBC(key, ConceptType.DGNGROUP);
        assertEquals(1, dgns.size());
        assertEquals("zzTest Dx", dgns.get(0).TypeName);
        assertEquals(ConceptType.DGN, dgns.get(0).Type);

        // An unknown connection method gives an empty list, not null.
        GlobalVars.ConnMethod = "none";
        assertTrue(DBUtils.GetGroupConcepts_JDBC(key, ConceptType.GROUP).isEmpty());
    }
}
