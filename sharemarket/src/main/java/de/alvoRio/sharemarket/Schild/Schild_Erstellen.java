package de.alvoRio.sharemarket.Schild;

import de.alvoRio.sharemarket.Commands.Commands_Main;
import de.alvoRio.sharemarket.Daten.Configu;
import de.alvoRio.sharemarket.Daten.Log_File;
import de.alvoRio.sharemarket.Daten.Lokale_Daten;
import de.alvoRio.sharemarket.Daten.Msg;
import de.alvoRio.sharemarket.Methoden;

import java.text.DecimalFormat;

import org.bukkit.ChatColor;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

public class Schild_Erstellen implements Listener {
	
	@EventHandler
	public void onSignChange(SignChangeEvent event) {
		
		// The block state is read before the new text is applied, so s still holds the lines from
		// before this edit; the new lines are read from the event.
		Sign s = (org.bukkit.block.Sign) event.getBlock().getState();
		String line4 = event.getLine(3);
		String line3 = event.getLine(2);
		Player p = event.getPlayer();		
		
		// Sm BS Sign
		
		if(event.getLine(0).equalsIgnoreCase("sharemarket") && (event.getLine(1).equalsIgnoreCase("Sell") || event.getLine(1).equalsIgnoreCase("Buy") || event.getLine(1).equalsIgnoreCase("Kauf") || event.getLine(1).equalsIgnoreCase("Verkauf") && Methoden.String_nur_int(line3)) ) {
			//Permission Check
			if(!(p.hasPermission("sm.sign.build") || Commands_Main.hasPermissionSign(p))){
				// Reached when the player has neither the sm.sign.build node nor
				// Commands_Main.hasPermissionSign; the sign keeps the typed text and nothing is
				// saved.
				Msg.schreiben(p, Msg.Keine_Permission);
				return;
			}
			
			int Anzahl = 0;
			int Id;
			String Buy = event.getLine(1);
			
			// A non-numeric count aborts before any line is rewritten, so the sign stays as typed.
			try {
				Anzahl = Integer.parseInt(line3);
			}catch(NumberFormatException n) {
				Msg.schreiben(p, Msg.Schild_Anzahl_Keine_Zahl);
				return;
			}
			// ( Id )
			try {
				Id = Integer.parseInt(event.getLine(3));
			}catch(NumberFormatException n) {
				Id = Methoden.Stringtoid(line4);
			}
			if(!Methoden.checkid(Id)) {
				Msg.schreiben(p, Msg.Schild_Id_Keine_Zahl);
				return;
			}
			// ( Preis für die Anzahl der zu kaufenden Aktien )
			double preis = (Anzahl * Double.parseDouble(Lokale_Daten.share_id[Methoden.idtoarray(Id)][1]));
			// The pattern always prints two decimals and at least one integer digit, so 0.5 shows
			// as 0.50.
			DecimalFormat f = new DecimalFormat("#0.00");
			event.setLine(0, ChatColor.DARK_GREEN+"[sharemarket]");
			
			// The label follows the server language, not the word the player typed, so "Kauf 10"
			// on an English server becomes "Buy 10"; Schild_Update later deletes these words and
			// the spaces to read the count back.
			if(Buy.equalsIgnoreCase("Buy") || Buy.equalsIgnoreCase("Kauf")) {
				if(Configu.getConfig().getString("language").equalsIgnoreCase("german") || Configu.getConfig().getString("language").equalsIgnoreCase("deutsch")) {
					event.setLine(1, "Kauf "+String.valueOf(Anzahl));
				}else {
					event.setLine(1, "Buy "+String.valueOf(Anzahl));
				}
				
			}				
			if(Buy.equalsIgnoreCase("sell") || Buy.equalsIgnoreCase("verkauf")) {
				if(Configu.getConfig().getString("language").equalsIgnoreCase("german") || Configu.getConfig().getString("language").equalsIgnoreCase("deutsch")) {
					event.setLine(1, "Verkauf "+String.valueOf(Anzahl));
				}else {
					event.setLine(1, "Sell "+String.valueOf(Anzahl));
				}
			}
				
			if(Configu.getConfig().getString("language").equalsIgnoreCase("german") || Configu.getConfig().getString("language").equalsIgnoreCase("deutsch")) {
				// Schild_Update finds the share again by stripping " Aktien" or " shares" from
				// this line.
				event.setLine(2, Methoden.idtoshares(Id)+" Aktien");
			}else {
				event.setLine(2, Methoden.idtoshares(Id)+" shares");
			}
			
			if(!(Configu.getConfig().getString("language").equalsIgnoreCase("german") || Configu.getConfig().getString("language").equalsIgnoreCase("deutsch"))) {
				// Wenn Buy
				if(ChatColor.stripColor(event.getLine(1)).contains("Buy"))
					event.setLine(3, "for "+f.format(preis*(Configu.getConfig().getDouble("tax_per_share")/100+1)));
				// Wenn Sell
				if(ChatColor.stripColor(event.getLine(1)).contains("Sell"))
					event.setLine(3, "for "+f.format(preis));
			}else {
				// Wenn Kauf
				if(ChatColor.stripColor(event.getLine(1)).contains("Kauf"))
					event.setLine(3, "für "+f.format(preis*(Configu.getConfig().getDouble("tax_per_share")/100+1)));
				// Wenn Verkauf
				if(ChatColor.stripColor(event.getLine(1)).contains("Verkauf"))
					event.setLine(3, "für "+f.format(preis));
			}
			
			s.update();
			
			// A wall sign rests on the block it is attached to and any other sign on the block
			// below; that block's position and face name are stored next to the sign's own
			// coordinates.
			String Face = "";
			org.bukkit.material.Sign sign = (org.bukkit.material.Sign)s.getBlock().getState().getData();
			Block block;
			if(sign.isWallSign()) {
				BlockFace bf = sign.getAttachedFace();
				block = s.getBlock().getRelative(bf);
				Face = bf.toString();
			}else {
				block = s.getBlock().getRelative(BlockFace.DOWN);
				Face = BlockFace.DOWN.toString();
			}
			Lokale_Daten.BS_Sign_speichern(s.getBlock().getX(),s.getBlock().getY(),s.getBlock().getZ());
			Lokale_Daten.Block_speichern(block.getX(), block.getY(), block.getZ(), Face);
			
			Msg.schreiben(p, Msg.Schild_Erstellt);
			
			Log_File.Log_adden(p.getName()+" build BS-Sign at X: "+s.getX()+" Y: "+s.getY()+" Z: "+s.getZ(), "Sign");
			
			return;
			
		}
		// Sharemarket Result-Sign
		if(event.getLine(0).equalsIgnoreCase("sharemarket")) {
			
			//Permission Check
			if(!(p.hasPermission("sm.sign.build") || Commands_Main.hasPermissionSign(p))){
					Msg.schreiben(p, Msg.Keine_Permission);
					return;
				}
								
			String line2 = event.getLine(1);
			
			int Id;
			// ( Id )
			try {
				Id = Integer.parseInt(line2);
			}catch(NumberFormatException n) {
				Id = Methoden.Stringtoid(line2);
			}
			if(!Methoden.checkid(Id)) {
				Msg.schreiben(p, Msg.Schild_Id_Keine_Zahl);
				return;
			}
			
			//Trend Sign
			if(line3.equalsIgnoreCase("trend") && line4.isEmpty()) {
				// The three rows of 15 dashes are the empty chart grid. Trend_Sign_updaten
				// replaces single dashes with "0" and reads the share back from this "[sm] "
				// header.
				event.setLine(0, ChatColor.DARK_GREEN+"[sm] "+Methoden.idtoshares(Id));
				event.setLine(1, "---------------");
				event.setLine(2, "---------------");
				event.setLine(3, "---------------");
				
				s.update();
				
				// Same support-block lookup as for buy/sell signs; only the list the sign goes
				// into differs.
				String Face = "";
				org.bukkit.material.Sign sign = (org.bukkit.material.Sign)s.getBlock().getState().getData();
				Block block;
				if(sign.isWallSign()) {
					BlockFace bf = sign.getAttachedFace();
					block = s.getBlock().getRelative(bf);
					Face = bf.toString();
				}else {
					block = s.getBlock().getRelative(BlockFace.DOWN);
					Face = BlockFace.DOWN.toString();
				}
				
				Lokale_Daten.Trend_Sign_speichern(s.getBlock().getX(),s.getBlock().getY(),s.getBlock().getZ());
				Lokale_Daten.Block_speichern(block.getX(), block.getY(), block.getZ(), Face);
				Msg.schreiben(p, Msg.Schild_Erstellt);
				
				Log_File.Log_adden(p.getName()+" build Trend-Sign at X: "+s.getX()+" Y: "+s.getY()+" Z: "+s.getZ(), "Sign");
				
				return;
			}
			
			//Wenn keine zusätzliche Zeile	
			
			if(line3.isEmpty() && line4.isEmpty()) {
				
				event.setLine(0, ChatColor.DARK_GREEN+"[sharemarket]");			
				
					// Wenn sonst Deutsch eingestellt ist
					if(Configu.getConfig().getString("language").equalsIgnoreCase("german") || Configu.getConfig().getString("language").equalsIgnoreCase("deutsch")) {
						event.setLine(1, Methoden.idtoshares(Id)+" Aktien");
					}else {
					// Wenn sonst Englisch eingestellt
						event.setLine(1, Methoden.idtoshares(Id)+" shares");;
					}
				
				// ( Preis & Farbe )
				double preis = Double.parseDouble(Lokale_Daten.share_id[Methoden.idtoarray(Id)][1]);
				// Column 2 of the share's row is read as the trend factor.
				double trend = Double.parseDouble(Lokale_Daten.share_id[Methoden.idtoarray(Id)][2]);
				DecimalFormat f = new DecimalFormat("#0.00");
				
				
				if(Configu.getConfig().getString("language").equalsIgnoreCase("german") || Configu.getConfig().getString("language").equalsIgnoreCase("deutsch")) {
					event.setLine(2, "Preis: "+f.format(preis));
				}else {
					event.setLine(2, "Price: "+f.format(preis));
				}
				
				// ( Trend )
				// -----------------------
				char pfeil_hoch = '↗';
				// The checks below compare the trend with 1: above gets a dark green up arrow,
				// below a dark red down arrow, exactly 1 a gold right arrow. For example, 1.0234
				// shows "Trend: 1.023" followed by the green arrow.
				char pfeil_runter = '↘';
				char pfeil_rechts = '→';
					
					// Formatieren
					DecimalFormat df = new DecimalFormat("#0.000");
				
					// Aktuellen Trend laden
					double trend2 = Double.parseDouble(Lokale_Daten.share_id[Methoden.idtoarray(Id)][2]);
				
					// Wenn Trend > 1 dann grün
					if(trend2 > 1)
						event.setLine(3, "Trend: "+df.format(trend)+ChatColor.DARK_GREEN+pfeil_hoch);
				
					
				
					// Wenn Trend < 1 dann rot
					if(trend2 < 1)
						event.setLine(3, "Trend: "+df.format(trend)+ChatColor.DARK_RED+pfeil_runter);
				
					// Wenn Trend = 1 dann gelb
					if(trend2 == 1)
						event.setLine(3, "Trend: "+df.format(trend)+ChatColor.GOLD+pfeil_rechts);
				// ------------------------
				
				s.update();
				
				String Face = "";
				org.bukkit.material.Sign sign = (org.bukkit.material.Sign)s.getBlock().getState().getData();
				Block block;
				if(sign.isWallSign()) {
					BlockFace bf = sign.getAttachedFace();
					block = s.getBlock().getRelative(bf);
					Face = bf.toString();
				}else {
					block = s.getBlock().getRelative(BlockFace.DOWN);
					Face = BlockFace.DOWN.toString();
				}
				
				// The support block is saved as for the other kinds, but the sign coordinates go
				// to the view list.
				Lokale_Daten.View_Sign_speichern(s.getBlock().getX(),s.getBlock().getY(),s.getBlock().getZ());
				Lokale_Daten.Block_speichern(block.getX(), block.getY(), block.getZ(), Face);
				Msg.schreiben(p, Msg.Schild_Erstellt);
				
				Log_File.Log_adden(p.getName()+" build View-Sign at X: "+s.getX()+" Y: "+s.getY()+" Z: "+s.getZ(), "Sign");
				
				return;
			}
			
			
			
		}
		
		// Any "sharemarket" sign that fits no layout makes the player run "sm sign".
		if(event.getLine(0).equalsIgnoreCase("sharemarket"))
			p.performCommand("sm sign");
		
		
		
	}
	
}
