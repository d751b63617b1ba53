/*
 * Handles the admin save command: "?" shows help, and no arguments runs the save routines after a
 * permission check, then reports to the admin, the server logger and the plugin's log file. Any
 * other input gets a too-many-arguments message. Either the specific permission node or Cmd_Main's
 * admin check grants each action.
 */
package de.alvoRio.sharemarket.Commands.Admin;

import de.alvoRio.sharemarket.Commands.Cmd_Main;
import de.alvoRio.sharemarket.Daten.DateiSpeichern;
import de.alvoRio.sharemarket.Daten.LogFile;
import de.alvoRio.sharemarket.Daten.Msg;
import de.alvoRio.sharemarket.SharemarketMain;

import org.bukkit.entity.Player;

public class Cmd_Save {

	public static void smSave(Player p, String[] args){
		Msg msg = new Msg();
		
		if(args.length == 1 && args[0].equalsIgnoreCase("?")){
			if(!p.hasPermission("sm.admin.help") && !Cmd_Main.hasPermissionAdmin(p)){
				msg.schreiben(p, msg.allg_KeinePermission);
				return;
			}
			msg.schreiben(p, msg.cmdHilfe_SmSave);
			return;
		}
		
		if(args.length == 0){
			if(!p.hasPermission("sm.admin.save") && !Cmd_Main.hasPermissionAdmin(p)){
				msg.schreiben(p, msg.allg_KeinePermission);
				return;
			}
			save(p);
			return;
		}
		
		msg.schreiben(p, "/smsave" + msg.wrong_ZuVieleArgumente);
		
	}
	
	private static void save(Player p){
		Msg msg = new Msg();
		
		// With SQL present only the sign file is written here; without it the share data file is
		// written as well.
		if(SharemarketMain.plugin.isSQLVorhanden){
			DateiSpeichern.saveSchildDatei();
		} else {
			DateiSpeichern.saveSchildDatei();
			DateiSpeichern.saveSharemarketDatei();
		}
		LogFile.saveLogFile();
		msg.schreiben(p, msg.allg_DataSaved);
		SharemarketMain.plugin.getLogger().info(" " + msg.allg_DataSaved);
		LogFile.addLog(p.getName() + " saved Data.", "Save");
		
	}
}
