/*
 * Shows the introduction pages. "?" alone gives the help text, no argument or one page number
 * shows a page, and two or more arguments are refused.
 */
package de.alvoRio.sharemarket.Commands.User;

import de.alvoRio.sharemarket.Commands.Cmd_Main;
import de.alvoRio.sharemarket.Daten.Msg;

import org.bukkit.entity.Player;

public class Cmd_Introduction {
	public static void smintroduction(Player p, String args[]){
		Msg msg = new Msg();
		if(args.length == 1 && args[0].equalsIgnoreCase("?"))
			if(p.hasPermission("sm.user.introduction") || Cmd_Main.hasPermissionUser(p))
				msg.schreiben(p, msg.cmdHilfe_SmIntroduction);
			else
				msg.schreiben(p, msg.allg_KeinePermission);
		else if(args.length < 2)
				introduction(p, args);
			else
				msg.schreiben(p, "/smintroduction" + msg.wrong_ZuVieleArgumente);
	}
	
	private static void introduction(Player p, String args[]){
		Msg msg = new Msg();
		// Unlike in the help branch, permission is checked here, after the argument count has
		// already been accepted.
		if(p.hasPermission("sm.user.introduction") || Cmd_Main.hasPermissionUser(p)){
			int seite = 1;
			
			if(args.length == 1)
				try{
					seite = Integer.parseInt(args[0]);
				}catch(NumberFormatException n){
					msg.schreiben(p, msg.getFalscheEingabe("/smintroduction", msg.wrong_KeineZahl));
					return;
				}
			
			// Pages 1 to 4 are sent directly and any higher number falls back to page 1. A value
			// of 0 or below matches no branch, so nothing is sent.
			if(seite == 1)
				msg.schreiben(p, msg.getCmd_SmIntroduction(1));
			if(seite == 2)
				msg.schreiben(p, msg.getCmd_SmIntroduction(2));
			if(seite == 3)
				msg.schreiben(p, msg.getCmd_SmIntroduction(3));
			if(seite == 4)
				msg.schreiben(p, msg.getCmd_SmIntroduction(4));
			if(seite > 4)
				msg.schreiben(p, msg.getCmd_SmIntroduction(1));
		}else
			msg.schreiben(p, msg.allg_KeinePermission);
	}
}
