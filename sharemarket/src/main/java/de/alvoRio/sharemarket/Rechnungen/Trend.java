/*
 * Turns each share id's per-minute buying and block-breaking activity into a trend multiplier and
 * a new price. calculateTrend blends a purchase factor, a block-break factor and a random factor,
 * each read from the ShareObject in LokaleDaten. execute stores that trend in field 1 and then
 * writes the result of getAktienNeuPreis into field 0. The Vor- and Nach-Berechnung methods copy
 * or derive counters into fields 5 to 10 through setShareId.
 */
package de.alvoRio.sharemarket.Rechnungen;

import de.alvoRio.sharemarket.Daten.LokaleDaten;
import de.alvoRio.sharemarket.ShareObject;
import de.alvoRio.sharemarket.SharemarketMain;

import java.util.Random;

public class Trend {
		
		//Der Trend wird mit dem Preis multipliziert: ueber 1 steigt der Preis, unter 1 faellt er
		
		public static void setTrend(int id, double trend){
			String str_trend = String.valueOf(trend);
			LokaleDaten.setShareId(str_trend, id, 1);
		}
		
		public static double calculateTrend(int id){
				double trend = 0;
				// When nobody is online the trend is 1, so the price stays as it is.
				if(SharemarketMain.plugin.getServer().getOnlinePlayers().length != 0){
				//gewichteter Mittelwert aus Aktienkauf, Blockabbau und Zufall
				trend = fixTrend( (2*getFactorAktienKauf(id) + 3*getFactorBlockBreak(id) + getFactorRandom()) / 6 );
				return trend;
				}else{
					return 1;
				}
		}
		
		/**
		 * Values under 1 are remapped to 1/(2 - trend), so 0.95 becomes 1/1.05 ≈ 0.952. A fall of
		 * the same size as a rise is thus its exact reciprocal, and one minute up followed by one
		 * minute down returns the price to where it was.
		 */
		private static double fixTrend(double trend){
			double ergebnis = trend;
			if(trend > 1){
				ergebnis = trend;
			}
			if(trend < 1){
				ergebnis = 1/(2-trend);
			}
			return ergebnis;
			}
		
		private static double getFactorAktienKauf(int id){
			//algorythmus für preis anstieg wenn aktien gekauft oder verkauft werden
			double aktieVorLetzteMinGekauft = 0;
			double aktieLetzteMinGekauft = 0;
			ShareObject share_obj = LokaleDaten.getAllShares().get(id);
			aktieVorLetzteMinGekauft = share_obj.getGekaufteAktienVorletzteMin();
			aktieLetzteMinGekauft = share_obj.getGekaufteAktienLetzteMin();
			
			// When no shares were bought or sold last minute, the purchase factor is neutral.
			if(aktieLetzteMinGekauft == 0){
				return 1;
			}
			
			// With no amount in the minute before to compare against, only the sign counts. The
			// factor goes straight to the cap in that direction.
			if(aktieVorLetzteMinGekauft == 0){
				if(aktieLetzteMinGekauft > 0){
					return 1 + (SharemarketMain.plugin.getConfig().getDouble("tax_per_share") / 100);
				}else if(aktieLetzteMinGekauft < 0){
					return 1 - (SharemarketMain.plugin.getConfig().getDouble("tax_per_share") / 100);
				}else{
					return 1;
				}
			}
			
			// The change against the minute before, as a share of that minute's amount (for
			// purchases in both minutes the plain ratio), so more buying raises and more selling
			// lowers it. It is capped at 1 plus or minus tax_per_share percent. With a tax of 5,
			// the factor stays within 0.95 to 1.05.
			double factor = 1 + (aktieLetzteMinGekauft - aktieVorLetzteMinGekauft) / Math.abs(aktieVorLetzteMinGekauft);
			if(factor > 1 + (SharemarketMain.plugin.getConfig().getDouble("tax_per_share") / 100)){
				return 1 + (SharemarketMain.plugin.getConfig().getDouble("tax_per_share") / 100);
			}else if(factor < 1 - (SharemarketMain.plugin.getConfig().getDouble("tax_per_share") / 100)){
				return 1 - (SharemarketMain.plugin.getConfig().getDouble("tax_per_share") / 100);
			}
			return factor;
		}
		
		private static double getFactorBlockBreak(int id){
			double blockVorLetzteMinBreak = 0;
			double blockLetzteMinBreak = 0;
			
			ShareObject share_obj = LokaleDaten.getAllShares().get(id);
			blockVorLetzteMinBreak = share_obj.getAbgebautVorletzteMin();
			blockLetzteMinBreak = share_obj.getAbgebautLetzteMin();
			
			// Breaks after a minute with none give the upper cap. No breaks in either minute give
			// 1.
			if(blockVorLetzteMinBreak == 0){
				if(blockLetzteMinBreak > 0){
					return 1 + (SharemarketMain.plugin.getConfig().getDouble("tax_per_share") / 100);
				}
				else
				return 1;
			}
			
			// Takes the plain ratio of the two minutes and caps it like the purchase factor. For
			// example, with a tax_per_share of 5, 12 breaks after 10 give 1.2, which is cut to
			// 1.05; 9 after 10 give 0.9, which is raised to 0.95.
			double factor = blockLetzteMinBreak / blockVorLetzteMinBreak;
			if(factor > 1 + (SharemarketMain.plugin.getConfig().getDouble("tax_per_share") / 100)){
				return 1 + (SharemarketMain.plugin.getConfig().getDouble("tax_per_share") / 100);
			}else if(factor < 1 - (SharemarketMain.plugin.getConfig().getDouble("tax_per_share") / 100)){
				return 1 - (SharemarketMain.plugin.getConfig().getDouble("tax_per_share") / 100);
			}
			return factor;
		}
		
		private static double getFactorRandom(){
			//zufaellige preissenkungen / erhöhungen
			// 0.9875  - 1.0125 = 1.25%
			Random random = new Random();
			// nextInt(26) yields 0 to 25, so the factor lands on one of 26 steps of 0.001 from
			// 0.9875 up to 1.0125.
			double rnd = random.nextInt(26);
			double d_rnd = rnd/1000;
			double factor = 0.9875 + d_rnd;
			return factor;
		}

		/**
		 * Subtracts the last-minute total from the all-time total of broken blocks and divides by
		 * the online player count. For example, 500 and 440 with 3 players online store 20 in
		 * field 6, the same field Block_Break raises by one per counted break.
		 */
		public static void blockVorBerechnung(int id) {
			double ergebnis = 0;
			ShareObject share_obj = LokaleDaten.getAllShares().get(id);
			double blockGesamt = share_obj.getAbgebauteBlöckeGesamt();
			double blockLetzteMinGesamt = share_obj.getAbgebautLetztMinGesamt();
			ergebnis = (blockGesamt - blockLetzteMinGesamt) / SharemarketMain.plugin.getServer().getOnlinePlayers().length;
			LokaleDaten.setShareId(String.valueOf(ergebnis), id, 6);
		}
		/**
		 * Works the same way for shares: the total share count minus the last-minute total,
		 * divided per online player, goes into field 9.
		 */
		public static void aktieVorBerechnung(int id) {
			double ergebnis = 0;
			ShareObject share_obj = LokaleDaten.getAllShares().get(id);
			double aktienGesamt = share_obj.getAktienzahl();
			double aktienLetzteMinGesamt = share_obj.getGekaufteAktienLetzteMinGesamt();
			ergebnis = (aktienGesamt - aktienLetzteMinGesamt) / SharemarketMain.plugin.getServer().getOnlinePlayers().length;
			LokaleDaten.setShareId(String.valueOf(ergebnis), id, 9);
		}

		/**
		 * Copies the all-time break count into field 5 and last minute's breaks into field 7.
		 */
		public static void blockNachBerechnung(int id) {
			int blockGesamt = 0;
			double blockLetzteMinAbgebaut = 0;
			ShareObject share_obj = LokaleDaten.getAllShares().get(id);
			blockGesamt = share_obj.getAbgebauteBlöckeGesamt();
			blockLetzteMinAbgebaut = share_obj.getAbgebautLetzteMin();
			LokaleDaten.setShareId(String.valueOf(blockGesamt), id, 5);
			LokaleDaten.setShareId(String.valueOf(blockLetzteMinAbgebaut), id, 7);
		}
		/**
		 * Copies the share count into field 8 and last minute's purchases into field 10.
		 */
		public static void aktieNachBerechnung(int id) {
			int aktieGesamt = 0;
			double aktieLetzteMinGekauft = 0;
			ShareObject share_obj = LokaleDaten.getAllShares().get(id);
			aktieLetzteMinGekauft = share_obj.getGekaufteAktienLetzteMin();
			aktieGesamt = share_obj.getAktienzahl();
			LokaleDaten.setShareId(String.valueOf(aktieGesamt), id, 8);
			LokaleDaten.setShareId(String.valueOf(aktieLetzteMinGekauft), id, 10);
		}
		/**
		 * The trend is stored before the price is computed. getAktienNeuPreis multiplies the
		 * share's stored trend by its price and falls back to the configured default price when
		 * the price is 0.
		 */
		public static void execute(int id){
			setTrend(id, calculateTrend(id));
			LokaleDaten.setShareId(String.valueOf(Aktienberechnung.getAktienNeuPreis(id)), id, 0);
		}
	}
