package de.alvoRio.sharemarket.Daten;

import de.alvoRio.sharemarket.Schild.Sign_ObjectMaps;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * Schreibt die Dateien, die DateiLaden liest, in derselben Reihenfolge.
 */
public class DateiSpeichern {

	/** Erstellt sharemarket.ser, wenn sie nicht vorhanden ist */
	public static void createSharemarketDatei() {
		// An existing file is left untouched; only a missing one is written with the current data.
		if (!new File("plugins/sharemarket/sharemarket.ser").exists()) {
			saveSharemarketDatei();
		}
	}

	/** Erstellt sharemarketsign.ser, wenn sie nicht vorhanden ist */
	public static void createSchildDatei() {
		if (!new File("plugins/sharemarket/sharemarketsign.ser").exists()) {
			saveSchildDatei();
		}
	}

	/** Schreibt erst die Aktien, dann den Aktienbesitz der Spieler */
	public static void saveSharemarketDatei() {
		try {
			// FileOutputStream replaces the file. If plugins/sharemarket is missing it throws, and
			// only the log entry is written.
			ObjectOutputStream o = new ObjectOutputStream(new FileOutputStream("plugins/sharemarket/sharemarket.ser"));
			o.writeObject(LokaleDaten.getAllShares());
			o.writeObject(LokaleDaten.getHashMapPlayer());
			o.close();
		} catch (IOException ex) {
			LogFile.addLog("Error occurred during save of player and shares", "Error");
		}
	}

	/**
	 * Schreibt Schildart, Schild-Id, Koordinaten und gespeicherte Blöcke durch einen Stream, damit
	 * die drei Schild-Maps beim Laden wieder dieselben Sign_Objects teilen.
	 */
	public static void saveSchildDatei() {
		try {
			ObjectOutputStream o = new ObjectOutputStream(new FileOutputStream("plugins/sharemarket/sharemarketsign.ser"));
			// Four objects go in a fixed order; the reader must call readObject four times in the
			// same order.
			o.writeObject(Sign_ObjectMaps.getSignArtMap());
			o.writeObject(Sign_ObjectMaps.getSignIdMap());
			o.writeObject(Sign_ObjectMaps.getSignKoordinatenMap());
			o.writeObject(Sign_ObjectMaps.getSavedBlocksMap());
			o.close();
		} catch (IOException ex) {
			LogFile.addLog("Error occurred during save of signs and saved blocks", "Error");
		}
	}
}
