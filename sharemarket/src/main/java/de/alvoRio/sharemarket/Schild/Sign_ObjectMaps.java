/*
 * Registry of placed signs and of saved block faces, backed either by local maps or, when
 * SharemarketMain.plugin.isSQLVorhanden is set, by SQL_CmdsSign. Each lookup and change checks
 * that flag first and forwards to SQL, so the local maps are used only without SQL. Signs are
 * indexed three ways: by type code, by share id and by a coordinate key "x_y_z_worldName". The
 * local add and remove methods keep all three maps in step, and the setters replace whole maps.
 */
package de.alvoRio.sharemarket.Schild;

import de.alvoRio.sharemarket.Daten.SQL.SQL_CmdsSign;
import de.alvoRio.sharemarket.SharemarketMain;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class Sign_ObjectMaps {
	
	/**
	 * Sign to its type code. Sign_Objects does not override equals or hashCode, so this map and
	 * signIdMap match keys by identity, and removals must use the same instance that is stored
	 * here.
	 */
	private static HashMap<Sign_Objects, Integer> signArtMap = new HashMap<Sign_Objects, Integer>();
	/**
	 * Key is the coordinate string x_y_z_worldName, e.g. 10_64_-3_world for a sign at 10, 64, -3
	 * in world "world".
	 */
	private static HashMap<String, Sign_Objects> signKoordinatenMap = new HashMap<String, Sign_Objects>();
	/**
	 * Sign to its share id; Sign_Methoden treats id 0 as all shares.
	 */
	private static HashMap<Sign_Objects, Integer> signIdMap = new HashMap<Sign_Objects, Integer>();
	/**
	 * Coordinate key, built the same way as for signs, to a saved face string.
	 */
	private static HashMap<String, String> savedBlocksMap = new HashMap<String, String>();
	
	public static HashMap<Sign_Objects, Integer> getSignArtMap() {
		// With SQL the map returned by SQL_CmdsSign is handed out instead of the local field.
		if(SharemarketMain.plugin.isSQLVorhanden) return SQL_CmdsSign.getHashMapSignArt();
		return signArtMap;
	}
	
	public static void setSignArtMap(HashMap<Sign_Objects, Integer> signArtMap) {
		Sign_ObjectMaps.signArtMap = signArtMap;
	}
	
	public static HashMap<String, Sign_Objects> getSignKoordinatenMap() {
		if(SharemarketMain.plugin.isSQLVorhanden) return SQL_CmdsSign.getHashMapSignKoord();
		return signKoordinatenMap;
	}
	
	public static HashMap<String, String> getSavedBlocksMap() {
		if(SharemarketMain.plugin.isSQLVorhanden) return SQL_CmdsSign.getSavedBlocks();
		return savedBlocksMap;
	}
	
	public static void setSignKoordinatenMap(HashMap<String, Sign_Objects> signKoordinatenMap) {
		Sign_ObjectMaps.signKoordinatenMap = signKoordinatenMap;
	}
	
	public static HashMap<Sign_Objects, Integer> getSignIdMap() {
		if(SharemarketMain.plugin.isSQLVorhanden) return SQL_CmdsSign.getHashMapSignId();
		return signIdMap;
	}
	
	public static void setSignIdMap(HashMap<Sign_Objects, Integer> signIdMap) {
		Sign_ObjectMaps.signIdMap = signIdMap;
	}
	
	public static void setSavedBlocksMap(HashMap<String, String> savedBlocksMap) {
		Sign_ObjectMaps.savedBlocksMap = savedBlocksMap;
	}
	
	
	/**
	 * Without SQL the sign is put into all three maps, and with SQL only the table insert runs. A
	 * second sign at the same coordinates replaces the coordinate entry, while the earlier object
	 * stays a key in the type and id maps because keys match by identity.
	 */
	public static void addSign(Sign_Objects signObject){
		int x = signObject.getX();
		int y = signObject.getY();
		int z = signObject.getZ();
		int artDesSchilds = signObject.getArtDesSchilds();
		int id = signObject.getId();
		String worldName = signObject.getWorldName();
		String koordinaten = x + "_" + y + "_" + z + "_" + worldName;
		
		//Daten werden nur bei Sell- und Buy-Schild (anzahl) benötigt
		int anzahl = signObject.getAnzahl();
		
		if(SharemarketMain.plugin.isSQLVorhanden){
			SQL_CmdsSign.newSign(id, artDesSchilds, anzahl, x, y, z, worldName);
		}
		else{
			signArtMap.put(signObject, artDesSchilds);
			signIdMap.put(signObject, id);
			signKoordinatenMap.put(koordinaten, signObject);
		}
	}
	
	/**
	 * An existing face stored under the same coordinates is overwritten.
	 */
	public static void addBlock(int x, int y, int z, String face, String worldName){
		String koordinaten = x + "_" + y + "_" + z + "_" + worldName;
		
		if(SharemarketMain.plugin.isSQLVorhanden) SQL_CmdsSign.newBlock(x, y, z, worldName, face);
		else savedBlocksMap.put(koordinaten, face);
	}
	
	public static void removeBlock(int x, int y, int z, String worldName){
		String koordinaten = x + "_" + y + "_" + z + "_" + worldName;
		
		if(SharemarketMain.plugin.isSQLVorhanden) SQL_CmdsSign.deleteBlock(x, y, z, worldName);
		else{
			if(savedBlocksMap.containsKey(koordinaten)) savedBlocksMap.remove(koordinaten);
		}
	}
	
	
	/**
	 * Without SQL an empty string is returned when no face is saved for the location.
	 */
	public static String getBlockFace(int x, int y, int z, String worldName){
		String koordinaten = x + "_" + y + "_" + z + "_" + worldName;
		String result = "";
		
		if(SharemarketMain.plugin.isSQLVorhanden) return SQL_CmdsSign.getBlockFace(x, y, z, worldName);
		else{
			if(savedBlocksMap.containsKey(koordinaten)) result = savedBlocksMap.get(koordinaten);
		}
		return result;
	}
	
	
	/**
	 * The stored object is looked up by its coordinate key first, so that the same instance can
	 * then be removed from the type and id maps.
	 */
	public static void removeSign(int x, int y, int z, String worldName){
		String koordinaten = x + "_" + y + "_" + z + "_" + worldName;
		
		if(SharemarketMain.plugin.isSQLVorhanden) SQL_CmdsSign.deleteSign(x, y, z, worldName);
		else{
			if(signKoordinatenMap.containsKey(koordinaten)){
				Sign_Objects signObject = signKoordinatenMap.get(koordinaten);
				signKoordinatenMap.remove(koordinaten);
				signIdMap.remove(signObject);
				signArtMap.remove(signObject);
			}
		}
	}
	
	/**
	 * isArt decides whether idOrArt is a type code or a share id, e.g. removeSign(4, true) drops
	 * every trend sign and removeSign(7, false) drops every sign of share 7.
	 */
	public static void removeSign(int idOrArt, boolean isArt){
		
		if(isArt){
			if(SharemarketMain.plugin.isSQLVorhanden) SQL_CmdsSign.deleteSignArt(idOrArt);
			else removeSignArt(idOrArt);
		}
		else{
			if(SharemarketMain.plugin.isSQLVorhanden) SQL_CmdsSign.deleteSignId(idOrArt);
			else removeSignId(idOrArt);
		}
	}
	
	/**
	 * Scans the whole type map locally and returns a new set, which is empty when nothing matches.
	 */
	public static Set<Sign_Objects> getSignArt(int art){
		
		if(SharemarketMain.plugin.isSQLVorhanden) return SQL_CmdsSign.getSignArt(art);
		else{
			Set<Sign_Objects> signs = new HashSet<>();
			
			for(Map.Entry<Sign_Objects, Integer> entry : signArtMap.entrySet()){
				if(art == entry.getValue()){
					signs.add(entry.getKey());
				}
			}
			return signs;
		}
	}
	
	public static Set<Sign_Objects> getSignId(int id){
		
		if(SharemarketMain.plugin.isSQLVorhanden) return SQL_CmdsSign.getSignId(id);
		else{
			Set<Sign_Objects> signs = new HashSet<>();
			
			for(Map.Entry<Sign_Objects, Integer> entry : signIdMap.entrySet()){
				if(id == entry.getValue()) signs.add(entry.getKey());
			}
			return signs;
		}
	}
	
	/**
	 * Without SQL this gives -1 when no sign is registered at the location.
	 */
	public static int getArtFromSign(int x, int y, int z, String worldName){
		
		if(SharemarketMain.plugin.isSQLVorhanden) return SQL_CmdsSign.getArtFromSign(x, y, z, worldName);
		else{
			String koordinaten = x + "_" + y + "_" + z + "_" + worldName;
			int result = -1;
			
			if(signKoordinatenMap.containsKey(koordinaten)){
				Sign_Objects signObj = signKoordinatenMap.get(koordinaten);
				result = signObj.getArtDesSchilds();
			}
			return result;
		}
	}
	
	public static Sign_Objects getSign(int x, int y, int z, String worldName){
		String koordinaten = x + "_" + y + "_" + z + "_" + worldName;
		Sign_Objects result = null;
		
		if(SharemarketMain.plugin.isSQLVorhanden) return SQL_CmdsSign.getSign(x, y, z, worldName);
		else{
			
			if(signKoordinatenMap.containsKey(koordinaten)){
				result = signKoordinatenMap.get(koordinaten);
			}
			return result;
		}
	}
	
	public static boolean isSignInMap(int x, int y, int z, String worldName){
		String koordinaten = x + "_" + y + "_" + z + "_" + worldName;
		
		if(SharemarketMain.plugin.isSQLVorhanden) return SQL_CmdsSign.isSignInTable(x, y, z, worldName);
		else{
			if(signKoordinatenMap.containsKey(koordinaten)) return true;
			return false;
		}
	}
	
	public static boolean isBlockInMap(int x, int y, int z, String worldName){
		String koordinaten = x + "_" + y + "_" + z + "_" + worldName;
		
		if(SharemarketMain.plugin.isSQLVorhanden) return SQL_CmdsSign.isBlockInTable(x, y, z, worldName);
		else{
			if(savedBlocksMap.containsKey(koordinaten)) return true;
			return false;
		}
	}
	
	/**
	 * Matches are collected into a separate set before removal, because removing from signArtMap
	 * inside its for-each loop would throw ConcurrentModificationException.
	 */
	private static void removeSignArt(int art){
		Set<Sign_Objects> signs = new HashSet<>();
		
		for(Map.Entry<Sign_Objects, Integer> entry : signArtMap.entrySet()){
			if(art == entry.getValue()){
				signs.add(entry.getKey());
			}
		}
		
		if(!signs.isEmpty()){
			Iterator<Sign_Objects> i = signs.iterator();
			
			while(i.hasNext()){
				Sign_Objects signObj = i.next();
				
				int x = signObj.getX();
				int y = signObj.getY();
				int z = signObj.getZ();
				String worldName = signObj.getWorldName();
				// The coordinate key is rebuilt from the object, since signKoordinatenMap is keyed
				// by string, not by object.
				String koordinaten = x + "_" + y + "_" + z + "_" + worldName;
				
				signArtMap.remove(signObj);
				signIdMap.remove(signObj);
				signKoordinatenMap.remove(koordinaten);
			}
		}
	}
	
	/**
	 * Works like removeSignArt but selects signs by share id through signIdMap.
	 */
	private static void removeSignId(int id){
		Set<Sign_Objects> signs = new HashSet<>();
		
		for(Map.Entry<Sign_Objects, Integer> entry : signIdMap.entrySet()){
			if(id == entry.getValue()) signs.add(entry.getKey());
		}
		
		if(!signs.isEmpty()){
			Iterator<Sign_Objects> i = signs.iterator();
			
			while(i.hasNext()){
				Sign_Objects signObj = i.next();
				
				int x = signObj.getX();
				int y = signObj.getY();
				int z = signObj.getZ();
				String worldName = signObj.getWorldName();
				String koordinaten = x + "_" + y + "_" + z + "_" + worldName;
				
				signArtMap.remove(signObj);
				signIdMap.remove(signObj);
				signKoordinatenMap.remove(koordinaten);
			}
		}
	}
}
