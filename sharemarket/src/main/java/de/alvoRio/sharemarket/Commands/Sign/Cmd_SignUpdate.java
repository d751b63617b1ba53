/*
 * Handles the command that refreshes the plugin's signs: "?" shows help, no arguments runs the
 * refresh after a permission check, and anything else gets a too-many-arguments message.
 */
package de.alvoRio.sharemarket.Commands.Sign;

import de.alvoRio.sharemarket.Commands.Cmd_Main;
import de.alvoRio.sharemarket.Daten.Msg;
import de.alvoRio.sharemarket.Schild.Sign_Methoden;

import org.bukkit.entity.Player;

public class Cmd_SignUpdate {

	public static void smSignUpdate(Player p, String[] args){
		Msg msg = new Msg();
		
		if(args.length == 1 && args[0].equalsIgnoreCase("?")){
			if(!p.hasPermission("sm.sign.help") && !Cmd_Main.hasPermissionSign(p)){
				msg.schreiben(p, msg.allg_KeinePermission);
				return;
			}
			msg.schreiben(p, msg.cmdHilfe_SmSignUpdate);
			return;
		}
		
		if(args.length == 0){
			if(!p.hasPermission("sm.sign.update") && !Cmd_Main.hasPermissionSign(p)){
				msg.schreiben(p, msg.allg_KeinePermission);
				return;
			}
			signUpdate(p);
			return;
		}
		
		msg.schreiben(p, "/smsignupdate" + msg.wrong_ZuVieleArgumente);
	}
	
	public static void signUpdate(Player p){
		Msg msg = new Msg();
		
		// Every sign is updated first, then removeAllWrongIdSigns runs, and the confirmation is
		// sent only after both.
		Sign_Methoden.updateAll();
		Sign_Methoden.removeAllWrongIdSigns();
		msg.schreiben(p, msg.cmd_SmSignUpdate);
	}
}
