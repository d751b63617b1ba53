/*
 * Handles the sell command. smSell checks for "?" help and for exactly two arguments before it
 * checks permission. sell then resolves the amount and the share, removes the shares and pays out.
 * Shares are taken from the player first, and money is paid only when that removal succeeds.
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

public class Cmd_Sell {
	public static void smSell(Player p, String args[]){
		Msg msg = new Msg();
		if(args.length == 1 && args[0].equalsIgnoreCase("?"))
			if(p.hasPermission("sm.user.help")|| Cmd_Main.hasPermissionUser(p))
				msg.schreiben(p, msg.cmdHilfe_SmSell);
			else
				msg.schreiben(p, msg.allg_KeinePermission);
		else
			if(args.length == 0)
				msg.schreiben(p, msg.getFalscheEingabe("/smsell", msg.wrong_KeineArgumente));
			else
				if(args.length > 2)
					msg.schreiben(p, msg.getFalscheEingabe("/smsell", msg.wrong_ZuVieleArgumente));
				else if(args.length < 2)
					msg.schreiben(p, msg.getFalscheEingabe("/smsell", msg.wrong_ZuWenigeArgumente));
				else
					if(p.hasPermission("sm.user.sell") || Cmd_Main.hasPermissionUser(p))
						sell(p, args);
					else
						msg.schreiben(p, msg.allg_KeinePermission);
	}
	
	/**
	 * The share (second argument) is validated before the amount (first argument).
	 */
	private static void sell(Player p, String args[]){
		Msg msg = new Msg();
		String name = p.getName();
		double preis = 0.0;
		int blockId;
		
		try{
			blockId = Integer.parseInt(args[1]);
		}catch(NumberFormatException e){
			blockId = Methoden.parseMaterialEnglischToId(args[1]);
			if(blockId == -1)
				blockId = Methoden.parseMaterialDeutschToId(args[1]);
		}		
		
		if(!Methoden.isId(blockId)){
			msg.schreiben(p, msg.getFalscheEingabe("/smsell", msg.wrong_FalscheBlockId));
			return;
		}
		
		int menge;
		
		try{
			menge = Integer.parseInt(args[0]);
		}catch(NumberFormatException n){
			msg.schreiben(p, msg.getFalscheEingabe("/smsell", msg.wrong_AnzahlKeineZahl));
			return;
		}
	
		if(menge <= 0){
			msg.schreiben(p, msg.getFalscheEingabe("/smsell", msg.wrong_AnzahlKleinerNull));
			return;
		}	
			
		// The display name is chosen the same way as when buying.
		String share = Methoden.parseIdToMaterialEnglisch(blockId);
		if(share.equalsIgnoreCase("no shares"))
			share = Methoden.parseIdToMaterialDeutsch(blockId);
		if(share.equalsIgnoreCase("keine Aktien"))
			if(Methoden.isSpracheDeutsch())
				share = "keine Aktien";
			else
				share = "no shares";

		
		// A negative amount removes shares. A false result is reported as too few shares, and
		// nothing is paid.
		if(LokaleDaten.addSpielerAktien(name, blockId, -menge, false)){
			
			ShareObject shareObj = LokaleDaten.getAllShares().get(blockId);
				
			preis = shareObj.getPreis();				
			// A stored price of 0 falls back to default_share_price.<standard name> from the
			// config. Example: a default of 1.5 and 4 shares pay 6.0.
			if(preis == 0)
				preis = SharemarketMain.plugin.getConfig().getDouble("default_share_price." + Methoden.parseIdToStandardName(blockId));
			// preis now holds the total payout, and no tax is deducted on selling.
			preis *= menge;
				
			SharemarketEconomy.addGeld(p.getName(), preis, blockId, false);
			
			msg.schreiben(p, msg.getCmd_SmSell(menge, share, preis));
			
			DecimalFormat f = new DecimalFormat("#0.00");			      
			// The logged amount is formatted to two decimals, so 6.0 is written as 6.00.
			LogFile.addLog(p.getName() + " sold " + menge + " " + Methoden.parseIdToStandardName(blockId) + " shares for " + f.format(preis) + ".", "Sell");
		}else
			msg.schreiben(p, msg.getFalscheEingabe("/smsell", msg.userWrong_ZuWenigAktien));
	}
}
