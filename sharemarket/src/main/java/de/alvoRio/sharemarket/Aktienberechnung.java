/*
 * Computes a share's current price and the dividend on a holding from arrays loaded by Laden and
 * from the plugin config. Each call reloads all data, so initialisieren must have set the plugin
 * first.
 */
package de.alvoRio.sharemarket;

import de.alvoRio.sharemarket.Daten.Laden;

public class Aktienberechnung {

	public static Sharemarket_Main plugin;

	public static void initialisieren(Sharemarket_Main eplugin) {
		plugin = eplugin;
	}

	public static double aktienbrechnung(int blockid) {
		Laden.allesladen();
		double neuPreis = 0;
		double trend = 0;
		double faktor = 0;
		double preis = 0;
		trend = Laden.abgebauttrend[plugin.idtoarray(blockid)];
		faktor = plugin.getConfig().getDouble("share_faktor");
		preis = Laden.kostenaktie[plugin.idtoarray(blockid)];

		// A zero trend or factor counts as 1 and leaves the price unchanged, and a zero stored
		// price falls back to the configured default; e.g. trend 1.2, price 50, factor 1 gives 60.
		if (trend == 0)
			trend = 1;
		if (faktor == 0)
			faktor = 1;
		if (preis == 0)
			preis = plugin.getConfig().getDouble("default_share_price." + blockid);

		neuPreis = trend * preis * faktor;

		return neuPreis;
	}

	public static double dividendenberechnung(int blockid, int aktienmenge) {
		Laden.allesladen();
		double aktiendividende = 0;

		double gesamtaktien = Laden.gesammtaktie[plugin.idtoarray(blockid)];
		double trend = Laden.abgebauttrend[plugin.idtoarray(blockid)];
		double preis = Laden.kostenaktie[plugin.idtoarray(blockid)];
		double faktor = plugin.getConfig().getDouble("dividend_factor");
		double dividende = 0;

		if (preis == 0) {
			preis = plugin.getConfig().getDouble("default_share_price." + blockid);
		}
		// With no shares issued, the factor becomes 0, so the dividend is 0, and the divisor 1
		// avoids dividing by zero.
		if (gesamtaktien == 0) {
			gesamtaktien = 1;
			faktor = 0;
		}
		// A trend at or below 0.9 becomes 0.91 and keeps a small positive multiplier; e.g. price
		// 100, factor 0.5, 10 shares, trend 1.1 give 1.0 per share.
		if (trend <= 0.9)
			trend = 0.91;

		aktiendividende = preis * faktor * (1.0 / gesamtaktien) * (trend - 0.9);
		dividende = aktiendividende * aktienmenge;
		return dividende;
	}
}
