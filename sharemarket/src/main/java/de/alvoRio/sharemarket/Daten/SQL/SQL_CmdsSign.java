/*
 * Stores shop signs and the blocks they sit on in two database tables, and reads them back either
 * one at a time by coordinates and world or in bulk as maps and sets built from every row. Each
 * method builds its own SQL text, sends reads through SQL_Connect.query and writes through
 * SQL_Connect.update. The class keeps no state of its own, so both tables, which create sets up,
 * are the only thing the methods share. On an SQLException the readers log a numbered message and
 * return whatever default or partial result they had built so far.
 */
package de.alvoRio.sharemarket.Daten.SQL;

import de.alvoRio.sharemarket.Daten.LogFile;
import de.alvoRio.sharemarket.Schild.Sign_Objects;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class SQL_CmdsSign {
	
	/**
	 * Both statements use IF NOT EXISTS, so calling this on every start keeps existing rows. In
	 * sm_sign the auto-increment key is pk, so id is an ordinary column that several rows may
	 * share, which deleteSignId and getSignId rely on.
	 */
	public static void create()
	{
		//Update für Tabelle
        SQL_Connect.update("CREATE TABLE IF NOT EXISTS sm_sign (pk INTEGER PRIMARY KEY AUTO_INCREMENT,id INTEGER, kind TINYINT, x INTEGER, y INTEGER, z INTEGER, amount INTEGER, worldName VARCHAR(20))");
        SQL_Connect.update("CREATE TABLE IF NOT EXISTS sm_signblock (id INTEGER PRIMARY KEY AUTO_INCREMENT, x INTEGER, y INTEGER, z INTEGER, worldName VARCHAR(20), face VARCHAR(5))");
	}
	
	/**
	 * Speichert einen Sign in der Datenbank, falls an den Koordinaten noch keiner existiert
	 */
	public static void newSign(int id, int kind, int amount, int x, int y, int z, String worldName) {
		// -1 means no row was found, so the insert below runs only when the select returns nothing
		// for this position and world.
		int gespeicherteArt = -1;
		try {
			ResultSet rs = SQL_Connect.query("SELECT kind FROM sm_sign " 
	            + "WHERE (x = " + x +") and (y = " + y + ") and (z = " + z + ") and (worldName = '" + worldName + "')");
			// Any matching row is enough; the loop just keeps the kind of the last one read.
			while (rs.next()) {
				gespeicherteArt = rs.getInt("kind");
			}
			
		} catch (SQLException err) {
			// After a failed select the marker is still -1, so the insert is still attempted.
			LogFile.addLog("CommandSign: SQLException,1", "Error");
		}
		if (gespeicherteArt == -1)
			SQL_Connect.update("INSERT INTO sm_sign " + "(id, kind, x, y, z, amount, worldName) VALUES "
				+ "("+id+", "+kind+", "+x+", "+y+", "+z+", "+amount+", '"+worldName+"')");
	}
	
	/**
	 * Speichert die Koordinaten in der Datenbank
	 */
	public static void newBlock(int x, int y, int z, String worldName, String face) {
		// The duplicate check includes face, so the same position with a different face gets its
		// own row.
		int gespeicherteId = -1;
		try {
			ResultSet rs = SQL_Connect.query("SELECT id FROM sm_signblock " 
		            + "WHERE (x = " + x +") and (y = " + y + ") and (z = " + z + ") and (worldName = '" + worldName + "')"
		            + " and (face = '"+face+"')");
			while (rs.next()) {
				gespeicherteId = rs.getInt("id");
			}
			
		} catch (SQLException err) {
			LogFile.addLog("CommandSign: SQLException,2", "Error");
		}
		if (gespeicherteId == -1)
			SQL_Connect.update("INSERT INTO sm_signblock " + "(x, y, z, worldName, face) VALUES "
				+ "("+x+", "+y+", "+z+", '"+worldName+"', '"+face+"')");
	}
	
	/**
	 * Löscht den gespeicherten Block in der Datenbank
	 */
	public static void deleteBlock(int x, int y, int z, String worldName) {
		// Face is not part of the condition, so every row at this position is removed, whatever
		// its face.
		SQL_Connect.update("DELETE FROM sm_signblock WHERE (x = " + x + ") and (y = " + y + ") and (z = " +z+ ")"
				+ " and (worldName = '" + worldName + "')");
	}
	
	/**
	 * Gibt über den Block die Face zurück
	 * @return face
	 */
	public static String getBlockFace(int x, int y, int z, String worldName) {
		// The empty string is returned both when nothing matches and when the query fails. If
		// several faces are stored at one position, the last row read wins.
		String result = "";
		try {
			ResultSet rs = SQL_Connect.query("SELECT face FROM sm_signblock " + 
					"WHERE (x = " + x + ") and (y = " + y + ") and (z = " + z + ") and (worldName = '"+worldName+"')");
			while (rs.next()) {
				result = rs.getString("face");
			}

			return result;
		} catch (SQLException err) {
			LogFile.addLog("CommandSign: SQLException,4", "Error");
			return result;
		}
	}
	
	/**
	 * Gibt wieder, um was für eine Art Sign es sich handelt
	 * @return kind des Signs oder -1, wenn nicht gefunden
	 */
	public static int getArtFromSign(int x, int y, int z, String worldName) {
		// Returns -1 both for a missing sign and after a failed query, so callers cannot tell the
		// two apart.
		int result = -1;
		try {
			ResultSet rs = SQL_Connect.query("SELECT kind FROM sm_sign " + 
					"WHERE (x = " + x + ") and (y = " + y + ") and (z = " + z + ") and (worldName = '" + worldName + "')");
			while (rs.next()) {
				result = rs.getInt("kind");
			}

			return result;
		} catch (SQLException err) {
			LogFile.addLog("CommandSign: SQLException,5", "Error");
			return result;
		}
	}
	
	/**
	 * Löscht die gespeichterte Zeile in der Datenbank
	 */
	public static void deleteSign(int x, int y, int z, String worldName) {
		// Removes every sign row at this position and world, whatever its id or kind.
		SQL_Connect.update("DELETE FROM sm_sign WHERE (x = " + x + ") and (y = " + y + ") and (z = " +z+ ")"
				+ " and (worldName = '" + worldName + "')");
	}
	
	/**
	 * Löscht alle gleichen Signe
	 */
	public static void deleteSignArt(int art) {
		SQL_Connect.update("DELETE FROM sm_sign WHERE (kind = " + art + ")");
	}
	
	/**
	 * Löscht alle gleichen Zeilen mit gleicher ID
	 */
	public static void deleteSignId(int id) {
		// Because id is not unique in sm_sign, this can delete several rows at once.
		SQL_Connect.update("DELETE FROM sm_sign WHERE (id = " + id + ")");
	}
	
	/**
	 * Holt sich die Eigenschaften und schaut, ob der angeklickte sign auch gespeichert ist
	 */
	public static Sign_Objects getSign(int x, int y, int z, String worldName) {
		// Stays null if no row matches or the query fails, so callers must check for null.
		// Coordinates and world come from the parameters, not from the row.
		Sign_Objects signObj = null;
		try {
			ResultSet rs = SQL_Connect.query("SELECT * FROM sm_sign "
				+ "WHERE (x = " + x + ") and (y = " + y + ") and (z = " + z + ") and (worldName = '" + worldName + "')");
			while (rs.next()) {
				int anzahl = rs.getInt("amount");
				
				int id = rs.getInt("id");
				
				int art = rs.getInt("kind");
				
				signObj = new Sign_Objects(x, y, z, art, id, anzahl, worldName);
			}
			
			return signObj;
		} catch (SQLException e) {
			LogFile.addLog("CommandSign: SQLException,6", "Error");
		}
		
		
		return signObj;
	}
	
	/**
	 * Fragt die Datenbank ab, ob der angeklickte Sign existiert
	 */
	public static boolean isSignInTable(int x, int y, int z, String worldName) {
		// Gives the same answer as getArtFromSign returning something other than -1, and a failed
		// query also counts as not found.
		int art = -1;
		try {
			ResultSet rs = SQL_Connect.query("SELECT kind FROM sm_sign "
					+ "WHERE (x = " + x + ") and (y = " + y + ") and (z = " + z + ") and (worldName = '" + worldName + "')");
			while (rs.next()) {
				art = rs.getInt("kind");
			}
		} catch (SQLException e) {
			LogFile.addLog("CommandSign: SQLException,7", "Error");
		}
		
		if (art != -1)
			return true;
		return false;
	}
	
	/**
	 * Builds one Sign_Objects per row from every column and indexes it by a coordinate key.
	 */
	public static HashMap<String, Sign_Objects> getHashMapSignKoord() {
		HashMap<String, Sign_Objects> hashMapSignKoord = new HashMap<String, Sign_Objects>();
		
		try {
			ResultSet rs = SQL_Connect.query("SELECT * FROM sm_sign");
			
			while (rs.next()) {
				int id = rs.getInt("id");
				
				int anzahl = rs.getInt("amount");
				
				int art = rs.getInt("kind");
				
				int x = rs.getInt("x");
				int y = rs.getInt("y");
				int z = rs.getInt("z");
				String worldName = rs.getString("worldName");
				
				// For example x=10, y=64, z=-5 in world "world" gives "10_64_-5_world", the same
				// key format getSavedBlocks uses. A later row with the same key replaces the
				// earlier one.
				String koordinaten = x + "_" + y + "_" + z + "_" + worldName;
				
				Sign_Objects signObj = new Sign_Objects(x, y, z, art, id, anzahl, worldName);
				
				hashMapSignKoord.put(koordinaten, signObj);
			}
			
			return hashMapSignKoord;
		} catch (SQLException e) {
			LogFile.addLog("CommandSign: SQLException,9", "Error");
		}
		
		
		return hashMapSignKoord;
	}
	
	/**
	 * Maps each stored sign, built from all its columns, to its kind.
	 */
	public static HashMap<Sign_Objects, Integer> getHashMapSignArt() {
		HashMap<Sign_Objects, Integer> hashMapSignArt = new HashMap<Sign_Objects, Integer>();
		
		try {
			ResultSet rs = SQL_Connect.query("SELECT * FROM sm_sign");
			
			while (rs.next()) {
				int id = rs.getInt("id");
				
				int anzahl = rs.getInt("amount");
				
				int art = rs.getInt("kind");
				
				int x = rs.getInt("x");
				int y = rs.getInt("y");
				int z = rs.getInt("z");
				
				String worldName = rs.getString("worldName");
				
				Sign_Objects signObj = new Sign_Objects(x, y, z, art, id, anzahl, worldName);
				
				hashMapSignArt.put(signObj, art);
			}
			
			return hashMapSignArt;
		} catch (SQLException e) {
			LogFile.addLog("CommandSign: SQLException,10", "Error");
		}
		
		
		return hashMapSignArt;
	}
	
	/**
	 * Maps each stored sign, built from all its columns, to its id.
	 */
	public static HashMap<Sign_Objects, Integer> getHashMapSignId() {
		HashMap<Sign_Objects, Integer> hashMapSignId = new HashMap<Sign_Objects, Integer>();
		
		try {
			ResultSet rs = SQL_Connect.query("SELECT * FROM sm_sign");
			
			while (rs.next()) {
				int id = rs.getInt("id");
				
				int anzahl = rs.getInt("amount");
				
				int art = rs.getInt("kind");
				
				int x = rs.getInt("x");
				int y = rs.getInt("y");
				int z = rs.getInt("z");
				
				String worldName = rs.getString("worldName");
				
				Sign_Objects signObj = new Sign_Objects(x, y, z, art, id, anzahl, worldName);
				
				hashMapSignId.put(signObj, id);
			}
			
			return hashMapSignId;
		} catch (SQLException e) {
			LogFile.addLog("CommandSign: SQLException,11", "Error");
		}
		
		
		return hashMapSignId;
	}
	
	/**
	 * saved Blocks aus der Datenbank holen
	 */
	public static HashMap<String, String> getSavedBlocks() {
		// Keys use the same x_y_z_world format as getHashMapSignKoord, so a sign and its block can
		// be matched by key.
		HashMap<String, String> savedBlocks = new HashMap<String, String>();
		
		try {
			ResultSet rs = SQL_Connect.query("SELECT * FROM sm_signblock");
			
			while (rs.next()) {
				
				int x = rs.getInt("x");
				int y = rs.getInt("y");
				int z = rs.getInt("z");
				String worldName = rs.getString("worldName");
				
				String koordinaten = x + "_" + y + "_" + z + "_" + worldName;
				
				String face = rs.getString("face");
				
				// When several faces are stored at one position, only the last one read stays in
				// the map.
				savedBlocks.put(koordinaten, face);
			}
			
			return savedBlocks;
		} catch (SQLException e) {
			LogFile.addLog("CommandSign: SQLException,12", "Error");
		}
		
		
		return savedBlocks;
	}
	
	/**
	 * Face is not checked, so any stored face at the position counts. A failed query reports
	 * false.
	 */
	public static boolean isBlockInTable(int x, int y, int z, String worldName) {
		int id = -1;
		try {
			ResultSet rs = SQL_Connect.query("SELECT id FROM sm_signblock "
					+ "WHERE (x = " + x + ") and (y = " + y + ") and (z = " + z + ") and (worldName = '" + worldName + "')");
			while (rs.next()) {
				id = rs.getInt("id");
			}
		} catch (SQLException e) {
			LogFile.addLog("CommandSign: SQLException,8", "Error");
		}
		
		if (id != -1)
			return true;
		return false;
	}
	
	/**
	 * The empty set is returned both when no sign has this kind and when the query fails.
	 */
	public static Set<Sign_Objects> getSignArt(int art) {
		Set<Sign_Objects> signSet = new HashSet<Sign_Objects>();
		
		try {
			ResultSet rs = SQL_Connect.query("SELECT * FROM sm_sign WHERE kind = " + art);
			
			while (rs.next()) {
				int id = rs.getInt("id");
				
				int anzahl = rs.getInt("amount");
				
				
				// kind is not read from the row, because the WHERE clause fixes it to art, which
				// is passed on unchanged.
				int x = rs.getInt("x");
				int y = rs.getInt("y");
				int z = rs.getInt("z");
				
				String worldName = rs.getString("worldName");
				
				Sign_Objects signObj = new Sign_Objects(x, y, z, art, id, anzahl, worldName);
				
				signSet.add(signObj);
			}
			
			return signSet;
		} catch (SQLException e) {
			LogFile.addLog("CommandSign: SQLException,10", "Error");
		}
		
		
		return signSet;
	}
	
	/**
	 * The empty set means either no rows with this id or a failed query.
	 */
	public static Set<Sign_Objects> getSignId(int id) {
		Set<Sign_Objects> signSet = new HashSet<Sign_Objects>();
		
		try {
			ResultSet rs = SQL_Connect.query("SELECT * FROM sm_sign WHERE id = " + id);
			
			while (rs.next()) {
				// id is taken from the parameter rather than the row, since the WHERE clause makes
				// them equal.
				int anzahl = rs.getInt("amount");
				
				int art = rs.getInt("kind");
				
				int x = rs.getInt("x");
				int y = rs.getInt("y");
				int z = rs.getInt("z");
				
				String worldName = rs.getString("worldName");
				
				Sign_Objects signObj = new Sign_Objects(x, y, z, art, id, anzahl, worldName);
				
				signSet.add(signObj);
			}
			
			return signSet;
		} catch (SQLException e) {
			LogFile.addLog("CommandSign: SQLException,10", "Error");
		}
		
		
		return signSet;
	}
	
}
