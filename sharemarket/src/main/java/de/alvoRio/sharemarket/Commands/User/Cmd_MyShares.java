/*
 * Lists a player's share holdings per share id, each with its percentage of all issued shares and
 * its value, followed by a total line. smMyShares handles help, the argument count and permission
 * for the caller's own view. myShares is public and takes the owner's name separately from the
 * player who receives the output, so another player's holdings can be shown. It first walks every
 * known share id, collecting counts and values into three maps. It then walks the same id set
 * again and prints from those maps.
 */
package de.alvoRio.sharemarket.Commands.User;

import de.alvoRio.sharemarket.Commands.Cmd_Main;
import de.alvoRio.sharemarket.Daten.LokaleDaten;
import de.alvoRio.sharemarket.Daten.Msg;
import de.alvoRio.sharemarket.Methoden;
import de.alvoRio.sharemarket.ShareObject;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Cmd_MyShares{
	public static void smMyShares(String inhaber, Player p, String args[]){
		Msg msg = new Msg();
		if(args.length == 1 && args[0].equalsIgnoreCase("?")){
			if(p.hasPermission("sm.user.help")|| Cmd_Main.hasPermissionUser(p)){
				msg.schreiben(p, msg.cmdHilfe_SmMyShares);}
			else
				msg.schreiben(p, msg.allg_KeinePermission);
		}else{
			if(args.length == 0){
				// Without permission the command ends silently, with no message.
				if(!(p.hasPermission("sm.user.myshares") || Cmd_Main.hasPermissionUser(p)))
					return;
				else
					myShares(inhaber, p);
			}else
				msg.schreiben(p, "/smmyshares" + msg.wrong_ZuVieleArgumente);
		}
	}

	public static void myShares(String name, Player player) {
		Msg msg = new Msg();
		DecimalFormat f = new DecimalFormat("#0.00");
		
		// The outer map is keyed by player name, and the inner one maps a share id to the number
		// of shares held.
		HashMap<String, HashMap<Integer, Integer>> hashMapPlayer = LokaleDaten.getHashMapPlayer();
		HashMap<Integer, Integer> playerAktienAnzahl = new HashMap<Integer, Integer>();
		HashMap<Integer, Integer> alleAktienAnzahl = new HashMap<Integer, Integer>();
		HashMap<Integer, Double> playerAktienWert = new HashMap<Integer, Double>();
		
		boolean exist = false;
		int anzahlAllerAktien = 0;
		int anzahlEigeneAktie = 0;
		int anzahlAllerEigenenAktien = 0;
		double wertEigenerAktie = 0;
		double wertAllerEigenenAktien = 0;
		int anzahlAktie;
		double anteilInProzent;
		
		Set<Integer> idSet = LokaleDaten.getAllShares().keySet();
		
		// First pass: sums the owner's shares, their value at the current price and all issued
		// shares. Ids the owner holds nothing of count as 0.
		for(Iterator<Integer> idIterator = idSet.iterator(); idIterator.hasNext();){
			int id = idIterator.next();
			
			ShareObject shareObj = LokaleDaten.getAllShares().get(id);
			anzahlAktie = shareObj.getAktienzahl();
			
			if(hashMapPlayer.get(name) != null){
				
				if(hashMapPlayer.get(name).get(id) != null)
					anzahlEigeneAktie = hashMapPlayer.get(name).get(id);
				else
					anzahlEigeneAktie = 0;
				
				wertEigenerAktie = anzahlEigeneAktie * shareObj.getPreis();
				// exist turns true only when the owner has an entry at all, even one holding no
				// shares. With no known share ids it stays false.
				exist = true;
			}else
				exist = false;
			
			anzahlAllerEigenenAktien += anzahlEigeneAktie;
			wertAllerEigenenAktien += wertEigenerAktie;
			anzahlAllerAktien += anzahlAktie;
			
			playerAktienAnzahl.put(id, anzahlEigeneAktie);
			playerAktienWert.put(id, wertEigenerAktie);
			alleAktienAnzahl.put(id, anzahlAktie);
			
		}	
		
		// No entry gives the never-owned message. An entry with zero shares overall gives the
		// no-shares message, worded for oneself or for another player.
		if(exist == false){
			msg.schreiben(player, msg.user_NieAktien);
			return;
		}else{
			if(anzahlAllerEigenenAktien > 0){
				if(name.equals(player.getName()))
					msg.schreiben(player, msg.cmd_SmMyShares);
				else
					msg.schreiben(player, msg.getCmd_SmWhoIs(name));
				
				for(Iterator<Integer> shareIdIterator = idSet.iterator(); shareIdIterator.hasNext();){
					int id = shareIdIterator.next();
					
					// Reads the values stored in the first pass, so each map holds an entry for
					// every id in idSet.
					anzahlAktie = alleAktienAnzahl.get(id);
					anzahlEigeneAktie = playerAktienAnzahl.get(id);
					wertEigenerAktie = playerAktienWert.get(id);
					anteilInProzent = Methoden.getAnteilInProzent(anzahlEigeneAktie, anzahlAktie);
					
					if(Methoden.isSpracheDeutsch())
						msg.schreiben(player, Methoden.parseIdToMaterialDeutsch(id) + " : " + anzahlEigeneAktie + ChatColor.GOLD + " (" + f.format(anteilInProzent) + "%" + ChatColor.WHITE + " | " + ChatColor.GOLD + f.format(wertEigenerAktie) + " " + msg.currency + ")" + ChatColor.WHITE);
					else
						msg.schreiben(player, Methoden.parseIdToMaterialEnglisch(id) + " : " + anzahlEigeneAktie + ChatColor.GOLD + " (" + f.format(anteilInProzent) + "%" + ChatColor.WHITE + " | " + ChatColor.GOLD + f.format(wertEigenerAktie) + " " + msg.currency + ")" + ChatColor.WHITE);
	
				}
				// Example: owning 10 of share A at 2.0 and 5 of share B at 3.0 totals 15 shares
				// worth 20.0 + 15.0 = 35.0.
				anteilInProzent = Methoden.getAnteilInProzent(anzahlAllerEigenenAktien, anzahlAllerAktien);
				if(Methoden.isSpracheDeutsch())
					msg.schreiben(player, msg.cmd_SmMySharesTotal + " : " + anzahlAllerEigenenAktien + ChatColor.GOLD + " (" + f.format(anteilInProzent) + "%" + ChatColor.WHITE + " | " + ChatColor.GOLD + f.format(wertAllerEigenenAktien) + " " + msg.currency + ")" + ChatColor.WHITE);
				else
					msg.schreiben(player, msg.cmd_SmMySharesTotal + " : " + anzahlAllerEigenenAktien + ChatColor.GOLD + " (" + f.format(anteilInProzent) + "%" + ChatColor.WHITE + " | " + ChatColor.GOLD + f.format(wertAllerEigenenAktien) + " " + msg.currency + ")" + ChatColor.WHITE);
				return;
			}else{
				if(name.equals(player.getName()))
					msg.schreiben(player, msg.user_KeineAktien);
				else
					msg.schreiben(player, msg.getAdminWrong_KeineAktien(name, ""));
				return;
			}
		}
	}
}
