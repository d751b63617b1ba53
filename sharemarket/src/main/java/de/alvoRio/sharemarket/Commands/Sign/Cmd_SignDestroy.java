/*
 * Handles the command that removes the plugin's registered signs. No arguments targets the sign
 * the player looks at, three arguments give coordinates in the player's world, and one argument
 * removes by sign type, all signs or all signs of one share. Each removal goes through
 * Sign_Objects.destroy with the block and the player; blocks that are not registered signs are
 * left alone.
 */
package de.alvoRio.sharemarket.Commands.Sign;

import de.alvoRio.sharemarket.Commands.Cmd_Main;
import de.alvoRio.sharemarket.Daten.Msg;
import de.alvoRio.sharemarket.Methoden;
import de.alvoRio.sharemarket.Schild.Sign_Methoden;
import de.alvoRio.sharemarket.Schild.Sign_ObjectMaps;
import de.alvoRio.sharemarket.Schild.Sign_Objects;
import de.alvoRio.sharemarket.SharemarketMain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class Cmd_SignDestroy {

	public static void smSignDestroy(Player p, String[] args){
		Msg msg = new Msg();
		
		if(args.length == 1 && args[0].equalsIgnoreCase("?")){
			if(!p.hasPermission("sm.sign.help") && !Cmd_Main.hasPermissionSign(p)){
				msg.schreiben(p, msg.allg_KeinePermission);
				return;
			}
			msg.schreiben(p, msg.cmdHilfe_SmSignDestroy);
			return;
		}
		
		if(args.length == 0){
			if(!p.hasPermission("sm.sign.destroy") && !Cmd_Main.hasPermissionSign(p)){
				msg.schreiben(p, msg.allg_KeinePermission);
				return;
			}
			removeSignOhneArgs(p);
			return;
		}
		
		if(args.length == 3){
			if(!p.hasPermission("sm.sign.destroy") && !Cmd_Main.hasPermissionSign(p)){
				msg.schreiben(p, msg.allg_KeinePermission);
				return;
			}
			removeSignMitArgs(p, args);
			return;
		}
						
		// The three checks below are independent, so a word that matches more than one of them
		// runs each matching removal in turn.
		if(args.length == 1){
			if(!p.hasPermission("sm.sign.destroy") && !Cmd_Main.hasPermissionSign(p)){
				return;
			}
			// Alle Schilder einer Art, alle Schilder oder alle Schilder einer Aktie entfernen
			if(Sign_Methoden.getArtOfSign(args[0]) != -1) removeAllArtSign(Sign_Methoden.getArtOfSign(args[0]), p);
			if(args[0].equalsIgnoreCase("all") || args[0].equalsIgnoreCase("alle")) removeAllSign(p);
			if(Methoden.getIdFromString(args[0]) != -1) Sign_Methoden.removeAllIdSign(Methoden.getIdFromString(args[0]), p);
			return;
		}
		
		// Two arguments, or more than three, end here.
		msg.schreiben(p, "/smsigndestroy" + msg.wrong_ZuVieleArgumente);
	}
	
	/**
	 * Destroys each registered sign at its stored world and coordinates; signs in a world that is
	 * not loaded are skipped.
	 */
	private static void removeAllSign(Player p){
		// A copy, because destroy removes each sign from the map being walked.
		Collection<Sign_Objects> signObjectsCollection = new ArrayList<Sign_Objects>(Sign_ObjectMaps.getSignKoordinatenMap().values());
		
		for(Iterator<Sign_Objects> i = signObjectsCollection.iterator(); i.hasNext();){
			Sign_Objects signObj = i.next();
			if(SharemarketMain.plugin.getServer().getWorld(signObj.getWorldName()) == null) continue; //Welt nicht geladen
			Block bSign = SharemarketMain.plugin.getServer().getWorld(signObj.getWorldName()).getBlockAt(signObj.getX(), signObj.getY(), signObj.getZ());
			signObj.destroy(bSign, p);
		}
	}
	
	/**
	 * Takes the set held for the given sign type and destroys each sign in a loaded world, using
	 * the stored world name and coordinates.
	 */
	private static void removeAllArtSign(int artOfSign, Player p){
		Set<Sign_Objects> signObjectsSet = Sign_ObjectMaps.getSignArt(artOfSign);
		
		for(Iterator<Sign_Objects> i = signObjectsSet.iterator(); i.hasNext();){
			Sign_Objects signObj = i.next();
			if(SharemarketMain.plugin.getServer().getWorld(signObj.getWorldName()) == null) continue; //Welt nicht geladen
			Block bSign = SharemarketMain.plugin.getServer().getWorld(signObj.getWorldName()).getBlockAt(signObj.getX(), signObj.getY(), signObj.getZ());
			signObj.destroy(bSign, p);
		}
	}
	
	private static void removeSignOhneArgs(Player p){
		// Schild im Blick, bis 5 Blöcke Entfernung
		Block b = p.getTargetBlock(null, 5);
		removeSign(b, p);
	}
	
	private static void removeSignMitArgs(Player p, String[] args){
		Msg msg = new Msg();
		
		int x = 0;
		int y = 0;
		int z = 0;
		
		try{
			x = Integer.parseInt(args[0]);
			y = Integer.parseInt(args[1]);
			z = Integer.parseInt(args[2]);
		} catch (NumberFormatException n){
			msg.schreiben(p, msg.getFalscheEingabe("/smsigndestroy", msg.wrong_KeineZahl));
			return;
		}
		// Coordinates are taken in the player's current world, so signs in other worlds cannot be
		// reached this way.
		Block b = p.getWorld().getBlockAt(x, y, z);
		removeSign(b, p);
	}
		
	private static void removeSign(Block bSign, Player p){
		// Registration is checked by coordinates plus world name; an unregistered block returns
		// without a message.
		if(!Sign_ObjectMaps.isSignInMap(bSign.getX(), bSign.getY(), bSign.getZ(), bSign.getWorld().getName())){
			return;
		}
		Sign_Objects signObj = Sign_ObjectMaps.getSign(bSign.getX(), bSign.getY(), bSign.getZ(), bSign.getWorld().getName());
		signObj.destroy(bSign, p);
	}
}
