package de.alvoRio.sharemarket.Rechnungen;

import de.alvoRio.sharemarket.Daten.LokaleDaten;
import de.alvoRio.sharemarket.ShareObject;
import de.alvoRio.sharemarket.SharemarketEconomy;
import de.alvoRio.sharemarket.SharemarketMain;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class Dividende {
	
	public static void ausgabeDividende(){
		//Fuer jeden Shareblock werden die dividenden berechnet und dann auch dementsprechend ausgegeben
		HashMap<Integer, ShareObject> shares = LokaleDaten.getAllShares();
		Set<Integer> idSet = shares.keySet();
		//Dividenden an alle online Spieler auszahlen
		ausgabe();
		
		//Dividende pro Aktie fuer jede id speichern
		Iterator<Integer> i = idSet.iterator();
		while(i.hasNext()){
			int id = i.next();
			LokaleDaten.setShareId(String.valueOf(Aktienberechnung.getDividende(id, 1)), id, 3);
		}
	}
	
	private static void ausgabe(){
		
		double geldMenge = 0;
		int aktienMenge = 0;
		HashMap<String, HashMap<Integer, Integer>> player = LokaleDaten.getHashMapPlayer();
		Set<String> playerSet = player.keySet();
		
		Iterator<String> i = playerSet.iterator();
		while(i.hasNext()){
			String playerName = i.next();
			// Only players who are online are paid; offline holdings get nothing this round, and a
			// player who never bought (no map yet) has nothing to be paid for.
			if(SharemarketMain.plugin.getServer().getPlayer(playerName) != null && player.get(playerName) != null){
				Set<Integer> playerAktienSet = player.get(playerName).keySet();
				Iterator<Integer> iAktien = playerAktienSet.iterator();
				while(iAktien.hasNext()){
					int id = iAktien.next();
					HashMap<Integer, Integer> spezifischerPlayer = player.get(playerName);
					// Unboxing the value would throw if an id key mapped to null.
					aktienMenge = spezifischerPlayer.get(id);
					geldMenge = Aktienberechnung.getDividende(id,aktienMenge);
					SharemarketEconomy.addGeld(playerName, geldMenge, id, true);
				}
			}
		}
	}
}
