/*
 * Keeps share data and each player's holdings, and sends every read and write either to
 * SQL_Commands or to two in-memory maps, chosen on each call by
 * SharemarketMain.plugin.isSQLVorhanden. setShareId writes single share fields and also refreshes
 * signs through Sign_Methoden. addGesamtaktien and addBlockBreak compute new values and pass them
 * through it. The in-memory maps are filled by setAllShares and setHashMapPlayer, and the getters
 * do not return them while SQL is active.
 */
package de.alvoRio.sharemarket.Daten;

import de.alvoRio.sharemarket.Daten.SQL.SQL_Commands;
import de.alvoRio.sharemarket.Methoden;
import de.alvoRio.sharemarket.Schild.Sign_Methoden;
import de.alvoRio.sharemarket.ShareObject;
import de.alvoRio.sharemarket.SharemarketMain;

import java.util.HashMap;

public class LokaleDaten {

  // HashMap von allen Spielern und deren Aktienbesitz
  private static HashMap<String, HashMap<Integer, Integer>> hashMapPlayer =
      new HashMap<String, HashMap<Integer, Integer>>();
  // HashMap von allen bestehenden Shares
  private static HashMap<Integer, ShareObject> allShares = new HashMap<Integer, ShareObject>();

  /**
   * Setzt neue Werte für eine Aktien einer Aktien-Id
   *
   * @param stringToSet: neuer Wert
   * @param id: Id der Aktie
   * @param index: index des Wertes: 0 = preis, 1 = trend, 2 = aktienzahl, 3 = dividende, 4 =
   *        abgebauteBlöckeGesamt, 5 = abgebautLetztMinGesamt, 6 = abgebautLetzteMin, 7 =
   *        abgebautVorletzteMin, 8 = gekaufteAktienLetzteMinGesamt, 9 = gekaufteAktienLetzteMin, 10
   *        = gekaufteAktienVorletzteMin
   */
  public static void setShareId(String stringToSet, int id, int index) {
    // The sign refresh depends on the field: a price change calls updateSign with 3, 1, 2 and 5, a
    // trend change with 3, and a share-count change with 5. These calls run in both storage modes.
    if (index == 0) {
      Sign_Methoden.updateSign(3);
      Sign_Methoden.updateSign(1);
      Sign_Methoden.updateSign(2);
      Sign_Methoden.updateSign(5);
    }
    if (index == 1) {
      Sign_Methoden.updateSign(3);
    }
    if (index == 2) {
      Sign_Methoden.updateSign(5);
    }
    if (SharemarketMain.plugin.isSQLVorhanden) { // SQL
      SQL_Commands.setShare(id, index, stringToSet);
      return;
    }
    // Config
    switch (index) {
      case 0:
        ShareObject shareObj = LokaleDaten.getAllShares().get(id);
        shareObj.setPreis(Double.parseDouble(stringToSet));
        break;
      case 1:
        // trend
        shareObj = LokaleDaten.getAllShares().get(id);
        shareObj.setTrend(Double.parseDouble(stringToSet));
        break;
      case 2:
        // aktienzahl
        shareObj = LokaleDaten.getAllShares().get(id);
        shareObj.setAktienzahl(Integer.parseInt(stringToSet));
        break;
      case 3:
        // dividende
        shareObj = LokaleDaten.getAllShares().get(id);
        shareObj.setDividende(Double.parseDouble(stringToSet));
        break;
      case 4:
        // abgebauteBlöckeGesamt
        shareObj = LokaleDaten.getAllShares().get(id);
        shareObj.setAbgebauteBlöckeGesamt(Integer.parseInt(stringToSet));
        break;
      case 5:
        // abgebautLetztMinGesamt
        shareObj = LokaleDaten.getAllShares().get(id);
        shareObj.setAbgebautLetztMinGesamt(Double.parseDouble(stringToSet));
        break;
      case 6:
        // abgebautLetzteMin
        shareObj = LokaleDaten.getAllShares().get(id);
        shareObj.setAbgebautLetzteMin(Double.parseDouble(stringToSet));
        break;
      case 7:
        // abgebautVorletzteMin
        shareObj = LokaleDaten.getAllShares().get(id);
        shareObj.setAbgebautVorletzteMin(Double.parseDouble(stringToSet));
        break;
      case 8:
        // gekaufteAktienLetzteMinGesamt
        shareObj = LokaleDaten.getAllShares().get(id);
        shareObj.setGekaufteAktienLetzteMinGesamt(Integer.parseInt(stringToSet));
        break;
      case 9:
        // gekaufteAktienLetzteMin
        shareObj = LokaleDaten.getAllShares().get(id);
        shareObj.setGekaufteAktienLetzteMin(Double.parseDouble(stringToSet));
        break;
      case 10:
        // gekaufteAktienVorletzteMin
        shareObj = LokaleDaten.getAllShares().get(id);
        shareObj.setGekaufteAktienVorletzteMin(Double.parseDouble(stringToSet));
        break;
    }
  }

  /**
   * Registriert einen Kauf / Verkauf von Aktien
   *
   * @param name: Name des Spielers der Aktienid besitzt / dessen Besitz verrechnet werden sollst
   * @param id: Id der Aktie
   * @param aktienMenge: positive Zahl = Erhöhung des Besitzes, negative Zahl zum verringern des
   *        Besitzes
   * @param isKauf: true bei kauf, false bei verkauf
   * @return false bei Fehler
   */
  public static boolean addSpielerAktien(String name, int id, int aktienMenge, boolean isKauf) {
    int mengeNeu = 0, mengeVorher = 0;
    // The player is registered before the id is checked, so a call with an unknown id still adds
    // the name.
    addSpieler(name);
    if (!Methoden.isId(id))
      return false;
    // SQL Datenbank
    if (SharemarketMain.plugin.isSQLVorhanden) {
      mengeVorher = SQL_Commands.getShareFromPlayer(name, id);
      // A buy needs a non-negative amount; for example, holding 5 and buying 4 gives 9 and raises
      // the share count by 4.
      if (aktienMenge >= 0 && isKauf) {
        mengeNeu = mengeVorher + aktienMenge;
        addGesamtaktien(id, aktienMenge, true);
      } else {
        // A sale is refused when it exceeds the holding, or when isKauf is true with a negative
        // amount; for example, holding 5 with aktienMenge -2 gives 5 - 2 = 3.
        if (mengeVorher < (aktienMenge * -1) || isKauf)
          return false;
        mengeNeu = mengeVorher - (aktienMenge * -1);
        addGesamtaktien(id, -aktienMenge, false);
      }
      // Passes on the signed aktienMenge, for example +4 for a buy and -2 for a sale.
      SQL_Commands.addShareFromPlayer(name, id, aktienMenge);
      // Config Datei
    } else {
      // A player stored with a null entry by addSpieler gets a fresh map here, and it replaces the
      // null when it is put back below.
      HashMap<Integer, Integer> player = new HashMap<Integer, Integer>();
      if (getHashMapPlayer().get(name) == null) {
        mengeVorher = 0;
        player.put(id, 0);
      } else {
        player = getHashMapPlayer().get(name);
        if (player.get(id) != null)
          mengeVorher = player.get(id);
        else
          mengeVorher = 0;
      }
      if (aktienMenge >= 0 && isKauf) {
        mengeNeu = mengeVorher + aktienMenge;
        addGesamtaktien(id, aktienMenge, true);
      } else {
        if (mengeVorher < (aktienMenge * -1) || isKauf)
          return false;
        mengeNeu = mengeVorher - (aktienMenge * -1);
        addGesamtaktien(id, -aktienMenge, false);
      }
      player.put(id, mengeNeu);
      getHashMapPlayer().put(name, player);
    }
    // Runs only after a successful change, because refused trades return before this line.
    Sign_Methoden.updateSign(5);
    return true;
  }

  /**
   * Fügt einen neuen Spieler zur Hashmap/Datenbank hinzu
   *
   * @param name:Spielername
   */
  public static void addSpieler(String name) {
    if (SharemarketMain.plugin.isSQLVorhanden) {
      SQL_Commands.setNewPlayer(name);
    } else {
      if (!Methoden.isSpielerGespeichert(name))
        getHashMapPlayer().put(name, null);
    }
  }

  /**
   * Sales pass the amount already made positive, with add set to false, so a count of 100 and a
   * sale of 2 gives 98. The new count goes through setShareId index 2, which also refreshes signs
   * and writes to SQL when SQL is active.
   */
  private static void addGesamtaktien(int id, int aktienMenge, boolean add) {
    ShareObject shareObj = LokaleDaten.getAllShares().get(id);
    int aktien = shareObj.getAktienzahl();
    if (add) {
      aktien += aktienMenge;
    } else {
      aktien -= aktienMenge;
    }
    setShareId(String.valueOf(aktien), id, 2);
  }

  public static void addBlockBreak(int id) {
    // In SQL mode the increment of 1 is sent directly; otherwise the stored count is read and
    // written back, so 41 becomes "42" through setShareId index 4.
    if (SharemarketMain.plugin.isSQLVorhanden) { // SQL
      SQL_Commands.addShareBlockComplete(id, 1);
    } else { // Config
      ShareObject shareObj = LokaleDaten.getAllShares().get(id);
      int abgebaut = shareObj.getAbgebauteBlöckeGesamt();
      abgebaut++;
      setShareId(String.valueOf(abgebaut), id, 4);
    }
  }

  // ----------------------Getter
  public static HashMap<Integer, ShareObject> getAllShares() {
    if (SharemarketMain.plugin.isSQLVorhanden) {
      return SQL_Commands.getHashMapShare();
    } else {
      return allShares;
    }
  }

  /**
   * Replaces the whole in-memory map; in SQL mode getAllShares does not return it.
   */
  public static void setAllShares(HashMap<Integer, ShareObject> allShares) {
    LokaleDaten.allShares = allShares;
  }

  public static HashMap<String, HashMap<Integer, Integer>> getHashMapPlayer() {
    if (SharemarketMain.plugin.isSQLVorhanden) {
      return SQL_Commands.getHashMapPlayer();
    } else {
      return hashMapPlayer;
    }
  }

  public static void setHashMapPlayer(HashMap<String, HashMap<Integer, Integer>> hashMapPlayer) {
    LokaleDaten.hashMapPlayer = hashMapPlayer;
  }
}
