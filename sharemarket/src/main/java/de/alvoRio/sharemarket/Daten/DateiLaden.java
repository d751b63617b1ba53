/*
 * Restores saved state by reading Java-serialized maps from two files under plugins/sharemarket, a
 * path resolved against the working directory. Share and player data go to LokaleDaten, and sign
 * data goes to Sign_ObjectMaps through their setters. Each read or close failure is only added to
 * LogFile, and the caller carries on.
 */
package de.alvoRio.sharemarket.Daten;

import de.alvoRio.sharemarket.Schild.Sign_ObjectMaps;
import de.alvoRio.sharemarket.Schild.Sign_Objects;
import de.alvoRio.sharemarket.ShareObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.HashMap;

public class DateiLaden {

  public static void loadSharemarketDatei() {
    FileInputStream fis = null;
    try {
      fis = new FileInputStream("plugins/sharemarket/sharemarket.ser");
      ObjectInputStream o = new ObjectInputStream(fis);
      @SuppressWarnings("unchecked")
      HashMap<Integer, ShareObject> hashMapShares = (HashMap<Integer, ShareObject>) o.readObject();
      @SuppressWarnings("unchecked")
      HashMap<String, HashMap<Integer, Integer>> hashMapPlayer =
          (HashMap<String, HashMap<Integer, Integer>>) o.readObject();
      // Closing the object stream also closes fis; the finally block still closes fis for the case
      // where the ObjectInputStream constructor or a read threw first.
      o.close();
      // The setters run only after every read has succeeded, so a missing or broken file leaves
      // the current maps in place.
      LokaleDaten.setAllShares(hashMapShares);
      LokaleDaten.setHashMapPlayer(hashMapPlayer);
    } catch (IOException ex) {
      LogFile.addLog("Error occurred during read of player and shares", "Error");
    } catch (ClassNotFoundException cn) {
      LogFile.addLog("Error occurred during load of player and shares", "Error");
    } finally {
      try {
        if (fis != null) {
          fis.close();
        }
      } catch (IOException ex) {
        LogFile.addLog("Error occurred during load of shares and player", "Error");
      }
    }
  }

  public static void loadSchildDatei() {
    FileInputStream fis = null;
    try {
      fis = new FileInputStream("plugins/sharemarket/sharemarketsign.ser");
      ObjectInputStream o = new ObjectInputStream(fis);
      @SuppressWarnings("unchecked")
      HashMap<Sign_Objects, Integer> hashMapSignArt = (HashMap<Sign_Objects, Integer>) o.readObject();
      @SuppressWarnings("unchecked")
      HashMap<Sign_Objects, Integer> hashMapSignId = (HashMap<Sign_Objects, Integer>) o.readObject();
      @SuppressWarnings("unchecked")
      HashMap<String, Sign_Objects> hashMapSignKoordinaten =
          (HashMap<String, Sign_Objects>) o.readObject();
      @SuppressWarnings("unchecked")
      HashMap<String, String> hashMapSavedBlocks =
          (HashMap<String, String>) o.readObject();
      o.close();
      Sign_ObjectMaps.setSignArtMap(hashMapSignArt);
      Sign_ObjectMaps.setSignIdMap(hashMapSignId);
      Sign_ObjectMaps.setSignKoordinatenMap(hashMapSignKoordinaten);
      Sign_ObjectMaps.setSavedBlocksMap(hashMapSavedBlocks);
    } catch (IOException ex) {
      LogFile.addLog("Error occurred during read of signs and saved blocks", "Error");
    } catch (ClassNotFoundException cn) {
      LogFile.addLog("Error occurred during load of blocks and signs", "Error");
    } finally {
      try {
        if (fis != null) {
          fis.close();
        }
      } catch (IOException ex) {
        LogFile.addLog("Error occurred during load of signs and blocks", "Error");
      }
    }
  }
}
