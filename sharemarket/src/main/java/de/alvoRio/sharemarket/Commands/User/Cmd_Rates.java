/*
 * Shows share rates. With no argument it sends the overview from getCmd_SmRates(0). With one
 * argument it sends the rate of the share given as a numeric id or an English or German material
 * name. "?" shows help, and more arguments are refused.
 */
package de.alvoRio.sharemarket.Commands.User;

import de.alvoRio.sharemarket.Commands.Cmd_Main;
import de.alvoRio.sharemarket.Daten.Msg;
import de.alvoRio.sharemarket.Methoden;

import org.bukkit.entity.Player;

public class Cmd_Rates {
	public static void smRates(Player p, String args[]){
		Msg msg = new Msg();
		if(args.length == 1 && args[0].equalsIgnoreCase("?"))
			if(p.hasPermission("sm.user.help")|| Cmd_Main.hasPermissionUser(p))
				msg.schreiben(p, msg.cmdHilfe_SmRates);
			else
				msg.schreiben(p, msg.allg_KeinePermission);
		else
			if(p.hasPermission("sm.user.rates") || Cmd_Main.hasPermissionUser(p)){
				if(args.length > 1)
					msg.schreiben(p, msg.getFalscheEingabe("/smrates", msg.wrong_ZuVieleArgumente));
				else
					rates(p, args);
			}else
				msg.schreiben(p, msg.allg_KeinePermission);
	}
	
	private static void rates(Player p, String args[]){
		Msg msg = new Msg();
		if(args.length == 0)
			msg.schreiben(p, msg.getCmd_SmRates(0));
		else{
			// Same lookup as in buying and selling: a number first, then the English name, then
			// the German name when the English lookup returns -1.
			int id = 0;
				try{
					id = Integer.parseInt(args[0]);
				}catch(NumberFormatException n){
					id = Methoden.parseMaterialEnglischToId(args[0]);
					if(id == -1)
						id = Methoden.parseMaterialDeutschToId(args[0]);
				}
				
			if(!Methoden.isId(id))
				msg.schreiben(p, msg.getFalscheEingabe("/smrates", msg.wrong_FalscheBlockId));
			else
				msg.schreiben(p, msg.getCmd_SmRates(id));
		}
	}
}
