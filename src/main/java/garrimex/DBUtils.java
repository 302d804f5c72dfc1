/*
 * Reads data from the configured database through stored procedures and manages the connection
 * each call uses. OpenDB picks the driver from GlobalVars.ConnMethod, so GlobalVars.GetProperties
 * must have loaded the settings first. Each _JDBC query method opens its own connection and calls
 * one procedure with string parameters. It maps the result rows into concept objects, a count,
 * data rows or tab-separated text, and closes the connection in a finally block. Failures are
 * printed and leave an empty list, the count -1, or the text built so far; the variants without
 * the suffix return fixed values.
 */
package garrimex;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.swing.JOptionPane;

/**
 * The interface that talks with the data
 *
 */
public class DBUtils {
    /**
     * Returns an open connection, or null when ConnMethod matches neither branch or the connect
     * attempt fails; errors are shown in a dialog and printed to stderr rather than thrown.
     */
    public static Connection OpenDB(){
    	Connection conn = null;
	    // The comparison is case-sensitive, so "odbc" in the properties file selects neither
	    // branch and yields null.
	    if (GlobalVars.ConnMethod.equals("ODBC")){
		    String url = "jdbc:odbc:RelNet";
		    try {
		         // A missing driver class is reported but does not end the method; the connect
		         // attempt below still runs and its failure leaves conn null.
		         Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
		     } catch (java.lang.ClassNotFoundException e) {
		     	JOptionPane.showMessageDialog( null, e.toString());
		        System.err.print("ClassNotFoundException: ");
		        System.err.println(e.getMessage());
		     }
		    try {
		        // The data source name is fixed and the credentials come from GlobalVars, so only
		        // the user name and password are configurable for this branch.
		        conn = DriverManager.getConnection(url, GlobalVars.userName, GlobalVars.password);
		     } catch(SQLException ex) {
		     	JOptionPane.showMessageDialog( null, ex.toString());
		        System.err.print("SQLException: ");
		        System.err.println(ex.getMessage());
		     }
	    }else if(GlobalVars.ConnMethod.equals("MSJDBC")){
    		MSSQLConnect msc = new MSSQLConnect();
    		conn = msc.getConnection();
	    }
	    
    	return conn;
    }
    /**
     * Accepts null so callers can pass whatever OpenDB returned; a close failure is reported, not
     * thrown.
     */
    public static void CloseDBConnection(Connection conn){
	    	//close connection
	    	if (conn != null) {
		     try {
		          conn.close();
		      } catch(SQLException ex) {
		     	JOptionPane.showMessageDialog( null, ex.toString());
		         System.err.print("SQLException: ");
		         System.err.println(ex.getMessage());
		      }
		   }
    }
    /**
     * tests the DB connection. returns true if SQL Connection string can connect to DB
     * @return bool
     */
    public static boolean TestConnection(){
    	// Opens a real connection only to check that one can be made, then closes it straight
    	// away.
    	Connection conn = OpenDB();
    	if(conn!=null){
        	//close connection
        	CloseDBConnection(conn);
    		return true;
    	}else{
    		return false;
    	}
    }
    //not supported, always returns null
	public static ArrayList<ConceptTypeObject> GetGroupConcepts(String key, ConceptType cType){
		return null;
	}

	//returns the list of GROUPNAME-XX labtests
	//GROUPNAME-XX is returned where XX is the test group number/name or lab panel name	
	public static ArrayList<ConceptTypeObject> GetGroupConcepts_JDBC(String key, ConceptType cType) {
		 // Left empty and returned as is when the call fails, so callers see no rows rather than
		 // an error.
		 ArrayList<ConceptTypeObject> concepts = new ArrayList<ConceptTypeObject>();
		 Connection c = OpenDB();
		 
	    try {	    	
	    	// The procedure's second argument is "DGN" only for DGNGROUP; every other type,
	    	// including GROUP, sends "LB".
	    	String tp = "LB";
	    	if(cType == ConceptType.DGNGROUP)
	    		tp="DGN";
	    	String call1 = "{call GetGroupConcepts(?, ?)}";
	    	
	    	// If OpenDB returned null, this call throws NullPointerException, which the catch
	    	// below prints, giving an empty list.
	    	PreparedStatement cs =  c.prepareStatement(call1);
	    	cs.setString(1, key);
	    	cs.setString(2, tp);
	    	ResultSet	rs = cs.executeQuery();
	    	
	    	while (rs.next()) {
	    		ConceptTypeObject ct = new ConceptTypeObject(rs.getString("ConceptName"),"");
	    		// Only GROUP maps rows to LAB; any other cType, DGNGROUP included, marks each row
	    		// as DGN.
	    		if(cType == ConceptType.GROUP)
	    			ct.Type = ConceptType.LAB;
	    		else
	    			ct.Type = ConceptType.DGN;
	    		concepts.add(ct);
	    	}
	    	
	    	rs.close();
	    	cs.close();
	    	
	    }catch(Exception ex)
	    {
	    	System.out.println(ex.toString());
	    }finally{
	    	// Runs on success and failure alike, so each call releases the connection it opened.
	    	CloseDBConnection(c);
	    }
	    
	    return concepts;
	}
		
    /**
     * Not supported, always returns 0
     * @return int
     */
    public static int GetConceptSize(String conceptid, String time, String type){
    	return 0;
    }	
    
    //returns the total number of concepts found (for global progress to be displayed)
	public static int GetConceptSize_JDBC(String conceptid, String time, String type) {
	    Connection c = OpenDB();
	    // Stays -1 when the call fails or returns no rows, which lets callers tell that case apart
	    // from a real count of 0.
	    int count = -1;
	    try {
	    	
	    	String call1 = "{call GetConceptDataSize(?, ?, ?)}";
	    	PreparedStatement cs =  c.prepareStatement(call1);
	    	cs.setString(1, conceptid);
	    	// String.valueOf on a null String gives the text "null", so a missing time or type is
	    	// sent as that word.
	    	cs.setString(2, String.valueOf(time));
	    	cs.setString(3, String.valueOf(type));
	    	ResultSet	rs = cs.executeQuery();
	    	
	    	while (rs.next()) {
	    		// Each row overwrites count, so when the procedure returns several rows the first
	    		// column of the last one is used.
	    		count = rs.getInt(1);
	    	}
	    	
	    	rs.close();
	    	cs.close();
	    	
	    }catch(Exception ex)
	    {
	    	System.out.println(ex.toString());
	    }finally{
	    	CloseDBConnection(c);
	    }
	    
		return count;
	}
	/**
	 * Not supported, always returns null
	 * @return ArrayList
	 */
    public static ArrayList GetGroupConceptData(String conceptid, String time, String type){
    	return null;
    }
	//returns the data rows (patient, result, start date) of the concept
	public static ArrayList GetGroupConceptData_JDBC(String conceptid, String time, String type) {
		 Connection c = OpenDB();
		 ArrayList dt = new ArrayList();
		 
	    try {
	    	
	    	String call1 = "{call GetGroupConceptData(?, ?, ?)}";
	    	PreparedStatement cs =  c.prepareStatement(call1);
	    	cs.setString(1, conceptid);
	    	cs.setString(2, String.valueOf(time));
	    	cs.setString(3, String.valueOf(type));
	    	ResultSet	rs = cs.executeQuery();

	    	while (rs.next()) {
	    		ConceptTypeDataRow row = new ConceptTypeDataRow();
	    		row.Patient = rs.getString("patient_num");
	    		// getFloat gives 0 for an SQL NULL result, so missing values become 0.0 in the
	    		// row.
	    		row.Result = rs.getFloat("Result");
	    		row.Time = rs.getTimestamp("start_Date");
	    		dt.add(row);
	    	}
	    	
	    	rs.close();
	    	cs.close();
	    	
	    }catch(Exception ex)
	    {
	    	System.out.println(ex.toString());
	    }finally{
	    	CloseDBConnection(c);
	    }
	    
	    return dt;
		
	}
	/**
	 * Not supported, always returns null
	 * @return String
	 */
    public static String GetConceptData(String conceptid, String time, String type){
    	return null;
    }
	/**
	 * Returns the data of the concept in TSV text (patient_num, Result, start_Date)
	 * @param conceptid
	 * @param time
	 * @param type
	 * @return String
	 */
	public static String GetConceptData_JDBC(String conceptid, String time, String type) {
		 Connection c = OpenDB();
		 StringBuilder sb = new StringBuilder();
	    try {
	    	
	    	String call1 = "{call GetConceptData(?, ?, ?)}";
	    	PreparedStatement cs =  c.prepareStatement(call1);
	    	cs.setString(1, conceptid);
	    	cs.setString(2, String.valueOf(time));
	    	cs.setString(3, String.valueOf(type));
	    	ResultSet	rs = cs.executeQuery();
	    	DateFormat myformat;
	    	// Each timestamp is written with four-digit year, month, day, then 24-hour time,
	    	// separated by slashes and colons.
	    	myformat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");


	    	while (rs.next()) {
	    		// A row with patient_num "P1" and Result 5.5 becomes "P1", a tab, "5.5", a tab,
	    		// then the formatted start date. A null start_Date makes format throw, and the
	    		// lines appended so far are returned.
	    		sb.append(rs.getString("patient_num")+"\t"+rs.getFloat("Result")+"\t"+ myformat.format(rs.getTimestamp("start_Date")));
	    		// Rows end with CRLF, so the text has one line per row and a trailing line break.
	    		sb.append("\r\n");
	    	}
	    	
	    	rs.close();
	    	cs.close();
	    	
	    }catch(Exception ex)
	    {
	    	System.out.println(ex.toString());
	    }finally{
	    	CloseDBConnection(c);
	    }
	    
	    return sb.toString();
	}	
}
