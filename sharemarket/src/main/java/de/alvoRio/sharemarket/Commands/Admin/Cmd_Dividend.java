/*
 * Admin command that pays out dividends on demand. "?" shows help. With no arguments and
 * sm.admin.smdividend or admin permission, it calls Dividende.ausgabeDividende and confirms to the
 * player.
 */
package de.alvoRio.sharemarket.Commands.Admin;

import de.alvoRio.sharemarket.Commands.Cmd_Main;
import de.alvoRio.sharemarket.Daten.Msg;
import de.alvoRio.sharemarket.Rechnungen.Dividende;

import org.bukkit.entity.Player;

public class Cmd_Dividend {

	public static void smDividend(Player p, String[] args) {
		Msg msg = new Msg();

		if (args.length == 1 && args[0].equalsIgnoreCase("?")) {
			if (!p.hasPermission("sm.admin.help") && !Cmd_Main.hasPermissionAdmin(p)) {
				msg.schreiben(p, msg.allg_KeinePermission);
			} else {
				msg.schreiben(p, msg.cmdHilfe_SmDividend);
			}
			return;
		}

		if (args.length == 0) {
			if (!p.hasPermission("sm.admin.smdividend") && !Cmd_Main.hasPermissionAdmin(p)) {
				msg.schreiben(p, msg.allg_KeinePermission);
			} else {
				dividend(p);
			}
		} else {
			// Any arguments other than a lone "?" end here, and the permission check is not
			// reached.
			msg.schreiben(p, "/smdividend" + msg.wrong_ZuVieleArgumente);
		}
	}

	private static void dividend(Player p) {
		Msg msg = new Msg();

		Dividende.ausgabeDividende();
		msg.schreiben(p, msg.cmd_SmDividend);
	}

}
