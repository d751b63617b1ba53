/*
 * Handles the buy command. smBuy answers "?" with help, then checks permission and that exactly
 * two arguments were given. buy then resolves the share, charges the taxed price through the
 * economy and credits the shares. The amount comes from the first argument. The share comes from
 * the second, given as a numeric id or as an English or German material name.
 */
package de.alvoRio.sharemarket.Commands.User;

import de.alvoRio.sharemarket.Commands.Cmd_Main;
import de.alvoRio.sharemarket.Daten.LogFile;
import de.alvoRio.sharemarket.Daten.LokaleDaten;
import de.alvoRio.sharemarket.Daten.Msg;
import de.alvoRio.sharemarket.Methoden;
import de.alvoRio.sharemarket.ShareObject;
import de.alvoRio.sharemarket.SharemarketEconomy;
import de.alvoRio.sharemarket.SharemarketMain;

import java.text.DecimalFormat;

import org.bukkit.entity.Player;

public class Cmd_Buy {
	public static void smBuy(Player p, String args[]){
		Msg msg = new Msg();
		if(args.length == 1 && args[0].equalsIgnoreCase("?")){
			if(p.hasPermission("sm.user.help") || Cmd_Main.hasPermissionUser(p)){
				msg.schreiben(p, msg.cmdHilfe_SmBuy);
			}else
				msg.schreiben(p, msg.allg_KeinePermission);
		}else{
			if(p.hasPermission("sm.user.buy") || Cmd_Main.hasPermissionUser(p)){
				if(args.length == 0)
					msg.schreiben(p, msg.getFalscheEingabe("/smbuy", msg.wrong_KeineArgumente));
				else if(args.length > 2)
					msg.schreiben(p, msg.getFalscheEingabe("/smbuy", msg.wrong_ZuVieleArgumente));
				else if(args.length < 2)
					msg.schreiben(p, msg.getFalscheEingabe("/smbuy", msg.wrong_ZuWenigeArgumente));
				else
					buy(p, args);
			}else
				msg.schreiben(p, msg.allg_KeinePermission);
		}
	}
	
	/**
	 * Validates the id before the amount, so a bad id is reported even when the amount is also
	 * wrong.
	 */
	private static void buy(Player p, String args[]){
		Msg msg = new Msg();
		double preis = 0.0;
		double insgesammtPreis = 0.0;
		String name = p.getName();
		// Read from the config as a percentage, and applied once to the whole purchase below.
		double tax = SharemarketMain.plugin.getConfig().getDouble("tax_per_share");
		String share = "";
		int blockId;
		
		// A numeric argument is taken as the id. Otherwise the English name is looked up, and a
		// result of -1 falls back to the German name.
		try{
			blockId = Integer.parseInt(args[1]);
		}catch(NumberFormatException e){
			blockId = Methoden.parseMaterialEnglischToId(args[1]);
			if(blockId == -1)
				blockId = Methoden.parseMaterialDeutschToId(args[1]);
		}		
		
		if(Methoden.isId(blockId) == false){
			msg.schreiben(p, msg.getFalscheEingabe("/smbuy", msg.wrong_FalscheBlockId));
			return;
		}
		
		int menge;
		
		try{
			menge = Integer.parseInt(args[0]);
		}catch(NumberFormatException n){
			msg.schreiben(p, msg.getFalscheEingabe("/smbuy", msg.wrong_AnzahlKeineZahl));
			return;
		}

		if(menge <= 0){
			msg.schreiben(p, msg.getFalscheEingabe("/smbuy", msg.wrong_AnzahlKleinerNull));
			return;
		}
			

		// The display name tries English first. If that yields "no shares" the German name is
		// tried, and a German "keine Aktien" is replaced by the marker in the server's language.
		share = Methoden.parseIdToMaterialEnglisch(blockId);
		if(share.equalsIgnoreCase("no shares"))
			share = Methoden.parseIdToMaterialDeutsch(blockId);
		if(share.equalsIgnoreCase("keine Aktien"))
			if(Methoden.isSpracheDeutsch())
				share = "keine Aktien";
			else
				share = "no shares";

		
		ShareObject shareObj = LokaleDaten.getAllShares().get(blockId);
		
		preis = shareObj.getPreis();
		
		// Example: 10 shares at 2.0 with a tax of 5 cost 10 * 2.0 * 1.05 = 21.0.
		insgesammtPreis = menge * preis * ((tax / 100.0) + 1.0);
		
		// Shares are credited only after the money was withdrawn; on failure removeGeld has told
		// the player about too little money, and a log entry is written.
		if(SharemarketEconomy.removeGeld(p.getName(), insgesammtPreis)){
			msg.schreiben(p, msg.getCmd_SmBuy(menge, share, insgesammtPreis));
			
			LokaleDaten.addSpielerAktien(name, blockId, menge, true);
				
			// Two decimals with at least one integer digit, so 21.0 is logged as 21.00.
			DecimalFormat f = new DecimalFormat("#0.00");			      
			LogFile.addLog(name + " bought " + menge + " " + Methoden.parseIdToStandardName(blockId) + " shares for " + f.format(insgesammtPreis) + ".", "Buy");
		}else{
			LogFile.addLog("Economy withdraw failed.", "Error");
		}
	}
}
