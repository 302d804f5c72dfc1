/*
 * Stand-in for the JDBC-ODBC bridge, which Java 17 no longer has: it takes jdbc:odbc:DSN, where
 * the DSN names a database on the local MariaDB server that stubs/mariadb/start runs, and hands
 * the connection to MariaDB Connector/J. The rest of the driver is the SQL Server stand-in's.
 */
package sun.jdbc.odbc;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

import com.microsoft.jdbc.sqlserver.SQLServerDriver;

public class JdbcOdbcDriver extends SQLServerDriver {
    private static final String PREFIX = "jdbc:odbc:";

    static {
        try {
            DriverManager.registerDriver(new JdbcOdbcDriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    @Override
    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        // The bridge split ;name=value attributes off the DSN; this appends them unparsed.
        return DriverManager.getConnection("jdbc:mariadb://localhost:3306/" + url.substring(PREFIX.length()), info);
    }

    @Override
    public boolean acceptsURL(String url) {
        return url != null && url.startsWith(PREFIX);
    }
}
