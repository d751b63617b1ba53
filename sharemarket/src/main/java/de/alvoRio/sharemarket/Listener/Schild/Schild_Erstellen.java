/*
 * Turns a sign whose first line is "sharemarket" or "sm" into a plugin sign when the sign's text
 * changes. The second line picks the sign kind, the third names the block id, and the fourth gives
 * an amount. Valid input produces a Sign_Objects at the block's coordinates and world, and its
 * create method handles the rest; bad input gets a message instead.
 */
package de.alvoRio.sharemarket.Listener.Schild;

import de.alvoRio.sharemarket.Daten.Msg;
import de.alvoRio.sharemarket.Methoden;
import de.alvoRio.sharemarket.Schild.Sign_Methoden;
import de.alvoRio.sharemarket.Schild.Sign_Objects;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

public class Schild_Erstellen implements Listener{
	
	
		@EventHandler
		public void onSignChange(SignChangeEvent event){
			Msg msg = new Msg();
			String zeile1 = event.getLine(0);
			String zeile2 = event.getLine(1);
			String zeile3 = event.getLine(2);
			String zeile4 = event.getLine(3);
			Player p = event.getPlayer();
			int art = Sign_Methoden.getArtOfSign(zeile2);
			int id;
			int anzahl;
			if(zeile1.equalsIgnoreCase("sharemarket")|| zeile1.equalsIgnoreCase("sm")){		
				// A non-integer amount is an error only for sign kinds 1 and 2. Every other kind
				// continues with an amount of 0.
				if(Methoden.isStringNurInt(zeile4)==false){
					if(art == 1){
						msg.schreiben(p, msg.schild_AnzahlKeineZahl);
						return;
					}
					if(art == 2){
						msg.schreiben(p, msg.schild_AnzahlKeineZahl);
						return;
					}
					anzahl = 0;
				}else{
					anzahl = Integer.parseInt(zeile4);
				}
				//Einzeilige Angabe, also prüfen, ob nur "sharemarket"/"sm" drin steht
				if((zeile1.equalsIgnoreCase("sharemarket") || zeile1.equalsIgnoreCase("sm")) && "".equals(zeile2) && "".equals(zeile3) && "".equals(zeile4)){
					// A sign with only the header opens the sign help command. The method then
					// carries on, because the kind check below still runs.
					p.performCommand("sm sign");
				}
				if(art != -1){
					id = Methoden.getIdFromString(zeile3);
					// Id 0 steht für alle Aktien, nur bei View- und Totalshare-Schildern
					boolean alle = (art == 3 || art == 5) && (zeile3.equalsIgnoreCase("all") || zeile3.equalsIgnoreCase("alle"));
					if(alle) id = 0;
						// The sign object takes the block position, kind, id, amount and world
						// name. The event goes to create so the sign's lines can be used there.
						if(Methoden.isId(id) || alle){
							//Objekt erstellen
							Sign_Objects sign_Obj = new Sign_Objects(
									event.getBlock().getX(),
									event.getBlock().getY(),
									event.getBlock().getZ(),
									art,
									id,
									anzahl,
									event.getBlock().getWorld().getName());
							sign_Obj.create(event, p);
						}else{
							msg.schreiben(p, msg.allg_FalscheBlockId);
							return;
						}
				}
			}
		}
}
