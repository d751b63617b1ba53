/*
 * Stores the share market in three MySQL tables through SQL_Connect: players, per-player holdings
 * that point at a player's id, and one row per share id holding price, trend and counters. The
 * read methods turn rows into HashMaps keyed by player name or share id. compareSQLToConfig brings
 * sm_share in line with Methoden.getShareMap by deleting ids that are no longer configured and
 * inserting missing ones. Setters overwrite one column, and the add methods read the current
 * value, add the delta and write the sum back in a second statement. SQL_Connect.connect must have
 * opened the shared connection first, and SQL errors are logged while defaults or partial results
 * are returned.
 */
package de.alvoRio.sharemarket.Daten.SQL;

import de.alvoRio.sharemarket.Daten.LogFile;
import de.alvoRio.sharemarket.Daten.LokaleDaten;
import de.alvoRio.sharemarket.Methoden;
import de.alvoRio.sharemarket.ShareObject;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class SQL_Commands {
	
	/**
	 * Every statement uses IF NOT EXISTS, so this can run at each start without touching existing
	 * rows.
	 */
	public static void create() {
		SQL_Connect.update("CREATE TABLE IF NOT EXISTS sm_player (id INTEGER PRIMARY KEY AUTO_INCREMENT, player VARCHAR(16))");
		// share_id is a SMALLINT like sm_share.share, so holdings of ids above 127 (emerald ore is
		// 129) can be stored.
		SQL_Connect.update("CREATE TABLE IF NOT EXISTS sm_all (id INTEGER PRIMARY KEY AUTO_INCREMENT, share_id SMALLINT, player_id INTEGER, amount INTEGER)");		
		// share is the primary key, so each share id has at most one row; newShare fills every
		// column when it inserts one.
		SQL_Connect.update("CREATE TABLE IF NOT EXISTS sm_share (share SMALLINT PRIMARY KEY, price DOUBLE, trend DOUBLE, amount INTEGER, dividend DOUBLE, block_complete INTEGER, block_last_min_complete INTEGER, block_last_min_break DOUBLE, block_pre_last_min_break DOUBLE, share_last_min_complete INTEGER, share_last_min_buy DOUBLE, share_pre_last_min_buy DOUBLE)");
	}
	
	//Get-Commands
	
	public static HashMap<String, HashMap<Integer, Integer>> getHashMapPlayer() {
		// Builds player name -> (share id -> amount) with one extra query per player through
		// getAllSharesFromPlayer; after an SQLException the players read so far are returned.
		HashMap<String, HashMap<Integer,Integer>> hashMapPlayer = new HashMap<String, HashMap<Integer,Integer>>();
		try {
			ResultSet rs = SQL_Connect.query("SELECT * FROM sm_player");
			while (rs.next()) {
				String name = rs.getString("player");
				HashMap<Integer, Integer> hashMapEinPlayer = SQL_Commands.getAllSharesFromPlayer(name);
				hashMapPlayer.put(name, hashMapEinPlayer);				
			}
			return hashMapPlayer;
		} catch (SQLException e) {
			LogFile.addLog("Command: SQLException;", "Error");
		}
		return hashMapPlayer;
	}
	
	/**
	 * Makes one ShareObject per sm_share row, keyed by share id; after an SQLException the shares
	 * read so far are returned.
	 */
	public static HashMap<Integer, ShareObject> getHashMapShare() {
		HashMap<Integer, ShareObject> hashMapShare = new HashMap<Integer, ShareObject>();
		try {
			ResultSet rs = SQL_Connect.query("SELECT * FROM sm_share");
			while (rs.next()) {
				int id = rs.getInt("share");
				double preis = rs.getDouble("price");
				double trend = rs.getDouble("trend");
				int anzahl = rs.getInt("amount");
				double dividend = rs.getDouble("dividend");
				int block_complete = rs.getInt("block_complete");
				int block_lmc = rs.getInt("block_last_min_complete");
				double block_lmb = rs.getDouble("block_last_min_break");
				double block_plmb = rs.getDouble("block_pre_last_min_break");
				int share_lmc =rs.getInt("share_last_min_complete");
				double share_lmb = rs.getDouble("share_last_min_buy");
				double share_plmb = rs.getDouble("share_pre_last_min_buy");
				// The arguments follow the column order of the CREATE TABLE statement for
				// sm_share.
				ShareObject shareObj = new ShareObject(id, preis, trend, anzahl, dividend, block_complete, block_lmc, block_lmb, block_plmb, share_lmc, share_lmb, share_plmb);
				hashMapShare.put(id, shareObj);
			}
			return hashMapShare;
		} catch (SQLException e) {
			LogFile.addLog("CommandSign: SQLException", "Error");
		}
		return hashMapShare;
	}
	
	//delete-Commands
	
	public static void deleteId(int id) {
		// Removes the share row and every player's holding of that share.
		SQL_Connect.update("DELETE FROM sm_share WHERE share = " + id);
		SQL_Connect.update("DELETE FROM sm_all WHERE share_id = " + id);
	}
	
	/**
	 * Deletes holdings in sm_all for share ids that exist in sm_share but not in
	 * LokaleDaten.getAllShares; the sm_share rows themselves stay. Example: sm_share has 1 and 4
	 * and the local map has only 1, so all holdings of 4 are deleted.
	 */
	public static void compareSQLSpielerToConfig() {
		HashMap<Integer, ShareObject> hashMapAktien = LokaleDaten.getAllShares();
		ResultSet rs = SQL_Connect.query("SELECT share FROM sm_share");
		try {
			while (rs.next()) {
				int id = rs.getInt("share");
				if (!hashMapAktien.containsKey(id))  { SQL_Connect.update("DELETE FROM sm_all WHERE share_id = " + id); }
			}
		} catch (SQLException e) {
			LogFile.addLog("Command: SQLException,01", "Error");
		}			
	}
	
	/**
	 * Example: sm_share holds {1, 4} and the config holds {1, 2}, so deleteId(4) runs and share 2
	 * is inserted at its configured price.
	 */
	public static void compareSQLToConfig() {
		HashMap<Integer, ShareObject> configAktien = Methoden.getShareMap();
		Set<Integer> neueAktienId = configAktien.keySet();
		Set<Integer> alteAktienId = new HashSet<Integer>();
		ArrayList<Integer> helpList = new ArrayList<Integer>();
		ResultSet rs = SQL_Connect.query("SELECT share FROM sm_share");
		try {
			while (rs.next()) {
				int id = rs.getInt("share");
				alteAktienId.add(id);
			}
		} catch (SQLException e) {
			LogFile.addLog("Command: SQLException,0", "Error");
			// If reading the stored ids fails, the method returns before any delete or insert.
			return;
		}
		
		// Ids to drop are gathered into helpList first and deleted only after the whole scan.
		Iterator<Integer> i = alteAktienId.iterator();
		while (i.hasNext()) {
			int id = i.next();	
			if (!neueAktienId.contains(id)) { helpList.add(id); }
		}
		
		for (int k = 0; k < helpList.size(); k++) { deleteId(helpList.get(k)); }
		
		i = neueAktienId.iterator();
		while (i.hasNext()) {
			int id = i.next();
			// newShare checks hasShareData again before inserting.
			if (!alteAktienId.contains(id)) {
				ShareObject shareObj = configAktien.get(id);
				SQL_Commands.newShare(id, shareObj.getPreis());
			}
		}
	}
	
	//set-Commands
	
	public static void setNewPlayer(String player) {
		// The name is bound as a parameter, and a name that already has a row is not inserted
		// again.
		if (!hasPlayerData(player)) { SQL_Connect.update("INSERT INTO sm_player (player) VALUES (?)", player);	}
	}
	
	public static void newShare(int id, double defaultPrice) {
		// A new share starts with the given price, trend 1.0 and all counters and dividends at
		// zero.
		if (!(hasShareData(id))) { 	SQL_Connect.update("INSERT INTO sm_share (share, price, trend, amount, dividend, block_complete, block_last_min_complete,block_last_min_break, block_pre_last_min_break, share_last_min_complete, share_last_min_buy, share_pre_last_min_buy) VALUES (" + id + ", " + defaultPrice  + ", 1.00000, 0, 0.0, 0, 0.0, 0.0, 0.0, 0, 0.0, 0.0)"); }
	}
		
	/**
	 * Reads the price of the share; a missing row and a row whose price is exactly 0 both give
	 * false.
	 */
	public static boolean hasShareData(int id) {
		double price = 0;
		try {
			ResultSet rs = SQL_Connect.query("SELECT price FROM sm_share WHERE share=" + id);
			while (rs.next()) { price = rs.getDouble("price"); }
		} catch (SQLException err) {
			LogFile.addLog("Command: SQLException,1", "Error");
		}			
		if (price == 0) { return false; }
		return true;
	}
	
	/**
	 * -1 marks that no row was found; if the name has several rows, the id of the last one read
	 * wins.
	 */
	public static boolean hasPlayerData(String player) {
		int id = -1;
		try {
			ResultSet rs = SQL_Connect.query("SELECT id FROM sm_player WHERE player=?", player);
			while (rs.next()) { id = rs.getInt(1); }
		} catch (SQLException err) {
			LogFile.addLog("Command: SQLException,2", "Error");
		}	
		if (id == -1) { return false; }
		return true;
	}
	
	/**
	 * Returns 0 when the player holds no row for this share; with several matching rows the last
	 * amount read wins.
	 */
	public static int getShareFromPlayer(String player, int id) {
		int share = 0;
		ResultSet rs = SQL_Connect.query("SELECT sm_all.amount FROM sm_all INNER JOIN sm_player ON player_id = sm_player.id WHERE (sm_player.player =?)" + " and (sm_all.share_id = " + id + ")", player);
		try {
			while (rs.next()) { try { share = rs.getInt("amount");	}
			catch (NumberFormatException e) { } }
		} catch (SQLException e) { LogFile.addLog("Command: SQLException,3", "Error");
		}
		return share;		
	}
	
	/**
	 * Maps share id to amount for one player; a second row for the same share id replaces the
	 * first in the map.
	 */
	public static HashMap<Integer, Integer> getAllSharesFromPlayer(String player) {
		int id = 0;
		int menge = 0;
		HashMap<Integer, Integer> hm = new HashMap<Integer, Integer>();
		ResultSet rs = SQL_Connect.query("SELECT sm_all.share_id, sm_all.amount FROM sm_all INNER JOIN sm_player ON sm_all.player_id = sm_player.id WHERE (sm_player.player =?)", player);
		try {
			while (rs.next()) {
				id = rs.getInt("share_id");
				menge = rs.getInt("amount");
				hm.put(id, menge);
			}
			return hm;
		} catch (SQLException e) {
			LogFile.addLog("Command: SQLException,4", "Error");
			e.printStackTrace();
		}
		return hm;
	}
	
	/**
	 * Returns -1 when the name is not in sm_player.
	 */
	public static int getPlayerId(String player) {
		int id = -1;
		ResultSet rs = SQL_Connect.query("SELECT id FROM `sm_player` WHERE player =?", player);
		try {
			while (rs.next()) { id = rs.getInt("id"); }
			return id;
		} catch (SQLException e) { 	LogFile.addLog("Command: SQLException,16", "Error");
		}
		return id;
	}
	
	public static void setShareFromPlayer(String player, int id, int menge) {
		// An existing sm_all row is updated, also one whose amount is 0; only a share the player
		// never held gets a new row.
		if (SQL_Commands.getAllSharesFromPlayer(player).containsKey(id)) { SQL_Connect.update("UPDATE sm_all INNER JOIN sm_player ON sm_player.id = player_id SET amount = " + menge + " WHERE (sm_player.player = ?) AND (sm_all.share_id = " + id + ")", player); } 
		else {
			// The new row takes its player id from getPlayerId, so the player must already be
			// registered through setNewPlayer.
			int player_id = SQL_Commands.getPlayerId(player);
			SQL_Connect.update("INSERT INTO `sm_all` (share_id, player_id, amount) VALUES (" + id + ", " + player_id + ", " + menge + ")");
		}
	}
	
	/**
	 * Each of these setters overwrites one sm_share column for a single share; if there is no row
	 * for that id, nothing changes.
	 */
	public static void setSharePrice(int id, double price) { SQL_Connect.update("UPDATE `sm_share` SET price = " + price + " WHERE share =" + id); }

	public static void setShareTrend(int id, double trend) { SQL_Connect.update("UPDATE `sm_share` SET trend = " + trend + " WHERE share =" + id); }

	public static void setShareAmount(int id, int amount) { SQL_Connect.update("UPDATE `sm_share` SET amount = " + amount + " WHERE share =" + id); }
	
	public static void setShareDividend(int id, double dividend) { SQL_Connect.update("UPDATE `sm_share` SET dividend = " + dividend + " WHERE share =" + id); }
	
	public static void setShareBlockComplete(int id, int blockComplete) { SQL_Connect.update("UPDATE `sm_share` SET block_complete = " + blockComplete + " WHERE share =" + id); }
	
	public static void setShareBlockLastMinComplete(int id, int blockLastMinComplete) { SQL_Connect.update("UPDATE `sm_share` SET block_last_min_complete = " + blockLastMinComplete + " WHERE share =" + id); }
	
	public static void setShareBlockLastMinBreak(int id, double blockLastMinBreak) { SQL_Connect.update("UPDATE `sm_share` SET block_last_min_break = " + blockLastMinBreak + " WHERE share =" + id); }
	
	public static void setShareBlockPreLastMinBreak(int id, double blockPreLastMinBreak) { SQL_Connect.update("UPDATE `sm_share` SET block_pre_last_min_break = " + blockPreLastMinBreak + " WHERE share =" + id); }
	
	public static void setShareShareLastMinComplete(int id, int shareLastMinComplete) { SQL_Connect.update("UPDATE `sm_share` SET share_last_min_complete = " + shareLastMinComplete + " WHERE share =" + id); }
	
	public static void setShareShareLastMinBuy(int id, double shareLastMinBuy) { SQL_Connect.update("UPDATE `sm_share` SET share_last_min_buy = " + shareLastMinBuy + " WHERE share =" + id); }
	
	public static void setShareSharePreLastMinBuy(int id, double sharePreLastMinBuy) { SQL_Connect.update("UPDATE `sm_share` SET share_pre_last_min_buy = " + sharePreLastMinBuy + " WHERE share =" + id); }
	
	/**
	 * index selects the column: 0 price, 1 trend, 2 amount, 3 dividend, 4 block_complete, 5
	 * block_last_min_complete, 6 block_last_min_break, 7 block_pre_last_min_break, 8
	 * share_last_min_complete, 9 share_last_min_buy, 10 share_pre_last_min_buy. Example:
	 * setShare(5, 2, "30") sets amount to 30, while setShare(5, 2, "3.5") fails Integer.parseInt
	 * and returns without writing.
	 */
	public static void setShare(int id, int index, String stringToSet) {
		double doubleToSet = 0;
		int integerToSet = 0;
		//Herausfinden ob double oder Integer
		if (index == 0 || index == 1 || index == 3 || index == 6 || index == 7 || index == 9 || index == 10) { try { doubleToSet = Double.parseDouble(stringToSet); } catch (NumberFormatException n) { return; } }
		if (index == 2 || index == 4 || index == 5 || index == 8) { try { integerToSet = Integer.parseInt(stringToSet); } catch (NumberFormatException n) { return; } }
		//Index bestimmt welche Methode nun aufgerufen wird
		switch (index) {
			case 0: SQL_Commands.setSharePrice(id, doubleToSet); break;	
			case 1: SQL_Commands.setShareTrend(id, doubleToSet); break;
			case 2: SQL_Commands.setShareAmount(id, integerToSet); break;
			case 3: SQL_Commands.setShareDividend(id, doubleToSet); break;
			case 4: SQL_Commands.setShareBlockComplete(id, integerToSet); break;
			case 5: SQL_Commands.setShareBlockLastMinComplete(id, integerToSet); break;
			case 6: SQL_Commands.setShareBlockLastMinBreak(id, doubleToSet); break;
			case 7: SQL_Commands.setShareBlockPreLastMinBreak(id, doubleToSet); break;
			case 8: SQL_Commands.setShareShareLastMinComplete(id, integerToSet); break;
			case 9: SQL_Commands.setShareShareLastMinBuy(id, doubleToSet); break;
			case 10: SQL_Commands.setShareSharePreLastMinBuy(id, doubleToSet); break;
		}
	}
	//add-Commands
	
	public static void addShareAmount(int id, int menge) {
		// Without a row the old amount stays 0 and the UPDATE matches nothing; menge can be
		// negative to subtract.
		int menge_vorher = 0;
		ResultSet rs = SQL_Connect.query("SELECT amount FROM sm_share WHERE share =" + id);
		try {
			while (rs.next()) { menge_vorher = rs.getInt("amount"); }
		} catch (SQLException e) { LogFile.addLog("Command: SQLException,17", "Error"); return; }		
		// Example: stored amount 100 plus menge -30 writes 70.
		int menge_neu = menge_vorher + menge;
		SQL_Connect.update("UPDATE `sm_share` SET amount = " + menge_neu + " WHERE share =" + id);
	}
	
	public static void addShareFromPlayer(String player, int id, int menge) {
		// A share the player never held counts as 0, so the first add creates the row through
		// setShareFromPlayer.
		int menge_neu = SQL_Commands.getShareFromPlayer(player, id) + menge;
		SQL_Commands.setShareFromPlayer(player, id, menge_neu);
	}
	
	/**
	 * Works like addShareAmount but on block_complete, returning without writing if the read
	 * fails.
	 */
	public static void addShareBlockComplete(int id, int menge) {
		int menge_vorher = 0;
		ResultSet rs = SQL_Connect.query("SELECT block_complete FROM sm_share WHERE share =" + id);
		try {
			while (rs.next()) { menge_vorher = rs.getInt("block_complete"); }
		} catch (SQLException e) { LogFile.addLog("Command: SQLException,19", "Error"); return; }		
		int menge_neu = menge_vorher + menge;
		SQL_Connect.update("UPDATE `sm_share` SET block_complete = " + menge_neu + " WHERE share =" + id);
	}

	/**
	 * Returns the names in the order the query delivers them; after an SQLException the names read
	 * so far are returned.
	 */
	public static ArrayList<String> getAllPlayer() {
		ResultSet rs = null; 
		ArrayList<String> player = new ArrayList<String>();
		try {
			rs = SQL_Connect.query("SELECT player FROM sm_player");
			while (rs.next()) { player.add(rs.getString("player")); }
			return player;			
		} catch (SQLException e) { LogFile.addLog("Command: SQLException,20", "Error");}
		return player;
	}
}
