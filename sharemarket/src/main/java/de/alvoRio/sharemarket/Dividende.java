/*
 * Pays dividends to online holders of six share types, then records each type's dividend for a
 * single share via Speichern.line6. Holdings come from the flat list Laden.playerladen(), read
 * from index 7 as repeated records of a player name followed by six amounts in the fixed id order
 * 16, 17, 21, 56, 129, 59. uebergabes must set the plugin before ausgabedividende runs.
 */
package de.alvoRio.sharemarket;

import de.alvoRio.sharemarket.Daten.Laden;
import de.alvoRio.sharemarket.Daten.Speichern;

import java.io.IOException;

import org.bukkit.entity.Player;

public class Dividende {

	private static Sharemarket_Main plugin;

	public static void uebergabes(Sharemarket_Main eplugin) {
		plugin = eplugin;
	}

	public static void ausgabedividende() throws IOException {
		int aktienmenge = 0;
		String p = "";

		Laden.allesladen();

		// Each pass moves i through the name and six amounts by hand, and the loop's own increment
		// then lands on the next record's name, so every record must have exactly seven entries.
		for (int i = 7; i < Laden.playerladen().size(); i++) {
			p = Laden.playerladen().get(i);
			Player pl = plugin.getServer().getPlayer(p);
			i++;

			// A name with nothing after it ends the method here, before the per-share values below
			// are saved.
			if (i == Laden.playerladen().size()) {
				return;
			}

			// menge (stelle 1)
			aktienmenge = Integer.parseInt(Laden.playerladen().get(i));

			// Only the payout needs the player online; the index steps past all his amounts
			// either way, and the lookup is repeated before every share block.
			if (pl != null) {
				uebergabe(p, 16, aktienmenge);
			}
			// kohle
			i++;
			// menge (stelle 1)
			aktienmenge = Integer.parseInt(Laden.playerladen().get(i));

			pl = plugin.getServer().getPlayer(p);

			if (pl != null) {
				uebergabe(p, 17, aktienmenge);
			}
			// holz
			i++;
			// menge (stelle 1)
			aktienmenge = Integer.parseInt(Laden.playerladen().get(i));

			pl = plugin.getServer().getPlayer(p);

			if (pl != null) {
				uebergabe(p, 21, aktienmenge);
			}
			// lapis
			i++;
			// menge (stelle 1)
			aktienmenge = Integer.parseInt(Laden.playerladen().get(i));

			pl = plugin.getServer().getPlayer(p);

			if (pl != null) {
				uebergabe(p, 56, aktienmenge);
			}
			// diamant
			i++;
			// menge (stelle 1)
			aktienmenge = Integer.parseInt(Laden.playerladen().get(i));

			pl = plugin.getServer().getPlayer(p);

			if (pl != null) {
				uebergabe(p, 129, aktienmenge);
			}
			// smaragd
			i++;
			// menge (stelle 1)
			aktienmenge = Integer.parseInt(Laden.playerladen().get(i));

			pl = plugin.getServer().getPlayer(p);

			if (pl != null) {
				uebergabe(p, 59, aktienmenge);
			}

		}

		Speichern.line6(Aktienberechnung.dividendenberechnung(16, 1), 16);
		Speichern.line6(Aktienberechnung.dividendenberechnung(17, 1), 17);
		Speichern.line6(Aktienberechnung.dividendenberechnung(21, 1), 21);
		Speichern.line6(Aktienberechnung.dividendenberechnung(56, 1), 56);
		Speichern.line6(Aktienberechnung.dividendenberechnung(129, 1), 129);
		Speichern.line6(Aktienberechnung.dividendenberechnung(59, 1), 59);

	}

	/**
	 * Pays one holding; e.g. a per-share dividend of 1.0 times 5 shares credits 5.0 through
	 * Economy_Sm.geldgeben.
	 */
	private static void uebergabe(String p, int id, int aktienmenge) {
		double geldmenge = Aktienberechnung.dividendenberechnung(id, aktienmenge);
		Economy_Sm.geldgeben(p, geldmenge, id, true);

	}
}
