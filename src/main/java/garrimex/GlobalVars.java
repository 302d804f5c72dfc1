/*
 * Loads the plugin settings and keeps them in static fields that the rest of the program reads
 * directly. GetProperties reads corr_cell.properties from the working directory, fills the
 * connection settings that DBUtils.OpenDB uses, and appends each line of corr_cell_chronicdgns.txt
 * to ChronicDgns. It must run before any database call, because the fields start as empty strings.
 * Any failure, including a missing key, ends the load with one dialog that names the directory
 * searched.
 */
package garrimex;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Properties;

import javax.swing.JOptionPane;

public class GlobalVars {
        //property stuff
        public static void GetProperties() {
        	// Declared outside the try so the error dialog can show it; it stays null if resolving
        	// the working directory fails.
        	String path = null;
        	try {
            Properties props = new Properties();
    	    File dir = new File(".");
    	    // The files are looked up relative to the process's current directory, not to the
    	    // location of the program.
    	    path = dir.getCanonicalPath();
            System.out.println("INFO [main] GlobalVars.java Correlation Analysis plugin version 1.0");
            System.out.println("Using "+path+java.io.File.separator+"corr_cell.properties !");

            FileInputStream fis = new FileInputStream(new File(path+java.io.File.separator+"corr_cell.properties"));
            try { props.load(fis); } finally { fis.close(); }
            // Only "true", compared case-insensitively after trimming, sets the flag, and nothing
            // here sets it back to false. A missing key throws here, before any other setting is
            // read.
            if((props.get("submittocluster").toString().trim().toLowerCase()).equals("true"))
                GlobalVars.submittocluster = true;
            // Each missing key throws NullPointerException on toString, which skips the remaining
            // keys and the diagnosis file. Fields read before the failure keep their new values.
            url = props.get("url").toString();
            serverName = props.get("serverName").toString();
            portNumber = props.get("portNumber").toString();
            databaseName = props.get("databaseName").toString();
            userName = props.get("userName").toString();
            password = props.get("password").toString();
            selectMethod = props.get("selectMethod").toString();
            ConnMethod = props.get("ConnMethod").toString();
            
            //Open list of chronic diagnosis
            BufferedReader sr = new BufferedReader(new FileReader((path+java.io.File.separator+"corr_cell_chronicdgns.txt")));
            String line=null;
            try {
            while((line= sr.readLine())!=null){
            	// Lines are appended without clearing the list, so calling GetProperties twice
            	// stores every diagnosis twice.
            	ChronicDgns.add(line);
            }
            } finally { sr.close(); }
            
	}catch (Exception ex) { 
	    	// Every exception leads to this same message, so a missing key or an unreadable
	    	// diagnosis file is also reported as files not found.
	    	JOptionPane.showMessageDialog( null, "The Correlation Analysis Cell properties files were not found \n at " + path +".\n Please consult your Installation Manual for proper file location." );
	}
    }
    /**
     * Defaults apply when GetProperties is not called or fails before reaching a key.
     */
    public static String url = "";
    public static String serverName = "";
    public static String portNumber = "";
    public static String databaseName = "";
    public static String userName = "";
    public static String password = "";
    public static String selectMethod = "";
    public static String ConnMethod = "";
    /**
     * GetProperties never sets this field or the flags below, so they keep these defaults unless
     * other code assigns them.
     */
    public static String datawebserviceuri = "";
    public static boolean useDataService = false;
    public static boolean submittocluster = false;
    public static boolean toStopCalc = false;
    public static boolean IsInTestMode = false;
    public static boolean IsCorrelationOnly = false;
    public static boolean IsMixedMode = false;
    public static ArrayList<String> ChronicDgns = new ArrayList<String>();
}
