/*
 * Builds the plugin's player-facing chat texts in German or English, choosing the language with
 * Methoden.isSpracheDeutsch() each time a text is built. The constructor first picks the currency
 * label and then fills the fixed-text fields once through the private set methods, so later
 * changes to language, config values or the share list only show up in a newly constructed Msg.
 * The getters that take arguments build their string on every call from those arguments and from
 * the live share map in LokaleDaten, store it in the matching private field and return it.
 * schreiben delivers any of these texts to a player with a "[sm]" prefix.
 */
package de.alvoRio.sharemarket.Daten;

import de.alvoRio.sharemarket.Methoden;
import de.alvoRio.sharemarket.Schild.Sign.Sign_TotalShare;
import de.alvoRio.sharemarket.ShareObject;
import de.alvoRio.sharemarket.SharemarketMain;
import de.alvoRio.sharemarket.Vault;

import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/**
 * Callers read the public String fields directly; these are filled once by the constructor. Each
 * private field is written by its getter on every call and returned right away.
 */
public class Msg {
	//Variablen
	public String currency;

	/**
	 * General texts, filled by setAllgemein in the constructor's language.
	 */
	public String allg_Konsole;
	public String allg_KeinePermission;
	public String allg_CantPerform;
	public String allg_OutdatedVersion;
	public String allg_DataSaved;
	public String allg_KeinSchild;
	public String allg_AktieNichtVorhanden;
	public String allg_FalscheBlockId;
	/**
	 * Rewritten by getAllgDividende on every call; only holds the last dividend text built.
	 */
	private String allg_Dividende;
	
	/**
	 * Main help overview (0) and the six command-list pages, filled by setHilfeSeite.
	 */
	public String hilfe0_Hilfeseite;
	public String hilfe1_Seite1Von6;
	public String hilfe2_Seite2Von6;
	public String hilfe3_Seite3Von6;
	public String hilfe4_Seite4Von6;
	public String hilfe5_Seite5Von6;
	public String hilfe6_Seite6Von6;
	/**
	 * Sign help overview (0) and its four pages, filled by setHilfeSchilder.
	 */
	public String hilfeS0_Hilfeseite;
	public String hilfeS1_Seite1Von4;
	public String hilfeS2_Seite2Von4;
	public String hilfeS3_Seite3Von4;
	public String hilfeS4_Seite4Von4;
	
	/**
	 * Per-command help blocks built by setHilfe through CmdHilfe_Formatierung: command,
	 * explanation and permission node, each on its own line.
	 */
	public String cmdHilfe_SmGive;
	public String cmdHilfe_SmReload;
	public String cmdHilfe_SmSave;
	public String cmdHilfe_SmSharePrice;
	public String cmdHilfe_SmTake;
	public String cmdHilfe_SmWhoIs;
	public String cmdHilfe_SmSignDestroy;
	public String cmdHilfe_SmSignEdit;
	public String cmdHilfe_SmSignUpdate;
	public String cmdHilfe_SmBuy;
	public String cmdHilfe_SmMyShares;
	public String cmdHilfe_SmRates;
	public String cmdHilfe_SmSell;
	public String cmdHilfe_SmShares;
	public String cmdHilfe_Sm;
	public String cmdHilfe_SmTax;
	public String cmdHilfe_SmDividend;
	public String cmdHilfe_SmIntroduction;
	public String cmdHilfe_SmAddShare;
	public String cmdHilfe_SmRemoveShare;

	/**
	 * Fixed confirmation texts from setBefehle; cmd_SmTax holds the tax percentage read from the
	 * config at construction time.
	 */
	public String cmd_SmReload;
	public String cmd_SmSave;
	public String cmd_SmSignDestroy;
	public String cmd_SmSignEdit;
	public String cmd_SmSignUpdate;
	public String cmd_SmDividend;
	public String cmd_SmTax;
	public String cmd_SmMyShares;
	public String cmd_SmAddShare;
	public String cmd_SmRemoveShare;

	/**
	 * Header plus one "id: name" line per share, built by setCmd_SmShares from the shares present
	 * when this Msg was constructed.
	 */
	public String cmd_SmShares;
	/**
	 * Private caches that their getters overwrite and return, so a value read later reflects the
	 * most recent call.
	 */
	private String cmd_SmRates;
	private String cmd_SmWhoIs;
	public String cmd_SmMySharesTotal;
	private String cmd_SmSell;
	private String cmd_SmBuy;
	private String cmd_SmGive;
	private String cmd_SmTake;
	private String cmd_SmSharePrice;
	
	/**
	 * Texts for the player who gains or loses shares through an admin give or take, as opposed to
	 * the admin's own confirmation.
	 */
	private String cmd_SmGiveUser;
	private String cmd_SmTakeUser;
	
	/**
	 * Both start with a line break and six spaces, so they can be appended to another text and
	 * appear as an indented second line.
	 */
	public String userWrong_ZuWenigAktien;
	public String userWrong_ZuWenigGeld;
	
	/**
	 * Stand-alone texts without a leading line break, unlike the userWrong_ variants.
	 */
	public String user_NieAktien;
	public String user_KeineAktien;
	public String user_ZuWenigGeld;
	public String user_ZuWenigAktien;
	
	/**
	 * Filled only by their getters, because each one needs the player name and share name.
	 */
	private String adminWrong_ZuWenigAktien;
	private String adminWrong_FalscherSpieler;
	private String adminWrong_KeineAktien;
	
	/**
	 * Texts for sign creation, filled by setSchild.
	 */
	public String schild_KeineAnzahlEingeben;
	public String schild_AnzahlEingeben;
	public String schild_AnzahlKeineZahl;
	public String schild_Erstellt;

	/**
	 * Each starts with a line break and indent, matching the fehler argument of getFalscheEingabe,
	 * which appends it straight after "for help" with no separator.
	 */
	public String wrong_ZuVieleArgumente;
	public String wrong_KeineZahl;
	public String wrong_KeineArgumente;
	public String wrong_AnzahlKleinerNull;
	public String wrong_AnzahlGleichNull;
	public String wrong_ZuWenigeArgumente;
	public String wrong_AnzahlKeineZahl;
	public String wrong_FalscheBlockId;
	
	// Konstruktor
	public Msg(){
		//Currency
		if(Vault.economy.currencyNamePlural().isEmpty()) currency = SharemarketMain.plugin.getConfig().getString("currency_symbol");
		else currency = Vault.economy.currencyNamePlural();
		
		// Runs after currency is assigned because setUser puts currency into its texts. The order
		// of the calls after that does not matter: each one writes its own fields.
		setHilfe();
		setUser();
		setHilfeSeite();
		setAllgemein();
		setFalscheEingabe();
		setSchild();
		// setBefehle reads tax_per_share from the config now, so the tax text keeps this value
		// until a new Msg is built.
		setBefehle();
		setHilfeSchilder();
		// Reads LokaleDaten.getAllShares() during construction, so the share map must already be
		// loaded. Shares added or removed later are not listed until Msg is rebuilt.
		setCmd_SmShares();
	}//public Msg
	

	/**
	 * Sends nothing when the player is offline. Otherwise the text goes out as a dark green "[sm]
	 * " followed by the message in white; colours inside msg can override the white.
	 */
	public void schreiben(Player p, String msg){
		if(p.isOnline()) p.sendMessage(ChatColor.DARK_GREEN + "[sm] " + ChatColor.WHITE + msg );
	}
	
	/**
	 * Builds rates text. An id of 0 means every share, each on one line; any other id gives a
	 * single share, which must be a key of the share map because the looked-up object is used
	 * directly. Prices and profit use two decimals, trend three: preis 12.5 shows as "12.50" and
	 * trend 0.1234 as "0.123".
	 */
	public String getCmd_SmRates(int id){
		DecimalFormat f = new DecimalFormat("#0.00");
		DecimalFormat t = new DecimalFormat("#0.000");
		String help = "";
		// The key set determines the order of the listing. Each share is fetched again from the
		// map by its key inside the loop.
		Set<Integer> idSet = LokaleDaten.getAllShares().keySet();
		
		// id 0 is the "all shares" selector, not a share id.
		if (id == 0) {
			Iterator<Integer> i = idSet.iterator();
			while (i.hasNext()) {
				// Reuses the parameter id as the loop variable. The id passed in is no longer
				// needed once the all-shares branch is chosen.
				id = i.next();
				ShareObject shareObj = LokaleDaten.getAllShares().get(id);
				double preis = shareObj.getPreis();
				double trend = shareObj.getTrend();
				double dividend = shareObj.getDividende();
				
				if(Methoden.isSpracheDeutsch()){
					// Each entry ends with a line break plus six spaces so the next entry lines up
					// under the indent. The finished list therefore ends with that indent as well.
					help = help + ChatColor.GOLD + Methoden.parseIdToMaterialDeutsch(id) + ": " + ChatColor.WHITE + "Kauf: " + f.format(preis) + " Trend: " + t.format(trend) + " Profit: " + f.format(dividend) + "\n      ";
				} else {
					help = help + ChatColor.GOLD + Methoden.parseIdToMaterialEnglisch(id) + ": " + ChatColor.WHITE + "Buy: " + f.format(preis) + " Trend: " + t.format(trend) + " Profit: " + f.format(dividend) + "\n      ";
				}
			}
		} else {
			// With SQL enabled, a single share gets the same one-line format as the list. Without
			// SQL it gets the detailed block with buy and sell prices and the total share count.
			if (SharemarketMain.plugin.isSQLVorhanden){
				ShareObject shareObj = LokaleDaten.getAllShares().get(id);
				double preis = shareObj.getPreis();
				double trend = shareObj.getTrend();
				double dividend = shareObj.getDividende();
				
				if(Methoden.isSpracheDeutsch()){
					help = help + ChatColor.GOLD + Methoden.parseIdToMaterialDeutsch(id) + ": " + ChatColor.WHITE + "Kauf: " + f.format(preis) + " Trend: " + t.format(trend) + " Profit: " + f.format(dividend) + "\n      ";
				} else {
					help = help + ChatColor.GOLD + Methoden.parseIdToMaterialEnglisch(id) + ": " + ChatColor.WHITE + "Buy: " + f.format(preis) + " Trend: " + t.format(trend) + " Profit: " + f.format(dividend) + "\n      ";
				}
			} else {
				ShareObject shareObj = LokaleDaten.getAllShares().get(id);
				double preis = shareObj.getPreis();
				double trend = shareObj.getTrend();
				double dividend = shareObj.getDividende();
				int aktienzahl = shareObj.getAktienzahl();
				
				if(Methoden.isSpracheDeutsch()){
					// The buy price adds tax to preis: preis * (tax_per_share / 100 + 1). With
					// preis 10 and tax 5 this is 10 * 1.05 = 10.50. The sell line shows preis with
					// no tax. The tax is read from the config on each call, unlike cmd_SmTax.
					help = ChatColor.GOLD + Methoden.parseIdToMaterialDeutsch(id) + ":" +
							"\n      " + ChatColor.GOLD + "Kauf: " + ChatColor.WHITE + f.format(preis*(SharemarketMain.plugin.getConfig().getDouble("tax_per_share")/100+1)) + " " + currency +
							"\n      " + ChatColor.GOLD + "Verkauf: " + ChatColor.WHITE + f.format(preis) + " " + currency +
							"\n      " + ChatColor.GOLD + "Trend: " + ChatColor.WHITE + t.format(trend) + 
							"\n      " + ChatColor.GOLD + "Gesamte Aktienzahl: " + ChatColor.WHITE + aktienzahl + 
							"\n      " + ChatColor.GOLD + "Profit: " + ChatColor.WHITE + f.format(dividend);
				} else {
					// English counterpart of the detailed block, using the same formula: preis 8
					// with tax 25 gives 8 * 1.25 = 10.00 as the buy price.
					help = ChatColor.GOLD + Methoden.parseIdToMaterialEnglisch(id) + ":" +
							"\n      " + ChatColor.GOLD + "Buy: " + ChatColor.WHITE + f.format(preis*(SharemarketMain.plugin.getConfig().getDouble("tax_per_share")/100+1)) +  " " + currency +
							"\n      " + ChatColor.GOLD + "Sell: " + ChatColor.WHITE + f.format(preis) + " " + currency +
							"\n      " + ChatColor.GOLD + "Trend: " + ChatColor.WHITE + t.format(trend) + 
							"\n      " + ChatColor.GOLD + "Total shares: " + ChatColor.WHITE + aktienzahl + 
							"\n      " + ChatColor.GOLD + "Profit: " + ChatColor.WHITE + f.format(dividend);
				}
			}
		}
		
		// The result is cached in cmd_SmRates before being returned, so the field holds the text
		// from the latest call.
		cmd_SmRates = help;
		return cmd_SmRates;
	}
	
	/**
	 * Returns page seite of the four-page introduction in the current language. Each page starts
	 * with a gold page header followed by white lines indented by six spaces.
	 */
	public String getCmd_SmIntroduction(int seite){
		if(Methoden.isSpracheDeutsch()){
			if(seite == 1){
				return ChatColor.GOLD + "Seite 1 von 4" + ChatColor.WHITE + 
						"\n      sharemarket (sm) ist ein Aktienplugin." +
						"\n      Du kannst Aktien kaufen/ verkaufen und bekommst"
						+ "\n      wie ein Aktion\u00e4r Geld f\u00fcr diese." +
						"\n      Werde durch geschicktes Handeln zum Spekulanten." +
						"\n      F\u00fcr die n\u00e4chsten Seiten: /smintroduction 2-4";
			} else if(seite == 2){
				return ChatColor.GOLD + "Seite 2 von 4" + ChatColor.WHITE + 
						"\n      Der Grundbefehl: /smbuy <Aktie> <Menge>" +
						"\n      Kaufe mit diesem Befehl deine ersten Aktien!" +
						"\n      Alle Arten von Aktien siehst du mit /smshares." +
						"\n      Bedenke, dass du die Aktien nur gegen Geld bekommst";
			} else if(seite == 3){
				return ChatColor.GOLD + "Seite 3 von 4" + ChatColor.WHITE + 
						"\n      Befehl: /smsell <Aktie> <Menge>" +
						"\n      Verkaufe mit diesem Befehl deine Aktien." +
						"\n      Du bekommst im Gegenzug den aktuellen Wert deiner" +
						"\n      Aktien zur\u00fcck auf dein Konto.";
			} else if(seite == 4){
				return ChatColor.GOLD + "Seite 4 von 4" + ChatColor.WHITE + 
						"\n      Ein Rechtsklick auf sm-Schilder lohnt sich!" +
						"\n      Sehe mit /smmyshares deine Aktien ein." +
						"\n      Alle weiteren Befehle siehst du unter /sm" +
						"\n      Du bist bereit f\u00fcr deine Karriere!";
			}
		} else {
			if(seite == 1){
				return ChatColor.GOLD + "side 1 of 4" + ChatColor.WHITE + 
						"\n      sharemarket (sm) is a shareplugin." +
						"\n      You can buy/ sell shares and get"
						+ "\n      money for them like a broker" +					
						"\n      Become the best broker though good trading!" +
						"\n      For next sides: /smintroduction 2-4";
			} else if(seite == 2){
				return ChatColor.GOLD + "side 2 of 4" + ChatColor.WHITE +
						"\n      main command: /smbuy <share> <amount>" +
						"\n      Buy your first shares with this command!" +
						"\n      You can see all different kind of shares: /smshares" +
						"\n      You can only get shares for money.";
			} else if(seite == 3){
				return ChatColor.GOLD + "side 3 of 4" + ChatColor.WHITE + 
						"\n      command: /smsell <share> <amount>" +
						"\n      Sell your shares with this command." +
						"\n      You get the money for the actuall share-price";
			} else if(seite == 4){
				return ChatColor.GOLD + "side 4 of 4" + ChatColor.WHITE +
						"\n      You are ready for your career!" +
						"\n      Show your shares with /smmyshares." +
						"\n      All other commands are shown at: /sm" +
						"\n      Have fun and good sharepriceses!";
			}
		}
		
		// Reached for any page number outside 1 to 4, such as 0, negative numbers or 5, and for
		// those returns an empty string rather than an error text.
		return "";
	}
	
	/**
	 * preis is printed exactly as passed, rounded to two decimals (31.5 shows as "31.50"),
	 * followed by the currency label. menge and aktienName are inserted unchanged.
	 */
	public String getCmd_SmBuy(int menge, String aktienName, double preis) {
		DecimalFormat f = new DecimalFormat("#0.00");
		if(Methoden.isSpracheDeutsch()){
			cmd_SmBuy = ChatColor.WHITE + "Du hast " + ChatColor.GOLD + menge + " " + ChatColor.GOLD + aktienName + ChatColor.WHITE + " Aktie(n) für " + ChatColor.GOLD + f.format(preis) + " " + currency + ChatColor.WHITE + " gekauft." ;
		} else {
			cmd_SmBuy = ChatColor.WHITE + "You buy " + ChatColor.GOLD + menge + " " + ChatColor.GOLD + aktienName + ChatColor.WHITE + " share(s) for " + ChatColor.GOLD + f.format(preis) + " " + currency + ".";
		}
		
		return cmd_SmBuy;
	}

	/**
	 * Same layout as getCmd_SmBuy, with the sale verb; preis is formatted to two decimals as
	 * given.
	 */
	public String getCmd_SmSell(int menge, String aktienName, double preis) {
		DecimalFormat f = new DecimalFormat("#0.00");
		if(Methoden.isSpracheDeutsch()){
			cmd_SmSell = ChatColor.WHITE + "Du hast " + ChatColor.GOLD + menge + " " + ChatColor.GOLD + aktienName + ChatColor.WHITE + " Aktie(n) für " + ChatColor.GOLD + f.format(preis) + " " + currency + ChatColor.WHITE + " verkauft." ;
		} else {
			cmd_SmSell = ChatColor.WHITE + "You sell " + ChatColor.GOLD + menge + " " + ChatColor.GOLD + aktienName + ChatColor.WHITE + " share(s) for " + ChatColor.GOLD + f.format(preis) + " " + currency + ".";
		}
		
		return cmd_SmSell;
	}

	/**
	 * geldMenge is rounded to two decimals for display: 3.456 becomes "3.46". share is the share
	 * name inserted as passed.
	 */
	public String getAllgDividende(double geldMenge, String share) {
		DecimalFormat f = new DecimalFormat("#0.00");
		if(Methoden.isSpracheDeutsch()){
			allg_Dividende = "Du hast eine Dividende von " + ChatColor.GOLD + f.format(geldMenge) + " " + currency + ChatColor.WHITE + " für deine " + ChatColor.GOLD + share + ChatColor.WHITE + " Aktie(n) bekommen.";
		} else {
			allg_Dividende = "You received a dividend of " + ChatColor.GOLD + f.format(geldMenge) + " " + currency + ChatColor.WHITE + " for your " + ChatColor.GOLD + share + ChatColor.WHITE + " share(s).";
		}
		
		return allg_Dividende;
	}

	/**
	 * Confirmation for the admin who gave shares. In the English text the recipient name comes
	 * before the amount; in the German text it comes after.
	 */
	public String getCmd_SmGive(int menge, String aktienName, String name) {
		if(Methoden.isSpracheDeutsch()){
			cmd_SmGive = ChatColor.WHITE + "Du hast " + ChatColor.GOLD + menge + " " + aktienName + ChatColor.WHITE + " Aktie(n) an " + name + " gegeben.";
		} else {
			cmd_SmGive = ChatColor.WHITE + "You gave " + ChatColor.GOLD + name + " " + menge +  " " + aktienName + ChatColor.WHITE + " share(s).";
		}
		
		return cmd_SmGive;
	}
	
	/**
	 * Confirmation for the admin who removed shares from the named player.
	 */
	public String getCmd_SmTake(int menge, String aktienName, String name) {
		if(Methoden.isSpracheDeutsch()){
			cmd_SmTake = ChatColor.WHITE + "Du hast " + ChatColor.GOLD + menge + " " + aktienName + ChatColor.WHITE + " Aktie(n) von " + name + " abgezogen.";
		} else {
			cmd_SmTake = ChatColor.WHITE + "You took " + ChatColor.GOLD + menge + " " + aktienName + ChatColor.WHITE + " share(s) from " + name + ".";
		}
		
		return cmd_SmTake;
	}
	/**
	 * Notice for the player whose shares were removed; it names no admin.
	 */
	public String getCmd_SmTakeUser(int menge, String aktienName) {
		if(Methoden.isSpracheDeutsch()){
			cmd_SmTakeUser = ChatColor.WHITE + "Dir wurden " + ChatColor.GOLD + menge + " " + aktienName + ChatColor.WHITE + " Aktie(n) abgezogen.";
		} else {
			cmd_SmTakeUser = ChatColor.WHITE + "You lost " + ChatColor.GOLD + menge + " " + aktienName + ChatColor.WHITE + " share(s).";
		}
		
		return cmd_SmTakeUser;
	}
	
	/**
	 * Notice for the player who received shares.
	 */
	public String getCmd_SmGiveUser(int menge, String aktienName) {
		if(Methoden.isSpracheDeutsch()){
			cmd_SmGiveUser = ChatColor.WHITE + "Dir wurden " + ChatColor.GOLD + menge + " " + aktienName + ChatColor.WHITE + " Aktie(n) geschenkt.";
		} else {
			cmd_SmGiveUser = ChatColor.WHITE + "You got " + ChatColor.GOLD + menge + " " + aktienName + ChatColor.WHITE + " share(s).";
		}
		
		return cmd_SmGiveUser;
	}
	
	/**
	 * Points the user to "<cmd> ?" for help and then appends fehler directly. A fehler that starts
	 * with "\n      ", like the wrong_ texts, puts the error on its own indented line.
	 */
	public String getFalscheEingabe(String cmd, String fehler) {
		if(Methoden.isSpracheDeutsch()){
			return ChatColor.GOLD + cmd + " ?" + ChatColor.WHITE + " für Hilfe" + fehler;
		} else {
			return ChatColor.GOLD + cmd + " ?" + ChatColor.WHITE + " for help" + fehler;
		}
	}
	
	/**
	 * Builds only the header line naming the player; the player's share lines are not part of this
	 * text.
	 */
	public String getCmd_SmWhoIs(String name) {
		//Zeigt Aktien des gew\u00fcnschten Spielers
		
		if(Methoden.isSpracheDeutsch()){
			cmd_SmWhoIs = ChatColor.GOLD + name + ChatColor.WHITE + "'s Aktien:";
		} else {
			cmd_SmWhoIs = ChatColor.GOLD + name + ChatColor.WHITE + "'s shares:";
		}
		return cmd_SmWhoIs;
	}

	/**
	 * newPreis is shown with two decimals and the currency label: 7 becomes "7.00".
	 */
	public String getCmd_SmSharePrice(String aktienName, double newPreis) {
		DecimalFormat f = new DecimalFormat("#0.00");
		
		if(Methoden.isSpracheDeutsch()){
			cmd_SmSharePrice = ChatColor.GOLD + aktienName + ChatColor.WHITE + " Preis zu " + ChatColor.GOLD + f.format(newPreis) + " " + currency + ChatColor.WHITE + "verändert";
		} else {
			cmd_SmSharePrice = ChatColor.GOLD + aktienName + ChatColor.WHITE + " price edit to " + ChatColor.GOLD + f.format(newPreis) + " " + currency;
		}
		return cmd_SmSharePrice;
	}
	
	/**
	 * Used when the player holds some shares of this kind, but fewer than requested.
	 */
	public String getAdminWrong_ZuWenigAktien(String name, String aktienName) {
		// Admin versucht Aktien abzuziehen, die der Spieler nicht besitzt
		if(Methoden.isSpracheDeutsch()){
			adminWrong_ZuWenigAktien = ChatColor.GOLD + name + ChatColor.WHITE + " hat zu wenige " + ChatColor.GOLD + aktienName + ChatColor.WHITE + " Aktien";
		} else {
			adminWrong_ZuWenigAktien = ChatColor.GOLD + name + ChatColor.WHITE + " has not enough " + ChatColor.GOLD + aktienName + ChatColor.WHITE + " shares";
		}
		return adminWrong_ZuWenigAktien;
	}
	
	/**
	 * Used when the player holds none of this share at all, in contrast to
	 * getAdminWrong_ZuWenigAktien.
	 */
	public String getAdminWrong_KeineAktien(String name, String aktienName) {
		// Admin versucht Aktien abzuziehen, die der Spieler nicht besitzt
		if(Methoden.isSpracheDeutsch()){
			adminWrong_KeineAktien = ChatColor.GOLD + name + ChatColor.WHITE + " hat keine " + ChatColor.GOLD + aktienName + ChatColor.WHITE + " Aktien";
		} else {
			adminWrong_KeineAktien = ChatColor.GOLD + name + ChatColor.WHITE + " has no " + ChatColor.GOLD + aktienName + ChatColor.WHITE + " shares";
		}
		return adminWrong_KeineAktien;
	}
	
	/**
	 * Reports that the given player name could not be resolved; name is inserted unchanged.
	 */
	public String getAdminWrong_FalscherSpieler(String name) {
		if(Methoden.isSpracheDeutsch()){
			adminWrong_FalscherSpieler = ChatColor.GOLD + name + ChatColor.WHITE + " existiert nicht";
		} else {
			adminWrong_FalscherSpieler = ChatColor.GOLD + name + ChatColor.WHITE + " don't exist";
		}
		
		return adminWrong_FalscherSpieler;
	}
	
	/**
	 * Text for a total-share sign. With id 0 it counts every share and takes the total value from
	 * Sign_TotalShare.getWertAllerAktien(). With any other id it uses that one share's count and
	 * count times price. For a nonzero id the share must exist in the map.
	 */
	public String clickSignTotalShare(int id) {
		int menge = 0;
		double kosten = 0;
		
		// Adds up getAktienzahl() over every entry in the map. An empty map leaves menge at 0.
		if (id == 0) {
			Set<Integer> idSet = LokaleDaten.getAllShares().keySet();
			Iterator<Integer> i = idSet.iterator();
			while (i.hasNext()) {
				int shareId = i.next();
				ShareObject shareObj = LokaleDaten.getAllShares().get(shareId);
				menge = shareObj.getAktienzahl() + menge;
			}
		} else {
			ShareObject shareObj = LokaleDaten.getAllShares().get(id);
			menge = shareObj.getAktienzahl();
		}
		
		// The all-shares value comes from Sign_TotalShare rather than from the loop above. Only
		// the count is summed here.
		if (id == 0) kosten = Sign_TotalShare.getWertAllerAktien();
		else {
			ShareObject shareObj = LokaleDaten.getAllShares().get(id);
			double preis = shareObj.getPreis();
			// The value is count times the current price: 40 shares at 2.5 give 100.0, shown as
			// "100.00".
			kosten = menge * preis;
		}

		DecimalFormat f = new DecimalFormat("#0.00");
		
		if(Methoden.isSpracheDeutsch()){
			// The all-shares text has no share name, so there are two spaces between the count and
			// "Aktien" or "shares".
			if (id == 0) return "Es gibt " + menge + " " +" Aktien auf dem Server.\n      Wert: " + f.format(kosten) + " " + currency;
			else return "Es gibt " + menge + " " + Methoden.parseIdToMaterialDeutsch(id) + "-Aktien auf dem Server.\n      Wert: " + f.format(kosten) + " " + currency;
		} else {
			if (id == 0) return "There are " + menge + " " +" shares at the server.\n      Price: " + f.format(kosten) + " " + currency;
			else return "There are " + menge + " " + Methoden.parseIdToMaterialEnglisch(id) + "-shares at the server.\n      Price: " + f.format(kosten) + " " + currency;
		}
	}
	
	/**
	 * Fills every cmdHilfe_ field in the current language. Each entry passes command syntax, a
	 * one-line explanation and the permission node to CmdHilfe_Formatierung, which lays them out
	 * on three lines.
	 */
	private void setHilfe(){
		if(Methoden.isSpracheDeutsch()){
			cmdHilfe_SmGive = CmdHilfe_Formatierung("/smgive [Spieler] [Anzahl] [Id/Name]", "Gibt dem Spieler Aktien", "sm.admin.give");
			cmdHilfe_SmReload = CmdHilfe_Formatierung("/smreload", "Lädt die Config.yml neu", "sm.admin.reload");
			cmdHilfe_SmSave = CmdHilfe_Formatierung("/smsave", "Speichert Daten als Datei oder über MySQL", "sm.admin.save");
			cmdHilfe_SmSharePrice = CmdHilfe_Formatierung("/smshareprice [Id/Name] [neuer Preis]", "Setzt den Preis der Aktie neu", "sm.admin.shareprice");
			cmdHilfe_SmTake = CmdHilfe_Formatierung("/smtake [Spieler] [Anzahl] [Id/Name]", "Entzieht dem Spieler Aktien", "sm.admin.take");
			cmdHilfe_SmWhoIs = CmdHilfe_Formatierung("/smwhois [Spieler]", "Zeigt die Aktien des Spielers", "sm.admin.whois");
			cmdHilfe_SmSignDestroy = CmdHilfe_Formatierung("/smsigndestroy (x) (y) (z)", "Zerstört das Schild, das du ansiehst/ dessen Koordinaten du angibst", "sm.sign.destroy");
			cmdHilfe_SmSignEdit = CmdHilfe_Formatierung("/smsignedit [Art] [Id/Name] (Anzahl) (x) (y) (z)", "Verändert das Schild, das du ansiehst/ dessen Koordinaten du angibst", "sm.sign.edit");
			cmdHilfe_SmSignUpdate = CmdHilfe_Formatierung("/smsignupdate", "Aktualisiert alle Schilder von sharemarket", "sm.sign.update");
			cmdHilfe_SmBuy = CmdHilfe_Formatierung("/smbuy [Anzahl] [Id/Name]", "Ermöglicht dir Aktien zu kaufen", "sm.user.buy");
			cmdHilfe_SmMyShares = CmdHilfe_Formatierung("/smmyshares", "Listet alle eigenen Aktien auf", "sm.user.myshares");
			cmdHilfe_SmRates = CmdHilfe_Formatierung("/smrates [Id/Name]", "Informationen zu einzelnen Aktien", "sm.user.rates");
			cmdHilfe_SmSell = CmdHilfe_Formatierung("/smsell [Anzahl] [Id/Name]", "Ermöglicht dir Aktien zu verkaufen", "sm.user.sell");
			cmdHilfe_SmShares = CmdHilfe_Formatierung("/smshares", "Zeigt alle verfügbare Aktien", "sm.user.shares");
			cmdHilfe_Sm = CmdHilfe_Formatierung("/sm (sign)", "Hilfemenü", "sm.user.help");
			cmdHilfe_SmTax = CmdHilfe_Formatierung("/smtax", "Zeigt die Steuer, die man beim Kaufen zahlt", "sm.user.tax");
			cmdHilfe_SmDividend = CmdHilfe_Formatierung("/smdividend", "Schüttet eine Dividende an alle Spieler aus", "sm.admin.smdividend");
			cmdHilfe_SmIntroduction = CmdHilfe_Formatierung("/smintroduction", "Gibt eine Einfuerung in das Plugin", "sm.user.introduction");
			cmdHilfe_SmAddShare = CmdHilfe_Formatierung("/smaddshare [Id/Name] [standard Preis]", "Füg eine neue Aktie ein", "sm.admin.addshare");
			cmdHilfe_SmRemoveShare = CmdHilfe_Formatierung("/smremoveshare [Id/Name]", "Entferne eine Aktie", "sm.admin.removeshare");
		} else {
			cmdHilfe_SmGive = CmdHilfe_Formatierung("/smgive [player] [amount] [id/name]", "Give shares to player", "sm.admin.give");
			cmdHilfe_SmReload = CmdHilfe_Formatierung("/smreload", "Reload Config.yml", "sm.admin.reload");
			cmdHilfe_SmSave = CmdHilfe_Formatierung("/smsave", "Saves data as file or via MySQL", "sm.admin.save");
			cmdHilfe_SmSharePrice = CmdHilfe_Formatierung("/smshareprice [id/name] [new price]", "Set price to specific value", "sm.admin.shareprice");
			cmdHilfe_SmTake = CmdHilfe_Formatierung("/smtake [player] [amount] [id/name]", "Take shares away from player", "sm.admin.take");
			cmdHilfe_SmWhoIs = CmdHilfe_Formatierung("/smwhois [player]", "Shows shares from player", "sm.admin.whois");
			cmdHilfe_SmSignDestroy = CmdHilfe_Formatierung("/smsigndestroy (x) (y) (z)", "Destroy a sign you look at/ which coords you set", "sm.sign.destroy");
			cmdHilfe_SmSignEdit = CmdHilfe_Formatierung("/smsignedit [kind] [id/name] (amount) (x) (y) (z)", "Edit a sign you look at/ which coords you set", "sm.sign.edit");
			cmdHilfe_SmSignUpdate = CmdHilfe_Formatierung("/smsignupdate", "Update all sharemarket signs", "sm.sign.update");
			cmdHilfe_SmBuy = CmdHilfe_Formatierung("/smbuy [amount] [id/name]", "Allows to buy shares", "sm.user.buy");
			cmdHilfe_SmMyShares = CmdHilfe_Formatierung("/smmyshares", "List own shares", "sm.user.myshares");
			cmdHilfe_SmRates = CmdHilfe_Formatierung("/smrates [id/name]", "Information about the specific share", "sm.user.rates");
			cmdHilfe_SmSell = CmdHilfe_Formatierung("/smsell [amount] [id/name]", "Allows to sell shares", "sm.user.sell");
			cmdHilfe_SmShares = CmdHilfe_Formatierung("/smshares", "Shows all available shares", "sm.user.shares");
			cmdHilfe_Sm = CmdHilfe_Formatierung("/sm (sign)", "Helpmenu", "sm.user.help");
			cmdHilfe_SmTax = CmdHilfe_Formatierung("/smtax", "Shows the tax for one share", "sm.user.tax");
			cmdHilfe_SmDividend = CmdHilfe_Formatierung("/smdividend", "Distributes a dividend to all players", "sm.admin.smdividend");
			cmdHilfe_SmIntroduction = CmdHilfe_Formatierung("/smintroduction", "Gives an introduction of the plugin", "sm.user.introduction");
			cmdHilfe_SmAddShare = CmdHilfe_Formatierung("/smaddshare [share/id] [default price]", "Add a new share", "sm.admin.addshare");
			cmdHilfe_SmRemoveShare = CmdHilfe_Formatierung("/smremoveshare [share/id]", "Remove a share", "sm.admin.removeshare");
		}
	}
	
	/**
	 * Both money texts include currency, so this must run after the constructor has set it.
	 */
	private void setUser(){
		if(Methoden.isSpracheDeutsch()){
			userWrong_ZuWenigAktien = "\n      Du hast nicht gen\u00fcgend Aktien";
			userWrong_ZuWenigGeld = "\n      Du hast zu wenig " + currency;
			
			user_NieAktien = "Du hast noch nie Aktien gekauft";
			user_KeineAktien = "Du hast keine Aktien";
			user_ZuWenigGeld = "Du hast zu wenig " + currency;
			user_ZuWenigAktien = "Du hast nicht gen\u00fcgend Aktien";
		} else {
			userWrong_ZuWenigAktien = "\n      You don't have enough shares";
			userWrong_ZuWenigGeld = "\n      You don't have enough " + currency;
			
			user_NieAktien = "You never bought some shares";
			user_KeineAktien = "You have no shares";
			user_ZuWenigGeld = "You don't have enough " + currency;
			user_ZuWenigAktien = "You don't have enough shares";
		}
	}
	
	/**
	 * Sign help: page 0 names the four sign kinds and points to /sm sign [1-4]. Pages 1 to 4 give
	 * the text required on each of the sign's four lines.
	 */
	private void setHilfeSchilder(){
		if(Methoden.isSpracheDeutsch()){
			hilfeS0_Hilfeseite = ChatColor.GOLD + "Schilder Hilfeseite" +
					"\n      " + ChatColor.WHITE + "Es gibt vier unterschiedliche Schilder:" +
					"\n      " + "Buy/Sell, View, Trend, Gesammtaktien - Schilder" +
					"\n      " + "Anleitung: " + ChatColor.GOLD + "/sm sign [1-4]";
			hilfeS1_Seite1Von4 = ChatColor.GOLD + "Hilfeseite 1 von 4" + 
					"\n      " + ChatColor.WHITE + "Buy/Sell - Schild erlaubt (Ver-)Kauf mit Rechtsklick" +
					"\n      " + "Zeile 1 = \"sharemarket\"" +
					"\n      " + "Zeile 2 = \"Buy/Sell\"" +
					"\n      " + "Zeile 3 = \"[Id/Name]\"" +
					"\n      " + "Zeile 4 = \"[Anzahl]\"";
			hilfeS2_Seite2Von4 = ChatColor.GOLD + "Hilfeseite 2 von 4" + 
					"\n      " + ChatColor.WHITE + "View - Schild zeigt Infos zu [Id/Name/Alle Aktien]" +
					"\n      " + "Zeile 1 = \"sharemarket\"" +
					"\n      " + "Zeile 2 = \"View\"" +
					"\n      " + "Zeile 3 = \"[Id/Name/all]\"" +
					"\n      " + "Zeile 4 = \"[leer]\"";
			hilfeS3_Seite3Von4 = ChatColor.GOLD + "Hilfeseite 3 von 4" + 
					"\n      " + ChatColor.WHITE + "Trend - Schild stellt den Trend als Kurve dar" +
					"\n      " + "Zeile 1 = \"sharemarket\"" +
					"\n      " + "Zeile 2 = \"Trend\"" +
					"\n      " + "Zeile 3 = \"[Id/Name]\"" +
					"\n      " + "Zeile 4 = \"[leer]\"";
			hilfeS4_Seite4Von4 = ChatColor.GOLD + "Hilfeseite 4 von 4" + 
					"\n      " + ChatColor.WHITE + "Gesammtaktien - Schild zeigt Menge aller Aktien" +
					"\n      " + "Zeile 1 = \"sharemarket\"" +
					"\n      " + "Zeile 2 = \"Totalshare" +
					"\n      " + "Zeile 3 = \"[Id/Name]\" oder \"all\"\"" +
					"\n      " + "Zeile 4 = \"[leer]\"";
		} else {
			hilfeS0_Hilfeseite = ChatColor.GOLD + "Sign helppage" +
					"\n      " + ChatColor.WHITE + "There are four kind of signs:" +
					"\n      " + "Buy/Sell, View, Trend, Totalshare - Signs" +
					"\n      " + "Manual: " + ChatColor.GOLD + "/sm sign [1-4]";
			hilfeS1_Seite1Von4 = ChatColor.GOLD + "Helppage 1 of 4" + 
					"\n      " + ChatColor.WHITE + "Buy/Sell - Sign allows to buy/sell via rightclick" +
					"\n      " + "line 1 = \"sharemarket\"" +
					"\n      " + "line 2 = \"Buy/Sell\"" +
					"\n      " + "line 3 = \"[id/name]\"" +
					"\n      " + "line 4 = \"[amount]\"";
			hilfeS2_Seite2Von4 = ChatColor.GOLD + "Helppage 2 of 4" + 
					"\n      " + ChatColor.WHITE + "View - Sign shows information about [id/name/all]" +
					"\n      " + "line 1 = \"sharemarket\"" +
					"\n      " + "line 2 = \"view\"" +
					"\n      " + "line 3 = \"[id/name/all]\"" + 
					"\n      " + "line 4 = \"[empty]\"";
			hilfeS3_Seite3Von4 = ChatColor.GOLD + "Helppage 3 of 4" +
					"\n      " + ChatColor.WHITE + "Trend - Sign displays trend as function" +
					"\n      " + "line 1 = \"sharemarket\"" +
					"\n      " + "line 2 = \"trend\"" +
					"\n      " + "line 3 = \"[id/name]\"" +
					"\n      " + "line 4 = \"[empty]\"";
			hilfeS4_Seite4Von4 = ChatColor.GOLD + "Helppage 4 of 4" + 
					"\n      " + ChatColor.WHITE + "Totalshare - Sign displays all shares of the server" +
					"\n      " + "line 1 = \"sharemarket\"" +
					"\n      " + "line 2 = \"Totalshare" +
					"\n      " + "line 3 = \"[id/name/]\" OR \"all\"" +
					"\n      " + "line 4 = \"[empty]\"";
		}
	}
	
	/**
	 * Fixed general texts. allg_FalscheBlockId ends with an indented gold pointer to /smshares.
	 */
	private void setAllgemein(){
		if(Methoden.isSpracheDeutsch()){
			allg_OutdatedVersion = "Die Version ist veraltet. Installiere bitte eine neue unter \n      http://dev.bukkit.org/bukkit-mods/sharemarket/files/";
			allg_Konsole = "Die Konsole kann das Kommando nicht ausführen";
			allg_KeinePermission = "Du hast keine Rechte dies zu tun";
			allg_DataSaved = "Alle Daten in Datei oder via MySQL gespeichert";
			allg_KeinSchild = "Ausgewählter Block ist kein registriertes Schild";
			allg_FalscheBlockId = "Id/ Name ist falsch. Verfügbare Namen/Id's:" + ChatColor.GOLD + "\n      \"/smshares\"";
			allg_CantPerform = "Das Kommando kann nicht ausgeführt werden, sie in der LogFile nach";
			allg_AktieNichtVorhanden = "Diese Aktie ist nicht in der config vorhanden";
		} else {
			allg_OutdatedVersion = "Version outdated. Please install the new version at \n      http://dev.bukkit.org/bukkit-mods/sharemarket/files/";
			allg_Konsole = "Console can't perform this command";
			allg_KeinePermission = "You have no permission for that";
			allg_DataSaved = "All data saved in file or via MySQL";
			allg_KeinSchild = "This block isn't a sign";
			allg_FalscheBlockId = "Invalid id/ name. Available namen/id's:" + ChatColor.GOLD + "\n      \"/smshares\"";
			allg_CantPerform = "Can't perfom this command, please check Logfile";
			allg_AktieNichtVorhanden = "This share is not in your config";
		}
	}
	
	/**
	 * Every text starts with a line break and six-space indent, so it can be passed as fehler to
	 * getFalscheEingabe.
	 */
	private void setFalscheEingabe(){
		if(Methoden.isSpracheDeutsch()){
			wrong_AnzahlKeineZahl = "\n      Anzahl ist keine Zahl";
			wrong_KeineZahl = "\n      Gib eine Zahl ein";
			wrong_KeineArgumente = "\n      Gib die geforderten Argumente ein";
			wrong_ZuVieleArgumente = "\n      Zu viele Argumente eingegeben";
			wrong_ZuWenigeArgumente = "\n      Zu wenige Argumente eingegeben";
			wrong_AnzahlKleinerNull  = "\n      Die Anzahl muss größer als 0 sein";
			wrong_AnzahlGleichNull  = "\n      Anzahl ist gleich 0";
			wrong_FalscheBlockId = "\n      Id/ Name ist falsch. Verfügbare Namen/Id's:" + ChatColor.GOLD + "\n      \"/smshares\"";
		} else {
			wrong_AnzahlKeineZahl = "\n      Amount is not a number";
			wrong_KeineZahl = "\n      Argument is not a number";
			wrong_KeineArgumente = "\n      Type arguments which have to be there";
			wrong_ZuVieleArgumente = "\n      Too many arguments";
			wrong_ZuWenigeArgumente = "\n      Not enough arguments";
			wrong_AnzahlKleinerNull = "\n      Amount has to be more than 0";
			wrong_AnzahlGleichNull = "\n      Amount equals 0";
			wrong_FalscheBlockId = "\n      Invalid id/ name. Available namen/id's:" + ChatColor.GOLD + "\n      \"/smshares\"";
		}
	}

	/**
	 * Feedback texts for sign creation: whether an amount is required, missing or not allowed, and
	 * the success message.
	 */
	private void setSchild(){
		if(Methoden.isSpracheDeutsch()){
			schild_AnzahlEingeben = "Gib eine Anzahl für ein Buy oder Sell Schild ein";
			schild_KeineAnzahlEingeben = "Trend oder View Schild benötigt keine Anzahl";
			schild_AnzahlKeineZahl = "Gib eine Anzahl ein";
			schild_Erstellt = "Schild erstellt";
		} else {
			schild_AnzahlEingeben = "Buy or Sell - Sign need an amount";
			schild_KeineAnzahlEingeben = "Trend or View - Sign don't need an amount";
			schild_AnzahlKeineZahl = "Write an amount";
			schild_Erstellt = "Sign built";
		}
	}
	
	/**
	 * Fixed command confirmations. Only cmd_SmTax depends on data: the config value at
	 * construction time.
	 */
	private void setBefehle(){
		if(Methoden.isSpracheDeutsch()){
			cmd_SmReload = "Config-File neu geladen";
			cmd_SmSave = "Daten erfolgreich gespeichert";
			cmd_SmSignDestroy = "Schild erfolgreich zerstört";
			cmd_SmSignEdit = "Schild erfolgreich verändert";
			cmd_SmSignUpdate = "Schilder erfolgreich aktualisiert";
			cmd_SmDividend = "Dividende an alle Spieler ausgeschüttet";
			// The tax is cast to int, which drops the fraction: a configured 7.9 shows as "7 %".
			// getCmd_SmRates, by contrast, uses the full value.
			cmd_SmTax = "Die Steuer pro Aktie beträgt " + ChatColor.GOLD + ((int)SharemarketMain.plugin.getConfig().getDouble("tax_per_share")) + " %";
			cmd_SmMyShares = "Deine Aktien:";
			cmd_SmMySharesTotal = "Alle Aktien";
			cmd_SmAddShare = "Aktie erfolgreich hinzugefügt";
			cmd_SmRemoveShare = "Aktie erfolgreich entfernt";
		} else {
			cmd_SmReload = "Config-File reloaded";
			cmd_SmSave = "Data saved";
			cmd_SmSignDestroy = "Sign successfully destroyed";
			cmd_SmSignEdit = "Sign successfully edit";
			cmd_SmSignUpdate = "Signs successfully updated";
			cmd_SmDividend = "Dividend distributed to all players";
			cmd_SmTax = "Tax per share is " + ChatColor.GOLD + ((int)SharemarketMain.plugin.getConfig().getDouble("tax_per_share")) + " %";
			cmd_SmMyShares = "Your shares:";
			cmd_SmMySharesTotal = "Total shares";
			cmd_SmAddShare = "Successfully added a new share";
			cmd_SmRemoveShare = "Successfully removed a share";
		}
	}
	
	/**
	 * Starts from a gold header and appends one white, indented "id: name" line per key of the
	 * share map, in key-set order. With no shares it stays the header alone.
	 */
	private void setCmd_SmShares(){
		Set<Integer> idSet = LokaleDaten.getAllShares().keySet();
		if(Methoden.isSpracheDeutsch()){
			cmd_SmShares = ChatColor.GOLD + "Aktuell verfügbare Aktien:";
		} else {
			cmd_SmShares = ChatColor.GOLD + "Available shares at the moment:";
		}
		Iterator<Integer> i = idSet.iterator();
		while (i.hasNext()) {
			int id = i.next();
			// The language is checked again for every share, but it is the same check as for the
			// header, so all lines come out in one language.
			if(Methoden.isSpracheDeutsch()){
				cmd_SmShares = cmd_SmShares + ChatColor.WHITE + "\n      " + id + ": " + Methoden.parseIdToMaterialDeutsch(id);
			} else {
				cmd_SmShares = cmd_SmShares + ChatColor.WHITE + "\n      " + id + ": " + Methoden.parseIdToMaterialEnglisch(id);
			}
		}
	}
	
	/**
	 * Fills the main help overview and six pages, each listing command syntax under a gold page
	 * title.
	 */
	private void setHilfeSeite(){
		if(Methoden.isSpracheDeutsch()){
			hilfe0_Hilfeseite = ChatColor.GOLD + "Sharemarket Hilfeseite" + 
					"\n      " + ChatColor.WHITE + "Hilfe für einzelne Kommandos:" + ChatColor.GOLD + "/[Kommando] ?" + 
					"\n      " + ChatColor.WHITE + "Einleitung: " + ChatColor.GOLD + "/smintroduction [1-4]" + 
					"\n      " + ChatColor.WHITE + "Hilfe für Schilder: " + ChatColor.GOLD + "/sm sign" + 
					"\n      " + ChatColor.WHITE + "Alle Kommandos: " + ChatColor.GOLD + "/sm [1-5]";
			hilfe1_Seite1Von6 = ChatColor.GOLD + "Hilfeseite 1 von 6" + 
					"\n      " + ChatColor.WHITE + "/smshares" +				
					"\n      " + "/smbuy [Anzahl] [Id/Name]" +				
					"\n      " + "/smsell [Anzahl] [Id/Name]" +
					"\n      " + "/smmyshares";
			hilfe2_Seite2Von6 = ChatColor.GOLD + "Hilfeseite 2 von 6" + 
					"\n      " + ChatColor.WHITE + "/smtax" +
					"\n      " + "/smrates [Id/Name]" +					
					"\n      " + "/[command] ?" +					
					"\n      " + "/sm (sign)";
			hilfe3_Seite3Von6 = ChatColor.GOLD + "Hilfeseite 3 von 6" + 
					"\n      " + ChatColor.WHITE + "/smsigndestroy (x) (y) (z)" +				
					"\n      " + "/smsignedit [Art] [Id/Name] (Anzahl) (x) (y) (z)" +
					"\n      " + "/smsignupdate";
			hilfe4_Seite4Von6 = ChatColor.GOLD + "Hilfeseite 4 von 6" + 
					"\n      " + ChatColor.WHITE + "/smwhois [Spieler]" +					
					"\n      " + "/smgive [Spieler] [Anzahl] [Id/Name]" +		
					"\n      " + "/smtake [Spieler] [Anzahl] [Id/Name]";
			hilfe5_Seite5Von6 = ChatColor.GOLD + "Hilfeseite 5 von 6" + 
					"\n      " + ChatColor.WHITE + "/smreload" +					
					"\n      " + "/smsave" + 
					"\n      " + "/smdividend" +
					"\n      " + "/smshareprice [Id/Name] [neuer Preis]";
			hilfe6_Seite6Von6 = ChatColor.GOLD + "Hilfeseite 6 von 6" + 
					"\n      " + ChatColor.WHITE + "/smaddshare [Id/Name] [standard Preis]" + 
					"\n      " + "/smremoveshare [Id/Name]";
		} else {
			hilfe0_Hilfeseite = ChatColor.GOLD + "Sharemarket helppage" + 
					"\n      " + ChatColor.WHITE + "Help for every command: " + ChatColor.GOLD + "/[command] ?" + 
					"\n      " + ChatColor.WHITE + "introduction: " + ChatColor.GOLD + "/smintroduction [1-4]" + 
					"\n      " + ChatColor.WHITE + "Manual for signs: " + ChatColor.GOLD + "/sm sign" + 
					"\n      " + ChatColor.WHITE + "All commands: " + ChatColor.GOLD + "/sm [1-5]";
			hilfe1_Seite1Von6 = ChatColor.GOLD + "Helppage 1 of 6" + 
					"\n      " + ChatColor.WHITE + "/smshares" +
					"\n      " + "/smbuy [amount] [id/name]" +
					"\n      " + "/smsell [amount] [id/name]" + 
					"\n      " + "/smmyshares";
			hilfe2_Seite2Von6 = ChatColor.GOLD + "Helppage 2 of 6" + 
					"\n      " + ChatColor.WHITE + "/smtax" +					
					"\n      " + "/smrates [id/name]" +
					"\n      " + "/[command] ?" +
					"\n      " + "/sm sign (1-3)";
			hilfe3_Seite3Von6 = ChatColor.GOLD + "Helppage 3 of 6" + 
					"\n      " + ChatColor.WHITE + "/smsigndestroy (x) (y) (z)" +				
					"\n      " + "/smsignedit [kind] [id/name] (amount) (x) (y) (z)" +
					"\n      " + "/smsignupdate";
			hilfe4_Seite4Von6 = ChatColor.GOLD + "Helppage 4 of 6" + 
					"\n      " + ChatColor.WHITE + "/smwhois [player]" +					
					"\n      " + "/smgive [player] [amount] [id/name]" + 		
					"\n      " + "/smtake [player] [amount] [id/name]";
			hilfe5_Seite5Von6 = ChatColor.GOLD + "Helppage 5 of 6" + 
					"\n      " + ChatColor.WHITE + "/smreload" +					
					"\n      " + "/smsave" +
					"\n      " + "/smdividend" +
					"\n      " + "/smshareprice [id/name] [new price]";
			hilfe6_Seite6Von6 = ChatColor.GOLD + "Helppage 6 of 6" + 
					"\n      " + ChatColor.WHITE + "/smaddshare [id/name] [default price]" + 
					"\n      " + "/smremoveshare [id/name]";
		}
	}
	
	// Ausgabe
	private String CmdHilfe_Formatierung(String cmd, String erklarung, String permission){
		// The command is in gold, the explanation in white, and "Permission:" in blue followed by
		// the node in white. The closing WHITE makes any text appended afterwards start in white.
		String hilfe = ChatColor.GOLD + cmd
				+ "\n      " + ChatColor.WHITE + erklarung
				+ "\n      " + ChatColor.BLUE + "Permission: " + ChatColor.WHITE + permission + ChatColor.WHITE;
		return hilfe;
	}
}//public Msg
