/*
 * Builds a SQL Server JDBC URL from the server, port, database and select-method fields of
 * GlobalVars, then opens a connection with the GlobalVars user name and password.
 */
package garrimex;

import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JOptionPane;

public class MSSQLConnect {
 // This method makes a connection to microsoft sql database using non-integrated microsoft security.
 private String getConnectionUrl(){
  String connectionUrl =     GlobalVars.url+GlobalVars.serverName+":"+GlobalVars.portNumber+";" +
   "databaseName="+GlobalVars.databaseName+";selectMethod="+GlobalVars.selectMethod+";";
  return connectionUrl;}
 
 public Connection getConnection(){
  
  Connection con = null;
   try {
    
    Class.forName("com.microsoft.jdbc.sqlserver.SQLServerDriver");
    con = DriverManager.getConnection(getConnectionUrl(),GlobalVars.userName,GlobalVars.password);}
   
    catch(Exception e){

     JOptionPane.showMessageDialog(null, e.toString());
    
     e.printStackTrace();
    System.out.println("Error Trace in getConnection() : " + e.getMessage());}
    
   // On any failure the error is shown in a dialog and printed, and null is returned, so callers
   // must check for null.
   return con;
 }
}
