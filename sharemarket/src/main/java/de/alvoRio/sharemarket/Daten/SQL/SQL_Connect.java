/*
 * Holds the single static Connection that SQL_Commands uses, opened from the plugin config keys
 * SQL.host, SQL.port, SQL.database, SQL.user and SQL.password. connect sets plugin.isSQLVorhanden
 * only when the connection opens, and close clears it only when closing succeeds. The update and
 * query methods log an SQLException instead of throwing it, and query returns null when the
 * statement fails.
 */
package de.alvoRio.sharemarket.Daten.SQL;

import de.alvoRio.sharemarket.Daten.LogFile;
import de.alvoRio.sharemarket.SharemarketMain;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class SQL_Connect {
	
	public static String MySQL_host = "";
	public static String MySQL_user = "";
	public static String MySQL_pass = "";
	public static String MySQL_db = "";
	public static String MySQL_port = "";
	
	public static Connection con;
	
	public static void connect() {
		
		MySQL_host = SharemarketMain.plugin.getConfig().getString("SQL.host");		
		MySQL_user = SharemarketMain.plugin.getConfig().getString("SQL.user");
		MySQL_pass = SharemarketMain.plugin.getConfig().getString("SQL.password");
		MySQL_db = SharemarketMain.plugin.getConfig().getString("SQL.database");
		MySQL_port = SharemarketMain.plugin.getConfig().getString("SQL.port");
		
		// Failing to load the driver class is only logged, and the connection attempt still
		// follows.
		try { Class.forName("com.mysql.jdbc.Driver").newInstance(); } 
		catch (ClassNotFoundException cnfe) { LogFile.addLog("ClassNotFound: Driver", "SQL"); } 
		catch (InstantiationException e) { LogFile.addLog("Instantiation", "SQL"); } 
		catch (IllegalAccessException e) { LogFile.addLog("IllegalAccess", "SQL"); }	
		try {
			con = DriverManager.getConnection("jdbc:mysql://" + MySQL_host + ":" + MySQL_port + "/" + MySQL_db, MySQL_user, MySQL_pass);
			System.out.println("[sharemarket] MySQL Connected");
			LogFile.addLog("SQL connected", "SQL");
			// The flag is set only after getConnection succeeds; on failure it keeps its previous
			// value.
			SharemarketMain.plugin.isSQLVorhanden = true;
		} catch (SQLException e) { 
			System.out.println("[sharemarket] No SQL found. Using flat-file!");
			LogFile.addLog("SQL not found using flat-file", "SQL");
			}	
	}
	
	public static void close() {
		// The null check covers close being called when connect never opened a connection.
		if (con != null) {
			try { 
				con.close();
				SharemarketMain.plugin.isSQLVorhanden = false;
				} 
			catch (SQLException e) { LogFile.addLog("SQL: SQLException,1", "Error"); }
		}
	}
	
	public static void update(String qry) {
		// try-with-resources closes the statement after each update.
		try (Statement stmt = con.createStatement()) {
			stmt.executeUpdate(qry);
		} catch (SQLException e) {
			LogFile.addLog("SQL: SQLException,2", "Error");
		}
	}
	
	// Parameters are bound to the "?" placeholders in order
	public static void update(String qry, Object... params) {
		try (PreparedStatement stmt = con.prepareStatement(qry)) {
			// JDBC parameter indexes start at 1, so params[0] binds the first placeholder.
			for (int i = 0; i < params.length; i++) { stmt.setObject(i + 1, params[i]); }
			stmt.executeUpdate();
		} catch (SQLException e) {
			LogFile.addLog("SQL: SQLException,2", "Error");
		}
	}
	
	public static ResultSet query(String qry) {
		ResultSet rs = null;
		try {
			// The statement is left open because closing it would also close the ResultSet handed
			// to the caller.
			Statement stmt = con.createStatement();
			rs = stmt.executeQuery(qry);
		} catch (SQLException e) { 
			LogFile.addLog("SQL: SQLException,3", "Error"); }
		return rs;
		
	}	
	
	// Parameters are bound to the "?" placeholders in order
	public static ResultSet query(String qry, Object... params) {
		ResultSet rs = null;
		try {
			PreparedStatement stmt = con.prepareStatement(qry);
			// As in update, params[i] fills placeholder i + 1.
			for (int i = 0; i < params.length; i++) { stmt.setObject(i + 1, params[i]); }
			rs = stmt.executeQuery();
		} catch (SQLException e) { 
			LogFile.addLog("SQL: SQLException,3", "Error"); }
		return rs;
	}
}
