/*
 * Serializable record of one placed sign: its block coordinates, world name, type code, share id
 * and an amount. The create, click, destroy and edit methods route to the handler class for the
 * type code (1 Sign_Buy, 2 Sign_Sell, 3 Sign_View, 4 Sign_Trend, 5 Sign_TotalShare), and any other
 * code does nothing. Fields are set only by the constructor and have no setters.
 */
package de.alvoRio.sharemarket.Schild;

import de.alvoRio.sharemarket.Daten.Msg;
import de.alvoRio.sharemarket.Schild.Sign.Sign_Buy;
import de.alvoRio.sharemarket.Schild.Sign.Sign_Sell;
import de.alvoRio.sharemarket.Schild.Sign.Sign_TotalShare;
import de.alvoRio.sharemarket.Schild.Sign.Sign_Trend;
import de.alvoRio.sharemarket.Schild.Sign.Sign_View;

import java.io.Serializable;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.block.SignChangeEvent;

public class Sign_Objects implements Serializable{

	/**
	 * Changing this value makes objects serialized before the change unreadable by Java
	 * serialization.
	 */
	private static final long serialVersionUID = 954756806758647532L;
	
	private int x;
	private int y;
	private int z;
	
	private int artDesSchilds;
	private int id;
	/**
	 * Amount used by buy and sell signs; edit passes 0 for the other types.
	 */
	private int anzahl;
	private String worldName;
	
	/**
	 * Leaves every number 0 and worldName null.
	 */
	public Sign_Objects(){
		
	}
	
	public Sign_Objects(int x, int y, int z, int artDesSchilds, int id, int anzahl, String worldName){
		this.x = x;
		this.y = y;
		this.z = z;
		this.artDesSchilds = artDesSchilds;
		this.id = id;
		this.anzahl = anzahl;
		this.worldName = worldName;
	}
	
	
	public void create(SignChangeEvent event, Player p){
		if(artDesSchilds == 1) Sign_Buy.create(event, p, this);
		if(artDesSchilds == 2) Sign_Sell.create(event, p, this);
		if(artDesSchilds == 3) Sign_View.create(event, p, this);
		if(artDesSchilds == 4) Sign_Trend.create(event, p, this);
		if(artDesSchilds == 5) Sign_TotalShare.create(event, p, this);
	}
	
	public void click(Sign s, Player p){
		if(artDesSchilds == 1) Sign_Buy.click(s, p);
		if(artDesSchilds == 2) Sign_Sell.click(s, p);
		if(artDesSchilds == 3) Sign_View.click(s, p);
		if(artDesSchilds == 4) Sign_Trend.click(s, p);
		if(artDesSchilds == 5) Sign_TotalShare.click(s, p);
	}

	
	public void destroy(Block bSign, Player p){
		Msg msg = new Msg();
		
		// If the block is no longer a sign, only its entry is removed and the player is told so;
		// p may be null when called from removeAllWrongIdSigns.
		if(bSign.getState() instanceof Sign){
			if(artDesSchilds == 1) Sign_Buy.destroy(bSign, p);
			if(artDesSchilds == 2) Sign_Sell.destroy(bSign, p);
			if(artDesSchilds == 3) Sign_View.destroy(bSign, p);
			if(artDesSchilds == 4) Sign_Trend.destroy(bSign, p);
			if(artDesSchilds == 5) Sign_TotalShare.destroy(bSign, p);
		}
		else{
			// The entry is removed by this object's stored coordinates.
			Sign_ObjectMaps.removeSign(x, y, z, worldName);
			if(p != null) msg.schreiben(p, msg.allg_KeinSchild);
		}
		
	}
	
	/**
	 * The new type is chosen by the art parameter; schildVorher is the sign's old type.
	 */
	public void edit(int art, int schildVorher, int anzahl, int id, Sign s, Player p){
		Msg msg = new Msg();
		
		// Buy and sell need a positive amount, e.g. art 1 with anzahl 0 only sends the
		// wrong-amount message for /smsignedit and changes nothing.
		if(art == 1){
			if(anzahl > 0) Sign_Buy.edit(s, p, id, anzahl, schildVorher);
			else	msg.schreiben(p, msg.getFalscheEingabe("/smsignedit", msg.wrong_AnzahlKleinerNull));
		}
		
		if(art == 2){
			if(anzahl > 0) Sign_Sell.edit(s, p, id, anzahl, schildVorher);
			else	msg.schreiben(p, msg.getFalscheEingabe("/smsignedit", msg.wrong_AnzahlKleinerNull));
		}
		
		// Trend, view and totalshare take no amount, so 0 is passed; an art outside 1 to 5 matches
		// no branch and does nothing.
		if(art == 4) Sign_Trend.edit(s, p, id, 0, schildVorher);
		if(art == 3) Sign_View.edit(s, p, id, 0, schildVorher);
		if(art == 5) Sign_TotalShare.edit(s, p, id, 0, schildVorher);
		
	}
	
	
	
	
	
	
	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}

	public int getArtDesSchilds() {
		return artDesSchilds;
	}

	public int getId() {
		return id;
	}

	public int getAnzahl() {
		return anzahl;
	}
	
	public String getWorldName(){
		return worldName;
	}
}
