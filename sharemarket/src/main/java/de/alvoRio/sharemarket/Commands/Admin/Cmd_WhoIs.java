/*
 * Handles the admin command that shows another player's shares: after help, permission and a check
 * for exactly one argument, the name is resolved to a known player and the listing from
 * Cmd_MyShares is sent to the admin.
 */
package de.alvoRio.sharemarket.Commands.Admin;

import de.alvoRio.sharemarket.Commands.Cmd_Main;
import de.alvoRio.sharemarket.Commands.User.Cmd_MyShares;
import de.alvoRio.sharemarket.Daten.Msg;
import de.alvoRio.sharemarket.Methoden;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class Cmd_WhoIs {

	public static void smWhoIs(Player p, String[] args){
		Msg msg = new Msg();
		
		if(args.length == 1 && args[0].equalsIgnoreCase("?")){
			if(!p.hasPermission("sm.admin.help") && !Cmd_Main.hasPermissionAdmin(p)){
				msg.schreiben(p, msg.allg_KeinePermission);
				return;
			}
			msg.schreiben(p, msg.cmdHilfe_SmWhoIs);
			return;
		}
		
		if(!p.hasPermission("sm.admin.whois") && !Cmd_Main.hasPermissionAdmin(p)){
			msg.schreiben(p, msg.allg_KeinePermission);
			return;
		}
		
		if(args.length > 1){
			msg.schreiben(p, msg.getFalscheEingabe("/smwhois", msg.wrong_ZuVieleArgumente));
			return;
		}
		
		if(args.length < 1){
			msg.schreiben(p, msg.getFalscheEingabe("/smwhois", msg.wrong_ZuWenigeArgumente));
			return;
		}
		
		whoIs(p, args);
	}
	
	public static void whoIs(Player p, String[] args){
		Msg msg = new Msg();
		
		Player onlineSpieler = Methoden.getOnlinePlayer(args[0]);
		OfflinePlayer offlineSpieler = Methoden.getOfflinePlayer(args[0]);
		
		// If both lookups succeed, the offline player's name wins because it is assigned last;
		// with neither, the name stays empty and the player is reported unknown.
		String name = "";
		if(onlineSpieler != null) name = onlineSpieler.getName();
		if(offlineSpieler != null) name = offlineSpieler.getName();
		
		if(name == ""){
			msg.schreiben(p, msg.getAdminWrong_FalscherSpieler(args[0]));
			return;
		}
		// The resolved name, not the typed text, is passed on, with the admin as recipient.
		Cmd_MyShares.myShares(name, p);		
	}
}
