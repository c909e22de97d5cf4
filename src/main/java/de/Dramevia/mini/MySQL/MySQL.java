/*
 * Opens one JDBC connection to a MySQL database and keeps it in a static field that the static
 * update and getResult helpers share, so the constructor must run before either helper is called.
 * It then creates the stats table, whose table and column names come from the public static
 * strings.
 */
package de.Dramevia.mini.MySQL;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class MySQL {
	
	public static String table = "Stats";
	public static String kill = "Kills";
	public static String tod = "Tode";
	public static String point = "Points";
	
	private static Connection con;
	
	public MySQL(String host, String port, String database, String user, String password) {
		try {
			// If getConnection throws, the CREATE TABLE step is skipped and con keeps its earlier
			// value, which is null if no connection was ever opened.
			con = DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database + "?autoReconnect=true", user, password);
			update("CREATE TABLE IF NOT EXISTS " + table + " (Name VARCHAR(100), UUID VARCHAR(100), " + kill + " INT, " + tod + " INT, " + point + " INT)");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	public static void update(String qry) {
		try (Statement st = con.createStatement()) {
			st.executeUpdate(qry);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	public static ResultSet getResult(String qry) {
		try {
			// A failing query prints its stack trace and the method returns null, so callers must
			// check for null.
			return con.createStatement().executeQuery(qry);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

}
