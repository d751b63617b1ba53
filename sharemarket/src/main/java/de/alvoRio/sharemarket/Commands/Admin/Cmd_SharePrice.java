/*
 * Handles the admin command that sets a share's price: after help and permission handling, exactly
 * two arguments are required, the share and then the new price. The share may be a numeric id, an
 * English material name or a German one; once the price is stored, Sign_Methoden.updateAll is
 * called.
 */
package de.alvoRio.sharemarket.Commands.Admin;

import de.alvoRio.sharemarket.Commands.Cmd_Main;
import de.alvoRio.sharemarket.Daten.LokaleDaten;
import de.alvoRio.sharemarket.Daten.Msg;
import de.alvoRio.sharemarket.Methoden;
import de.alvoRio.sharemarket.Schild.Sign_Methoden;

import org.bukkit.entity.Player;

public class Cmd_SharePrice {

	public static void smSharePrice(Player p, String[] args){
		Msg msg = new Msg();
		
		if(args.length == 1 && args[0].equalsIgnoreCase("?")){
			if(!p.hasPermission("sm.admin.help") && !Cmd_Main.hasPermissionAdmin(p)){
				msg.schreiben(p, msg.allg_KeinePermission);
				return;
			}
			msg.schreiben(p, msg.cmdHilfe_SmSharePrice);
			return;
		}
		
		if(!p.hasPermission("sm.admin.shareprice") && !Cmd_Main.hasPermissionAdmin(p)){
			msg.schreiben(p, msg.allg_KeinePermission);
			return;
		}
		
		if(args.length > 2){
			msg.schreiben(p, msg.getFalscheEingabe("/smshareprice", msg.wrong_ZuVieleArgumente));
			return;
		}
		
		if(args.length < 2){
			msg.schreiben(p, msg.getFalscheEingabe("/smshareprice", msg.wrong_ZuWenigeArgumente));
			return;
		}
		
		sharePrice(p, args);
	}
	
	private static void sharePrice(Player p, String[] args){
		Msg msg = new Msg();
		
		double neuerPreis = 0;
		
		try{
			// The price is parsed before the share, so a bad number is reported even when the
			// share is also wrong.
			neuerPreis = Double.parseDouble(args[1]);
		} catch (NumberFormatException n){
			msg.schreiben(p, msg.getFalscheEingabe("/smshareprice", msg.wrong_KeineZahl));
			return;
		}
		
		int id;
		try{
			id = Integer.parseInt(args[0]);
		} catch (NumberFormatException n){
			id = Methoden.parseMaterialEnglischToId(args[0]);
			if(id == -1) id = Methoden.parseMaterialDeutschToId(args[0]);
		}
			
		if(!Methoden.isId(id)){
			msg.schreiben(p, msg.getFalscheEingabe("/smshareprice", msg.wrong_FalscheBlockId));
			return;
		}
		
		// The display name is English first, German if English yields "no shares", and if both
		// have none the placeholder follows the server language.
		String share = Methoden.parseIdToMaterialEnglisch(id);
		if(share.equalsIgnoreCase("no shares")) share = Methoden.parseIdToMaterialDeutsch(id);
		if(share.equalsIgnoreCase("keine Aktien")){
			if(Methoden.isSpracheDeutsch() == true) share = "keine Aktien";
			else share = "no shares";
		}
		
		// The price is stored in its string form, so an input of 12 is saved as "12.0".
		LokaleDaten.setShareId(String.valueOf(neuerPreis), id, 0);
		msg.schreiben(p, msg.getCmd_SmSharePrice(share, neuerPreis));
		Sign_Methoden.updateAll();
	}
}
