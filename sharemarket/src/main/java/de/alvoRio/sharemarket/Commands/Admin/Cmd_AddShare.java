/*
 * Handles the admin command that adds a share, given as a block id or name plus a positive price,
 * to the "shares" list in config.yml. smAddShare answers "?" with help, checks permission and
 * requires exactly two arguments before it hands over to addShare. addShare parses the price,
 * resolves the id and appends the entry. It then saves and reloads the config and resynchronises
 * either the SQL data or the in-memory share map. If the config list has the wrong type, the error
 * is logged and the player is told the command failed.
 */
package de.alvoRio.sharemarket.Commands.Admin;

import de.alvoRio.sharemarket.Commands.Cmd_Main;
import de.alvoRio.sharemarket.Daten.LogFile;
import de.alvoRio.sharemarket.Daten.LokaleDaten;
import de.alvoRio.sharemarket.Daten.Msg;
import de.alvoRio.sharemarket.Daten.SQL.SQL_Commands;
import de.alvoRio.sharemarket.Methoden;
import de.alvoRio.sharemarket.SharemarketMain;

import java.util.List;

import org.bukkit.entity.Player;

public class Cmd_AddShare {

	public static void smAddShare(Player p, String[] args) {
		Msg msg = new Msg();

		// A lone "?" shows help to anyone with sm.admin.help or admin permission, and returns
		// before the addshare permission is checked.
		if (args.length == 1 && args[0].equalsIgnoreCase("?")) {
			if (!p.hasPermission("sm.admin.help") && !Cmd_Main.hasPermissionAdmin(p)) {
				msg.schreiben(p, msg.allg_KeinePermission);
			} else {
				msg.schreiben(p, msg.cmdHilfe_SmAddShare);
			}
			return;
		}

		// Argument count is checked only after permission; zero, more than two and fewer than two
		// each get their own message, so only exactly two arguments reach addShare.
		if (!p.hasPermission("sm.admin.addshare") && !Cmd_Main.hasPermissionAdmin(p)) {
			msg.schreiben(p, msg.allg_KeinePermission);
		} else if (args.length == 0) {
			msg.schreiben(p, msg.getFalscheEingabe("/smaddshare", msg.wrong_KeineArgumente));
		} else if (args.length > 2) {
			msg.schreiben(p, msg.getFalscheEingabe("/smaddshare", msg.wrong_ZuVieleArgumente));
		} else if (args.length < 2) {
			msg.schreiben(p, msg.getFalscheEingabe("/smaddshare", msg.wrong_ZuWenigeArgumente));
		} else {
			addShare(p, args);
		}
	}

	private static void addShare(Player p, String[] args) {
		Msg msg = new Msg();
		double preis;

		// Preis
		try {
			// args[1] is the price: "abc" is rejected here as not a number, and 0 or -5 are
			// rejected just below.
			preis = Double.parseDouble(args[1]);
		} catch (NumberFormatException n) {
			msg.schreiben(p, msg.getFalscheEingabe("/smaddshare", msg.wrong_AnzahlKeineZahl));
			return;
		}
		if (preis <= 0) {
			msg.schreiben(p, msg.getFalscheEingabe("/smaddshare", msg.wrong_AnzahlKleinerNull));
			return;
		}

		// Block-Id
		int id;
		try {
			// A numeric id must be a block id as well, and a name is resolved through
			// getIdFromString; for both, -1 means unknown.
			id = Integer.parseInt(args[0]);
			// Throwing sends a number that is no known block id into the same catch path as a
			// name, where getIdFromString decides again whether to reject it.
			if (Methoden.getIdFromString(args[0]) == -1) throw new NumberFormatException();
		} catch (NumberFormatException e) {
			if (Methoden.getIdFromString(args[0]) == -1) {
				if (Methoden.isSpracheDeutsch()) {
					msg.schreiben(p, msg.getFalscheEingabe("/smaddshare", "\n      Diese Id/name gibt es in Minecraft nicht"));
				} else {
					msg.schreiben(p, msg.getFalscheEingabe("/smaddshare", "\n      Id/name don´t exist in Minecraft"));
				}
				return;
			}
			// For a name, or a number that getIdFromString recognises, the resolved id replaces
			// what parseInt produced.
			id = Methoden.getIdFromString(args[0]);
		}

		// Hinzufügen der neuen Share
		try {
			List<String> shares = (List<String>) SharemarketMain.plugin.getConfig().getList("shares");
			// Entries are stored as "id_price", so id 1 with price 2.5 becomes "1_2.5";
			// Cmd_RemoveShare.where reads this format by splitting on "_".
			shares.add(id + "_" + preis);
			SharemarketMain.plugin.getConfig().set("shares", shares);
			// The config is saved before it is reloaded, so the reloaded config already holds the
			// new entry that the sync step below reads.
			SharemarketMain.plugin.saveConfig();
			SharemarketMain.plugin.reloadConfig();

			// With SQL, the database is compared against the updated config; without it, the local
			// share map is rebuilt from the config.
			if (SharemarketMain.plugin.isSQLVorhanden) {
				SQL_Commands.compareSQLToConfig();
				SQL_Commands.compareSQLSpielerToConfig();
			} else {
				// HashMap um eine Share erweitern
				LokaleDaten.setAllShares(Methoden.loadSharesFromConfig());
			}
		} catch (ClassCastException e) { // Falls Liste nicht korrekt
			LogFile.addLog("Damaged list in config.yml", "Error");
			msg.schreiben(p, msg.allg_CantPerform);
			return;
		}

		msg.schreiben(p, msg.cmd_SmAddShare);
		// The log names the share by its English material name whatever language the server uses.
		LogFile.addLog(p.getName() + " created a new share: " + Methoden.parseIdToMaterialEnglisch(id) + " with a price of " + preis + " " + msg.currency, "AddShare");
	}

}
