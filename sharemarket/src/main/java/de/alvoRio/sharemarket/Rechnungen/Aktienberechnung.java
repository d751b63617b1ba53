package de.alvoRio.sharemarket.Rechnungen;

import de.alvoRio.sharemarket.Daten.LokaleDaten;
import de.alvoRio.sharemarket.Methoden;
import de.alvoRio.sharemarket.ShareObject;
import de.alvoRio.sharemarket.SharemarketMain;

public class Aktienberechnung {
	
	/**
	 * The new price is the trend times the current price; a trend of 0 counts as 1, and a price of
	 * 0 falls back to the configured default for this id.
	 */
	public static double getAktienNeuPreis(int id){
		double trend = 0;
		double preis = 0;
		ShareObject share_obj = LokaleDaten.getAllShares().get(id);
		preis = share_obj.getPreis();
		trend = share_obj.getTrend();
		if(trend == 0.0){
			//Wenn noch kein Trend gesetzt wurde, wird 0 ausgelesen
			trend = 1;
		}
		if(preis == 0.0){
			//In dem Fall, dass preis noch 0 ist, wird einfach der standardpreis verwendet
			preis = SharemarketMain.plugin.getConfig().getDouble("default_share_price." + Methoden.parseIdToStandardName(id));
		}
		return (trend * preis);
	}
	
	/**
	 * The holder's share is clamped to between 0.3 and 0.65 of all shares bought. Example: 10 of
	 * 100 shares at price 5 with factor 1 gives a share of 0.1, clamped to 0.3, so 0.3 * 1 * 0.1 *
	 * 50 = 1.5.
	 */
	public static double getDividende(int id, int aktienMenge){
		double aktienanteil = 0;
		int gesamtaktien = 0;
		double preis = 0;
		double faktor = SharemarketMain.plugin.getConfig().getDouble("dividend_factor");
		double dividende = 0;
		ShareObject share_obj = LokaleDaten.getAllShares().get(id);
		//Aktienpreis (wenn 0.0, dann standard nutzen aus config!)
		preis = share_obj.getPreis();
		//Anzahl der gekauften Aktien eines Blocktyps
		gesamtaktien = share_obj.getAktienzahl();
		//Pruefen ob Aktienpreis gesetzt ist
		if(preis == 0.0){
			preis = SharemarketMain.plugin.getConfig().getDouble("default_share_price." + Methoden.parseIdToStandardName(id));
		}
		//Wenn Faktor 0 ist, wird ein Faktor von 1 verwendet
		if(faktor == 0.0){
			faktor = 1;
		}
		//Ohne gekaufte Aktien gibt es keine Dividende
		if(gesamtaktien == 0){
			// Setting the factor to 0 makes the dividend 0, and the divisor of 1 avoids dividing
			// by zero.
			gesamtaktien = 1;
			faktor = 0;
		}
		//Aktienanteil des Spielers, begrenzt auf 0.3 bis 0.65
		aktienanteil = (double)aktienMenge / (double)gesamtaktien;
		if(aktienanteil < 0.3){
			aktienanteil = 0.3;
		}
		if(aktienanteil > 0.65){
			aktienanteil = 0.65;
		}
			//Anteil * Faktor * 10% des Wertes der Aktien des Spielers
			 dividende = aktienanteil * faktor * 0.1 * (preis * aktienMenge);
			 return dividende;
	}
}
