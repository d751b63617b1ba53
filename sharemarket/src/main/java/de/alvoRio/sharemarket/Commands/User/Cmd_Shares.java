/*
 * Handles the shares command. "?" shows help to permitted players. Otherwise a permitted player
 * with no arguments receives the fixed share-list message, and any argument is refused.
 */
package de.alvoRio.sharemarket.Commands.User;

import de.alvoRio.sharemarket.Commands.Cmd_Main;
import de.alvoRio.sharemarket.Daten.Msg;

import org.bukkit.entity.Player;

public class Cmd_Shares {
	public static void smShares(Player p, String args[]){
		Msg msg = new Msg();
		if(args.length == 1 && args[0].equalsIgnoreCase("?")){
			if(p.hasPermission("sm.user.help") || Cmd_Main.hasPermissionUser(p)){
				msg.schreiben(p, msg.cmdHilfe_SmShares);
			}else{
				msg.schreiben(p, msg.allg_KeinePermission);
			}
		}else{
			// Permission is checked before the argument count, so players without it only see the
			// permission message.
			if(!(p.hasPermission("sm.user.shares") || Cmd_Main.hasPermissionUser(p))){
				msg.schreiben(p, msg.allg_KeinePermission);
				return;
			}else{
				if(args.length == 0){
					shares(p);
				}else{
					msg.schreiben(p, "/smshares" + msg.wrong_ZuVieleArgumente);
				}
			}
		}
	}
	
	private static void shares(Player p){
		Msg msg = new Msg();
		msg.schreiben(p, msg.cmd_SmShares);
	}
}
