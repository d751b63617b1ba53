/*
 * Static helpers that act on registered signs across the worlds in
 * SharemarketMain.plugin.allWorlds. They read sign records from Sign_ObjectMaps and refresh or
 * destroy signs through the per-type sign classes, chosen by a numeric type code (1 buy, 2 sell, 3
 * view, 4 trend, 5 totalshare). getArtOfSign turns a typed name into that same code. getSignAtLoc
 * reads the block state at given coordinates.
 */
package de.alvoRio.sharemarket.Schild;

import de.alvoRio.sharemarket.Daten.LokaleDaten;
import de.alvoRio.sharemarket.Schild.Sign.Sign_Buy;
import de.alvoRio.sharemarket.Schild.Sign.Sign_Sell;
import de.alvoRio.sharemarket.Schild.Sign.Sign_TotalShare;
import de.alvoRio.sharemarket.Schild.Sign.Sign_Trend;
import de.alvoRio.sharemarket.Schild.Sign.Sign_View;
import de.alvoRio.sharemarket.SharemarketMain;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;

public class Sign_Methoden {

	/**
	 * Removes every sign whose share id is no longer in the share list, and destroys its block in
	 * the world. Id 0 stands for all shares and is no wrong id.
	 */
	public static void removeAllWrongIdSigns(){
		Set<Integer> idSet = LokaleDaten.getAllShares().keySet();
		HashMap<Sign_Objects, Integer> signIdMap =  Sign_ObjectMaps.getSignIdMap();
		
		// An explicit iterator is used so entries can be removed from the map during the loop
		// through it.remove().
		Iterator<Map.Entry<Sign_Objects, Integer>> it = signIdMap.entrySet().iterator();
		while(it.hasNext()){
			Map.Entry<Sign_Objects, Integer> entry = it.next();
			if(entry.getValue() != 0 && !idSet.contains(entry.getValue())){
				Sign_Objects signObj = entry.getKey();
				// Entries in worlds that are not loaded stay in the map and are checked again on a
				// later call.
				if(SharemarketMain.plugin.getServer().getWorld(signObj.getWorldName()) == null) continue; //Welt nicht geladen
				it.remove();
				
				// The world is looked up by its stored name; a sign in a world that is not loaded
				// was skipped above.
				Block bSign = SharemarketMain.plugin.getServer().getWorld(signObj.getWorldName()).getBlockAt(signObj.getX(), signObj.getY(), signObj.getZ());
				signObj.destroy(bSign, null);
				
			}
		}
	}
	
	/**
	 * Refreshes buy, sell, view and totalshare signs in each world; trend signs are not included
	 * here and are refreshed through updateSign(4).
	 */
	public static void updateAll(){
		for(int i=0; i<SharemarketMain.plugin.allWorlds.size(); i++){
			World w = SharemarketMain.plugin.allWorlds.get(i);
			Sign_Buy.update(w);
			Sign_Sell.update(w);
			Sign_View.update(w);
			Sign_TotalShare.update(w);
		}
	}
	
	
	/**
	 * art uses the codes of getArtOfSign; any other value walks the worlds without updating
	 * anything.
	 */
	public static void updateSign(int art){
		for(int i=0; i<SharemarketMain.plugin.allWorlds.size(); i++){
			
			World w = SharemarketMain.plugin.allWorlds.get(i);
			if(art == 1) Sign_Buy.update(w);
			if(art == 2) Sign_Sell.update(w);
			if(art == 3) Sign_View.update(w);
			if(art == 4) Sign_Trend.update(w);
			if(art == 5) Sign_TotalShare.update(w);
		}
	}
	
	/**
	 * Destroys every sign tied to the given share id and passes p on so the handlers can address
	 * the player; signs in unloaded worlds are skipped.
	 */
	public static void removeAllIdSign(int id, Player p){
		Set<Sign_Objects> signObjectsSet = Sign_ObjectMaps.getSignId(id);
		Iterator<Sign_Objects> i = signObjectsSet.iterator();
		
		while(i.hasNext()){
			Sign_Objects signObj = i.next();
			if(SharemarketMain.plugin.getServer().getWorld(signObj.getWorldName()) == null) continue; //Welt nicht geladen
			Block bSign = SharemarketMain.plugin.getServer().getWorld(signObj.getWorldName()).getBlockAt(signObj.getX(), signObj.getY(), signObj.getZ());
			
			signObj.destroy(bSign, p);
		}
	}
	
	
	/**
	 * Matching ignores case, and English and German names are accepted for buy and sell, e.g.
	 * "KAUF" gives 1; an unknown name gives -1.
	 */
	public static int getArtOfSign(String art){
		
		//Kaufen
		if(art.equalsIgnoreCase("Buy") || art.equalsIgnoreCase("Kauf")){
			return 1;
		}
		
		//Verkaufen
		if(art.equalsIgnoreCase("Sell") || art.equalsIgnoreCase("Verkauf")){
			return 2;
		}
		
		//Info
		if(art.equalsIgnoreCase("View")){
			return 3;
		}
		
		//Verlauf
		if(art.equalsIgnoreCase("Trend")){
			return 4;
		}
		
		if(art.equalsIgnoreCase("Totalshare")){
			return 5;
		}
		return -1;
	}
	
	
	/**
	 * Returns null when the block at the location is not a sign.
	 */
	public static Sign getSignAtLoc(int x, int y, int z, World w){
		Sign schild = null;

		BlockState block = w.getBlockAt(x, y, z).getState();
		if(block instanceof Sign){
			schild = (Sign)block;
		}
		
		return schild;
	}
	
}
