/*
 * Handles the admin command that removes shares from a player: the arguments are the player name,
 * a count and a share given as an id or an English or German material name. After the help,
 * permission and argument-count checks, the count and share are parsed, the player is looked up in
 * the locally held player map and the shares are deducted there. The admin is told the outcome,
 * the affected player is told too if online, and a successful take is logged.
 */
package de.alvoRio.sharemarket.Commands.Admin;

import de.alvoRio.sharemarket.Commands.Cmd_Main;
import de.alvoRio.sharemarket.Daten.LogFile;
import de.alvoRio.sharemarket.Daten.LokaleDaten;
import de.alvoRio.sharemarket.Daten.Msg;
import de.alvoRio.sharemarket.Methoden;

import java.util.HashMap;

import org.bukkit.entity.Player;

public class Cmd_Take {

	public static void smTake(Player p, String[] args){
		Msg msg = new Msg();
		
		if(args.length == 1 && args[0].equalsIgnoreCase("?")){
			if(!p.hasPermission("sm.admin.help") && !Cmd_Main.hasPermissionAdmin(p)){
				msg.schreiben(p, msg.allg_KeinePermission);
				return;
			}
			msg.schreiben(p, msg.cmdHilfe_SmTake);
			return;
		}
		
		if(!p.hasPermission("sm.admin.take") && !Cmd_Main.hasPermissionAdmin(p)){
			msg.schreiben(p, msg.allg_KeinePermission);
			return;
		}
		
		if(args.length == 0){
			msg.schreiben(p, msg.getFalscheEingabe("/smtake", msg.wrong_KeineArgumente));
			return;
		}
		
		if(args.length > 3){
			msg.schreiben(p, msg.getFalscheEingabe("/smtake", msg.wrong_ZuVieleArgumente));
			return;
		}
		
		// Exactly three arguments pass; the zero-argument case above only gets its own message.
		if(args.length < 3){
			msg.schreiben(p, msg.getFalscheEingabe("/smtake", msg.wrong_ZuWenigeArgumente));
			return;
		}
		
		take(p, args);
	}
	
	private static void take(Player p, String[] args){
		Msg msg = new Msg();
		
		int anzahl;
		try{
			anzahl = Integer.parseInt(args[1]);
		} catch (NumberFormatException n){
			msg.schreiben(p, msg.getFalscheEingabe("/smtake", msg.wrong_KeineZahl));
			return;
		}
		
		
		int id;
		try{
			id = Integer.parseInt(args[2]);
		} catch (NumberFormatException n){
			id = Methoden.parseMaterialEnglischToId(args[2]);
			if(id == -1) id = Methoden.parseMaterialDeutschToId(args[2]);
		}
		
		if(!Methoden.isId(id)){
			msg.schreiben(p, msg.getFalscheEingabe("/smtake", msg.wrong_FalscheBlockId));
			return;
		}
		// Zero and negative counts are refused because the count is negated later; a count of 5
		// becomes a change of -5.
		if(anzahl <= 0){
			msg.schreiben(p, msg.getFalscheEingabe("/smtake", msg.wrong_AnzahlKleinerNull));
			return;
		}
		
		String argName = args[0];
		boolean isSpielerVorhanden = false;
		HashMap<String, HashMap<Integer, Integer>> player = LokaleDaten.getHashMapPlayer();
		// The lookup is an exact key match on the name as typed.
		if(player.containsKey(argName)){
			isSpielerVorhanden = true;
			removeSpielerAktien(argName, anzahl, id, p);
		}
		if(!isSpielerVorhanden){
			msg.schreiben(p, msg.getAdminWrong_FalscherSpieler(argName));
		}
	}
	
	private static void removeSpielerAktien(String argName, int anzahl, int id, Player p){
		Msg msg = new Msg();
		
		Player argPlayer = Methoden.getOnlinePlayer(argName);
		boolean hasSpielerAktien = false;
		
		// A false result means the deduction did not go through and is reported as too few shares;
		// nothing is logged in that case.
		hasSpielerAktien = LokaleDaten.addSpielerAktien(argName, id, -anzahl, false);
		
		String share = Methoden.parseIdToMaterialEnglisch(id);
		if(share.equalsIgnoreCase("no shares")) share = Methoden.parseIdToMaterialDeutsch(id);
		if(share.equalsIgnoreCase("keine Aktien")){
			if(Methoden.isSpracheDeutsch() == true) share = "keine Aktien";
			else share = "no shares";
		}
		if(!hasSpielerAktien){
			msg.schreiben(p, msg.getAdminWrong_ZuWenigAktien(argName, share));
		} else if (argPlayer == null){
			msg.schreiben(p, msg.getCmd_SmTake(anzahl, share, argName));
			LogFile.addLog(p.getName() + " takes " + anzahl + " " + Methoden.parseIdToMaterialEnglisch(id) + " shares from " + argName + ".", "Take");
		} else {
			msg.schreiben(p, msg.getCmd_SmTake(anzahl, share, argName));
			msg.schreiben(argPlayer, msg.getCmd_SmTakeUser(anzahl, share));
			LogFile.addLog(p.getName() + " takes " + anzahl + " " + Methoden.parseIdToMaterialEnglisch(id) + " shares from " + argName + ".", "Take");
		}
	}
}
