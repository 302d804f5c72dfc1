/*
 * Stand-in for the Microsoft SQL Server JDBC driver, which cannot be had here: it takes the URLs
 * that garrimex.MSSQLConnect builds, jdbc:microsoft:sqlserver://HOST:PORT;databaseName=DB;...,
 * and hands the connection to MariaDB Connector/J at jdbc:mariadb://HOST:PORT/DB, the stand-in
 * database that stubs/mariadb/start runs.
 */
package com.microsoft.jdbc.sqlserver;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

public class SQLServerDriver implements Driver {
    private static final String PREFIX = "jdbc:microsoft:sqlserver://";

    static {
        try {
            DriverManager.registerDriver(new SQLServerDriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        String[] parts = url.substring(PREFIX.length()).split(";");
        String database = "";
        // Only databaseName is read after the host; the Microsoft driver also takes settings such
        // as User and Password there, which this stub drops.
        for (int i = 1; i < parts.length; i++) {
            if (parts[i].startsWith("databaseName=")) {
                database = parts[i].substring("databaseName=".length());
            }
        }
        return DriverManager.getConnection("jdbc:mariadb://" + parts[0] + "/" + database, info);
    }

    public boolean acceptsURL(String url) {
        return url != null && url.startsWith(PREFIX);
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion() {
        return 1;
    }

    public int getMinorVersion() {
        return 0;
    }

    public boolean jdbcCompliant() {
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }
}
