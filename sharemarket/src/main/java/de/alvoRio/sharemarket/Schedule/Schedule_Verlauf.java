/*
 * Timer task that recomputes trend data for every share id and then refreshes every trend sign
 * (type 4) in all worlds. The whole run is skipped while no player is online, so no trend steps
 * happen on an empty server.
 */
package de.alvoRio.sharemarket.Schedule;

import de.alvoRio.sharemarket.Daten.LokaleDaten;
import de.alvoRio.sharemarket.Methoden;
import de.alvoRio.sharemarket.Rechnungen.Trend;
import de.alvoRio.sharemarket.Schild.Sign_Methoden;

import java.util.Iterator;
import java.util.Set;
import java.util.TimerTask;

public class Schedule_Verlauf extends TimerTask{
	
	
	public void run(){
		
		//Nur berechnen, wenn Spieler online sind
		if(Methoden.getOnlinePlayers().length == 0) return;
		
		Set<Integer> idSet = LokaleDaten.getAllShares().keySet();
		Iterator<Integer> i = idSet.iterator();
		int id;
		
		while(i.hasNext()){
			// For each id the pre-calculation steps run before Trend.execute and the
			// post-calculation steps after it, matching the order the comments below describe.
			id = i.next();
			
			//Alte Berechnungen
			Trend.blockVorBerechnung(id);
			Trend.aktieVorBerechnung(id);
			
			//Neue Berechnungen
			Trend.execute(id);
			
			//Alte Berechnungen anpassen
			Trend.blockNachBerechnung(id);
			Trend.aktieNachBerechnung(id);
		}
		
		//Verlaufsgrafik Schilder anpassen
		Sign_Methoden.updateSign(4);
	}

}
