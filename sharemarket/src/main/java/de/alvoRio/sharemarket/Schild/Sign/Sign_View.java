/*
 * Builds and maintains view signs (sign type 3), which show a share's name, price and trend.
 * create fills in a freshly written sign, and edit converts an existing sign of types 1–5; both
 * register the sign and, in create, its supporting block in Sign_ObjectMaps. update later rewrites
 * the price and trend lines of every registered view sign in one world, destroy unregisters and
 * breaks a sign, and click sends the rates for the sign's id. Id 0 means all shares: the price is
 * the sum over LokaleDaten.getAllShares() and the trend is a price-weighted sum.
 */
package de.alvoRio.sharemarket.Schild.Sign;

import de.alvoRio.sharemarket.Commands.Cmd_Main;
import de.alvoRio.sharemarket.Daten.LogFile;
import de.alvoRio.sharemarket.Daten.LokaleDaten;
import de.alvoRio.sharemarket.Daten.Msg;
import de.alvoRio.sharemarket.Methoden;
import de.alvoRio.sharemarket.Schild.Sign_Methoden;
import de.alvoRio.sharemarket.Schild.Sign_ObjectMaps;
import de.alvoRio.sharemarket.Schild.Sign_Objects;
import de.alvoRio.sharemarket.ShareObject;

import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.block.SignChangeEvent;

public class Sign_View {

	public static void create(SignChangeEvent event, Player p, Sign_Objects signObj) {

		Msg msg = new Msg();
		double preis = 0;
		double trend = 0;
		// Appended after the trend value: pfeilHoch when it is above 1, pfeilRunter when below,
		// and pfeilRechts when it equals 1 after rounding.
		char pfeilHoch = 8599;
		char pfeilRunter = 8600;
		char pfeilRechts = 8594;
		
		// Both checks must pass; failing either one aborts before any line is set.
		if(p.hasPermission("sm.sign.build")==false || Cmd_Main.hasPermissionSign(p)==false) {
			msg.schreiben(p, msg.allg_KeinePermission);
			return;
		}
		
		int art = signObj.getArtDesSchilds();
		
		//View-Schild:
		if(art==3) {
			int id = signObj.getId();
			
			event.setLine(0, ChatColor.GOLD + "[sharemarket]");
			String aktienname;
			
				//Deutsch
				if(Methoden.isSpracheDeutsch()) aktienname = Methoden.parseIdToMaterialDeutsch(id);
				//Englisch
				else aktienname = Methoden.parseIdToMaterialEnglisch(id);
			
				// Names of 15 or more characters are replaced, so a 20-character name for id 5
				// shows "ID: 5".
				if(aktienname.length() < 15) event.setLine(1, aktienname);
				else event.setLine(1, "ID: " + id);
		
			// With id 0, the price and trend cover every share; any other id is looked up directly
			// in the share map.
			if(id==0) {
				trend = getAllTrend();
				preis = getAllPreis();
			}
			else {
				ShareObject shareObj = LokaleDaten.getAllShares().get(id);
				preis = shareObj.getPreis();
				trend = shareObj.getTrend();
			}
			
			// Keeps at least one integer digit and exactly two decimals, so 0.5 becomes "0.50".
			DecimalFormat f = new DecimalFormat("#0.00");
			
			//Deutsch
			if(Methoden.isSpracheDeutsch()) event.setLine(2, "Preis: " + f.format(preis));
			//Englisch
			else event.setLine(2, "Price: " + f.format(preis));
			
			// Rounds to three decimals through float, so 1.23456 becomes 1.235. 0.9996 becomes 1.0
			// and takes the gold branch. Other values print without padding, so 1.2 shows "1.2".
			trend = (double)Math.round((float) trend * 1000) / 1000;
			if(trend == 1) event.setLine(3, "Trend: 1.000" + ChatColor.GOLD + String.valueOf(pfeilRechts));
			else {
				if(trend>1) event.setLine(3, "Trend: " + trend + ChatColor.GREEN + String.valueOf(pfeilHoch));
				if(trend<1) event.setLine(3, "Trend: " + trend + ChatColor.DARK_RED + String.valueOf(pfeilRunter));
			}
		
			Sign s = (Sign) event.getBlock().getState();
			s.update();
		
			//helpers
			Block block;
			String face="";
			
			// A wall sign is held by the block on its attached face and a standing sign by the
			// block below. The face name is stored with that block's coordinates.
			org.bukkit.material.Sign sign = (org.bukkit.material.Sign) s.getBlock().getState().getData();
			if(sign.isWallSign()) {
				BlockFace bf = sign.getAttachedFace();
				block = s.getBlock().getRelative(bf);
				face = bf.toString();
			} else {
				block = s.getBlock().getRelative(BlockFace.DOWN);
				face = BlockFace.DOWN.toString();
			}
		
			// The sign and its supporting block are registered together; destroy removes both,
			// finding the supporting block the same way.
			Sign_ObjectMaps.addSign(signObj);
			Sign_ObjectMaps.addBlock(block.getX(), block.getY(), block.getZ(), face, block.getWorld().getName());
		
			msg.schreiben(p, msg.schild_Erstellt);
			LogFile.addLog(p.getName() + " build View-Sign at X: " + s.getX() + " Y: " + s.getY() + " Z: " + s.getZ(), "Sign");
		}
	}
	
	public static void update(World w) {
		int id;
		int x = 0, y = 0, z=0;
		double preis;
		double trend = 0;
		char pfeilHoch = 8599;
		char pfeilRunter = 8600;
		char pfeilRechts = 8594;
		
		// Only registered view signs are refreshed, and there is nothing to do when none exist.
		Set<Sign_Objects> signObjectsSet = Sign_ObjectMaps.getSignArt(3);
		if(signObjectsSet.isEmpty()) return;
		
		Iterator<Sign_Objects> i = signObjectsSet.iterator();
		while(i.hasNext()) {
			Sign_Objects signObj = i.next();
			// Each world is refreshed separately, so signs from other worlds are skipped.
			if(!w.getName().equals(signObj.getWorldName())) continue; //Schild einer anderen Welt
			x = signObj.getX();
			y = signObj.getY();
			z = signObj.getZ();
			
			Sign sign = Sign_Methoden.getSignAtLoc(x, y, z, w);
			
			if(sign instanceof Sign) {
				id = signObj.getId();
					if(id==0) {
						trend = getAllTrend();
						preis = getAllPreis();
					}
					else {
						ShareObject shareObj = LokaleDaten.getAllShares().get(id);
						preis = shareObj.getPreis();
						trend = shareObj.getTrend();
					}
				
				DecimalFormat f = new DecimalFormat("#0.00");
				
				//Deutsch
				if(Methoden.isSpracheDeutsch()) sign.setLine(2, "Preis: " + f.format(preis));
				//Englisch
				else sign.setLine(2, "Price: " + f.format(preis));
				
				trend = (double)Math.round((float) trend * 1000) / 1000;
				if(trend == 1) sign.setLine(3, "Trend: 1.000" + ChatColor.GOLD + String.valueOf(pfeilRechts));
				else {
					if(trend>1) sign.setLine(3, "Trend: " + trend + ChatColor.GREEN + String.valueOf(pfeilHoch));
					if(trend<1) sign.setLine(3, "Trend: " + trend + ChatColor.DARK_RED +  String.valueOf(pfeilRunter));
				}
				
				sign.update();
			}
		}
	}
	
	/**
	 * The supporting-block entry and the sign entry are both removed under the supporting block's
	 * world name, then breakNaturally removes the block. A null player only logs an invalid-id
	 * reason.
	 */
	public static void destroy(Block signBlock, Player p) {
		Msg msg = new Msg();
		
		org.bukkit.material.Sign s = (org.bukkit.material.Sign) signBlock.getState().getData();
		Block block;
		if(s.isWallSign()) {
			BlockFace bf = s.getAttachedFace();
			block = signBlock.getRelative(bf);
		} else {
			block = signBlock.getRelative(BlockFace.DOWN);
		}
		
		Sign_ObjectMaps.removeBlock(block.getX(), block.getY(), block.getZ(), block.getWorld().getName());
		Sign_ObjectMaps.removeSign(signBlock.getX(), signBlock.getY(), signBlock.getZ(), block.getWorld().getName());
		signBlock.breakNaturally();
		
		if(p!=null) {
			msg.schreiben(p, msg.cmd_SmSignDestroy);
			LogFile.addLog(p.getName() + " destroyed View-Sign at X: " +  signBlock.getX() + " Y: " +  signBlock.getY() + " Z: " + signBlock.getZ(), "Sign");
		} else {
			LogFile.addLog("Destroyed Buy-Sign at X: " +  signBlock.getX() + " Y: " +  signBlock.getY() + " Z: " + signBlock.getZ() + " ; caused by invalid Id", "Sign");
		}
	}
	
	public static void click(Sign sign, Player p) {
		Msg msg = new Msg();
		
		int x = sign.getX();
		int y = sign.getY();
		int z = sign.getZ();
		
		// Signs that are not registered are ignored silently.
		if(Sign_ObjectMaps.isSignInMap(x, y, z, sign.getWorld().getName())==false) return;
	
		Sign_Objects signObj = Sign_ObjectMaps.getSign(x, y, z, sign.getWorld().getName());
		int id = signObj.getId();
		
		//Permission
		if(p.hasPermission("sm.sign.use.view")==false && Cmd_Main.hasPermissionSignUser(p)==false) {
			msg.schreiben(p, msg.allg_KeinePermission); return;
		}

		msg.schreiben(p, msg.getCmd_SmRates(id));
	}
	
	public static void edit(Sign s, Player p, int id, int anzahl, int signVorher) {

		Msg msg = new Msg();
		char pfeilHoch = 8599;
		char pfeilRunter = 8600;
		char pfeilRechts = 8594;
		double preis = 0;
		double trend = 0;
		
		//Abfrage/Error
		if(signVorher!=4 && signVorher!=3 && signVorher!=1 && signVorher!=5 && signVorher!=2) {
			msg.schreiben(p, msg.allg_KeinSchild); return;
		}
		
		Sign_ObjectMaps.removeSign(s.getBlock().getX(), s.getBlock().getY(), s.getBlock().getZ(), s.getWorld().getName());	
				
		s.setLine(0, ChatColor.GOLD + "[sharemarket]");
		
		//Deutsch
		if(Methoden.isSpracheDeutsch()) s.setLine(1, Methoden.parseIdToMaterialDeutsch(id));
		//Englisch
		else s.setLine(1, Methoden.parseIdToMaterialEnglisch(id));
			
		if(id==0) {
			preis = getAllPreis();
			trend = getAllTrend();
		}
		else {
			ShareObject shareObj = LokaleDaten.getAllShares().get(id);
			preis = shareObj.getPreis();
			trend = shareObj.getTrend();
		}
			
		DecimalFormat f = new DecimalFormat("#0.00");
		
		//Deutsch
		if(Methoden.isSpracheDeutsch()) s.setLine(2, "Preis: " + f.format(preis));
		//Englisch
		else s.setLine(2, "Price: " + f.format(preis));
			
		// Truncates the trend as text to five characters instead of rounding, so 1.23456 becomes
		// 1.234 and 0.99987 becomes 0.999.
		String helpTrend = String.valueOf(trend);
		helpTrend = helpTrend.substring(0, Math.min(5, helpTrend.length()));
		trend = Double.parseDouble(helpTrend);
			
		if(trend == 1) s.setLine(3, "Trend: "+trend+ ChatColor.GOLD + String.valueOf(pfeilRechts));
		else {
			if(trend>1) s.setLine(3, "Trend: "+trend+ ChatColor.GREEN + String.valueOf(pfeilHoch));
			if(trend<1) s.setLine(3, "Trend: "+trend+ ChatColor.DARK_RED +  String.valueOf(pfeilRunter));
		}
		
		s.update();
			
		//Objekt und Map zum blockObjekt auf die neuen Daten angepasst
		Sign_Objects signObj = new Sign_Objects(s.getX(), s.getY(), s.getZ(), 3, id, 0, s.getWorld().getName());
		Sign_ObjectMaps.addSign(signObj);
		
		update(s.getWorld());
		
		LogFile.addLog(p.getName() + " edit Sign to View-Sign at X: " +  s.getX() +
					   " Y: " +  s.getY() + " Z: " + s.getZ(), "Sign");
		msg.schreiben(p, msg.schild_Erstellt);
	}
	
	/*----------------------------------------------------------------------------
	----------------------------------Help-Methoden-------------------------------
	----------------------------------------------------------------------------*/
	
	private static double getAllTrend() {
		// Returns 0 for an empty share map because the loop never runs.
		double trend = 0;
		int id;
		
		Set<Integer> idSet = LokaleDaten.getAllShares().keySet();
		Iterator<Integer> i = idSet.iterator();
		while(i.hasNext()) {
			id = i.next();
			ShareObject shareObj = LokaleDaten.getAllShares().get(id);
			// Weights each trend by that share's part of the total price. With prices 30 and 10
			// and trends 1.2 and 0.8, the result is 0.75*1.2 + 0.25*0.8 = 1.1. The total is
			// recomputed on every pass.
			trend += (shareObj.getPreis() / getAllPreis()) * shareObj.getTrend();
		}
		return trend;
	}
	
	private static double getAllPreis() {
		// Plain sum of all share prices, giving 0 when no shares exist.
		double preis = 0;
		int id;
		
		Set<Integer> idSet = LokaleDaten.getAllShares().keySet();
		Iterator<Integer> i = idSet.iterator();
		while(i.hasNext()) {
			id = i.next();
			ShareObject shareObj = LokaleDaten.getAllShares().get(id);
			preis += shareObj.getPreis();
		}
		return preis;
	}
}
