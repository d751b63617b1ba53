/*
 * Routes sign actions to one of five handler classes chosen by sign type: Buy, Sell, View, Trend
 * or Totalshare. An instance fixes its type once in the constructor, and create, update, click and
 * destroy then pass their arguments on to the matching handler's static method of the same name.
 * edit differs: it picks the handler from its own art argument and checks the share count first
 * for buying and selling signs.
 */
package de.alvoRio.sharemarket.Schild;

import de.alvoRio.sharemarket.Daten.Msg;
import de.alvoRio.sharemarket.Schild.Sign.Sign_Buy;
import de.alvoRio.sharemarket.Schild.Sign.Sign_Sell;
import de.alvoRio.sharemarket.Schild.Sign.Sign_TotalShare;
import de.alvoRio.sharemarket.Schild.Sign.Sign_Trend;
import de.alvoRio.sharemarket.Schild.Sign.Sign_View;

import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.block.SignChangeEvent;

public class Sign_Object {
	
	/**
	 * Holds the canonical spelling of one of the five types, or null after the no-argument
	 * constructor or an unrecognised name; the dispatch methods call equalsIgnoreCase on it, so
	 * they need a non-null value.
	 */
	private String signArt; 
	
	public Sign_Object(){
		
	}
	
	/**
	 * Matching ignores case, so "buy" or "BUY" both store "Buy"; text matching none of the names
	 * leaves signArt unset.
	 */
	public Sign_Object(String art){
		
		if (art.equalsIgnoreCase("Buy"))
			signArt = "Buy";
		if (art.equalsIgnoreCase("Sell"))
			signArt = "Sell";
		if (art.equalsIgnoreCase("View"))
			signArt = "View";
		if (art.equalsIgnoreCase("Trend"))
			signArt = "Trend";
		if (art.equalsIgnoreCase("Totalshare"))
			signArt = "Totalshare";
		
	}
	
	public void create(SignChangeEvent event, String line1, String line2, String line3, String line4, Player p, Sign s) {
		
		// The ifs are not chained with else, yet at most one fires because the five stored values
		// are distinct.
		if (signArt.equalsIgnoreCase("Buy"))
			Sign_Buy.create(event, line1, line2, line3, line4, p, s);
		if (signArt.equalsIgnoreCase("Sell"))
			Sign_Sell.create(event, line1, line2, line3, line4, p, s);
		if (signArt.equalsIgnoreCase("View"))
			Sign_View.create(event, line1, line2, line3, line4, p, s);
		if (signArt.equalsIgnoreCase("Trend"))
			Sign_Trend.create(event, line1, line2, line3, line4, p, s);
		if (signArt.equalsIgnoreCase("Totalshare"))
			Sign_TotalShare.create(event, line1, line2, line3, line4, p, s);
		
	}
	
	/**
	 * Each handler receives only the world, not a particular sign, and does its refresh from that.
	 */
	public void update(World w){
		
		if (signArt.equalsIgnoreCase("Buy"))
			Sign_Buy.update(w);
		if (signArt.equalsIgnoreCase("Sell"))
			Sign_Sell.update(w);
		if (signArt.equalsIgnoreCase("View")){
			Sign_View.update(w);
			System.out.println("test");
		}
		if (signArt.equalsIgnoreCase("Trend"))
			Sign_Trend.update(w);
		if (signArt.equalsIgnoreCase("Totalshare"))
			Sign_TotalShare.update(w);
		
	}

	public void click(Sign s, Player p) {
		
		if (signArt.equalsIgnoreCase("Buy"))
			Sign_Buy.click(s, p);
		if (signArt.equalsIgnoreCase("Sell"))
			Sign_Sell.click(s, p);
		if (signArt.equalsIgnoreCase("View"))
			Sign_View.click(s, p);
		if (signArt.equalsIgnoreCase("Trend"))
			Sign_Trend.click(s, p);
		if (signArt.equalsIgnoreCase("Totalshare"))
			Sign_TotalShare.click(s, p);
		
	}

	public void destroy(Block bSign, Player p) {
		
		Msg msg = new Msg();
		
		// If the block no longer holds sign state, no handler runs and the player is told
		// allg_KeinSchild instead.
		if((bSign.getState() instanceof org.bukkit.block.Sign)){
			if (signArt.equalsIgnoreCase("Buy"))
				Sign_Buy.destroy(bSign, p);
			if (signArt.equalsIgnoreCase("Sell"))
				Sign_Sell.destroy(bSign, p);
			if (signArt.equalsIgnoreCase("Trend"))
				Sign_Trend.destroy(bSign, p);
			if (signArt.equalsIgnoreCase("View"))
				Sign_View.destroy(bSign, p);
			if (signArt.equalsIgnoreCase("Totalshare"))
				Sign_TotalShare.destroy(bSign, p);
			
		}else{
			msg.schreiben(p, msg.allg_KeinSchild);
		}
		
		
		
	}

	/**
	 * Reads the art parameter rather than signArt, so it also works on an instance made with the
	 * no-argument constructor.
	 */
	public void edit(String art, String schildVorher, int anzahl, int id,
			Sign s, Player p) {
		
		Msg msg = new Msg();
		
		if (art.equalsIgnoreCase("Buy")){
			// Example: anzahl 0 on a Buy sign sends the wrong_AnzahlKleinerNull error naming
			// /smsignedit and Sign_Buy.edit is never called.
			if(anzahl > 0){
				Sign_Buy.edit(s, p, id, anzahl, schildVorher);
			}else{
				msg.schreiben(p, msg.getFalscheEingabe("/smsignedit" , msg.wrong_AnzahlKleinerNull));
			}
		}
		if (art.equalsIgnoreCase("Sell")){
			if(anzahl > 0){
				Sign_Sell.edit(s, p, id, anzahl, schildVorher);
			}else{
				msg.schreiben(p, msg.getFalscheEingabe("/smsignedit" , msg.wrong_AnzahlKleinerNull));
			}
		}
		// Trend, View and Totalshare signs take no amount, so 0 is passed whatever anzahl holds.
		if (art.equalsIgnoreCase("Trend"))
			Sign_Trend.edit(s, p, id, 0, schildVorher);
		if (art.equalsIgnoreCase("View"))
			Sign_View.edit(s, p, id, 0, schildVorher);
		if (art.equalsIgnoreCase("Totalshare"))
			Sign_TotalShare.edit(s, p, id, 0, schildVorher);
				
	}
	
}
