/*
 * Admin command that deletes a share from the "shares" list in config.yml by block id or name.
 * smRemoveShare handles "?" help and the permission check, and requires exactly one argument.
 * removeShare resolves the id and uses where to find the first entry with that id. It removes that
 * entry, saves and reloads the config, and resynchronises SQL or the local share and player maps.
 * Signs tied to ids that are no longer valid are removed last, after the player has been told and
 * the deletion has been logged.
 */
package de.alvoRio.sharemarket.Commands.Admin;

import de.alvoRio.sharemarket.Commands.Cmd_Main;
import de.alvoRio.sharemarket.Daten.LogFile;
import de.alvoRio.sharemarket.Daten.LokaleDaten;
import de.alvoRio.sharemarket.Daten.Msg;
import de.alvoRio.sharemarket.Daten.SQL.SQL_Commands;
import de.alvoRio.sharemarket.Methoden;
import de.alvoRio.sharemarket.Schild.Sign_Methoden;
import de.alvoRio.sharemarket.SharemarketMain;

import java.util.List;

import org.bukkit.entity.Player;

public class Cmd_RemoveShare {

	public static void smRemoveShare(Player p, String[] args) {
		Msg msg = new Msg();

		if (args.length == 1 && args[0].equalsIgnoreCase("?")) {
			if (!p.hasPermission("sm.admin.help") && !Cmd_Main.hasPermissionAdmin(p)) {
				msg.schreiben(p, msg.allg_KeinePermission);
			} else {
				msg.schreiben(p, msg.cmdHilfe_SmRemoveShare);
			}
			return;
		}

		if (!p.hasPermission("sm.admin.removeshare") && !Cmd_Main.hasPermissionAdmin(p)) {
			msg.schreiben(p, msg.allg_KeinePermission);
		} else if (args.length == 0) {
			msg.schreiben(p, msg.getFalscheEingabe("/smremoveshare", msg.wrong_KeineArgumente));
		} else if (args.length > 1) {
			msg.schreiben(p, msg.getFalscheEingabe("/smremoveshare", msg.wrong_ZuVieleArgumente));
		} else if (args.length < 1) {
			msg.schreiben(p, msg.getFalscheEingabe("/smremoveshare", msg.wrong_ZuWenigeArgumente));
		} else {
			removeShare(p, args);
		}
	}

	private static void removeShare(Player p, String[] args) {
		Msg msg = new Msg();

		// Block-Id
		int id;
		try {
			// Unlike adding, a numeric id is accepted as soon as isId approves it, with no
			// getIdFromString check; names are resolved through getIdFromString.
			id = Integer.parseInt(args[0]);
			if (!Methoden.isId(id)) {
				msg.schreiben(p, msg.getFalscheEingabe("/smremoveshare", msg.wrong_FalscheBlockId));
				return;
			}
		} catch (NumberFormatException e) {
			if (Methoden.getIdFromString(args[0]) == -1) {
				msg.schreiben(p, msg.getFalscheEingabe("/smremoveshare", msg.wrong_FalscheBlockId));
				return;
			}
			id = Methoden.getIdFromString(args[0]);
		}

		// Löschen
		try {
			List<String> shares = (List<String>) SharemarketMain.plugin.getConfig().getList("shares");
			// -1 stands both for an id with no entry and for a damaged list, so in both cases the
			// share is reported as missing.
			int index = where(id, shares);
			if (index == -1) {
				msg.schreiben(p, msg.allg_AktieNichtVorhanden);
				return;
			}
			// Removing by value deletes the first equal string, which is the entry at index,
			// because where also returns the first entry with that id.
			shares.remove(shares.get(index));

			SharemarketMain.plugin.getConfig().set("shares", shares);
			SharemarketMain.plugin.saveConfig();
			SharemarketMain.plugin.reloadConfig();

			// Without SQL, compareSpielerAktienToConfig also checks the players' holdings against
			// the config, so shares that were removed can be dropped.
			if (SharemarketMain.plugin.isSQLVorhanden) {
				SQL_Commands.compareSQLToConfig();
				SQL_Commands.compareSQLSpielerToConfig();
			} else {
				// HashMap wird um Share reduziert
				LokaleDaten.setAllShares(Methoden.loadSharesFromConfig());

				// HashMapPlayer wird überprüft, falls Share entfernt
				Methoden.compareSpielerAktienToConfig();
			}
		} catch (ClassCastException e) { // Falls Liste nicht korrekt
			LogFile.addLog("Damaged list in config.yml", "Error");
			msg.schreiben(p, msg.allg_CantPerform);
			return;
		}
		msg.schreiben(p, msg.cmd_SmRemoveShare);

		LogFile.addLog(p.getName() + " deleted a share: " + Methoden.parseIdToMaterialEnglisch(id), "RemoveShare");

		// Alle Schilder deleten, die mit dieser share zu tun haben
		Sign_Methoden.removeAllWrongIdSigns();
	}

	/**
	 * Returns the index of the first entry whose part before "_" equals id; for example, id 5 in
	 * ["1_2.0", "5_3.5"] gives 1. It returns -1 if nothing matches or if it reaches an entry that
	 * cannot be parsed, which is also logged.
	 */
	private static int where(int id, List<String> liste) {
		for (int i = 0; i < liste.size(); i++) {
			String[] ar = liste.get(i).split("_");
			int lid;
			try {
				lid = Integer.parseInt(ar[0]);
			} catch (NumberFormatException e) { // Falls Liste nicht korrekt

				LogFile.addLog("Damaged share-list in config.yml", "Error");
				return -1;
			}
			if (id == lid) {
				return i;
			}
		}
		return -1;
	}

}
