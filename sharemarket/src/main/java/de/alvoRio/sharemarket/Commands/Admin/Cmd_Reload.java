/*
 * Admin command that reloads config.yml from disk: "?" shows help, no arguments with permission
 * runs reload, and anything else is refused. If isConfigCorrect fails, reload disables the whole
 * plugin and sends no confirmation. Otherwise it removes signs whose id is no longer valid and
 * then tells the player.
 */
package de.alvoRio.sharemarket.Commands.Admin;

import de.alvoRio.sharemarket.Commands.Cmd_Main;
import de.alvoRio.sharemarket.Daten.Msg;
import de.alvoRio.sharemarket.Schild.Sign_Methoden;
import de.alvoRio.sharemarket.SharemarketMain;

import org.bukkit.entity.Player;

public class Cmd_Reload {

	public static void smReload(Player p, String[] args) {
		Msg msg = new Msg();

		if (args.length == 1 && args[0].equalsIgnoreCase("?")) {
			if (!p.hasPermission("sm.admin.help") && !Cmd_Main.hasPermissionAdmin(p)) {
				msg.schreiben(p, msg.allg_KeinePermission);
			} else {
				msg.schreiben(p, msg.cmdHilfe_SmReload);
			}
			return;
		}

		if (args.length == 0) {
			if (!p.hasPermission("sm.admin.reload") && !Cmd_Main.hasPermissionAdmin(p)) {
				msg.schreiben(p, msg.allg_KeinePermission);
			} else {
				reload(p);
			}
		} else {
			msg.schreiben(p, "/smreload" + msg.wrong_ZuVieleArgumente);
		}
	}

	private static void reload(Player p) {
		Msg msg = new Msg();
		SharemarketMain.plugin.reloadConfig();
		if (!SharemarketMain.plugin.isConfigCorrect()) {
			SharemarketMain.plugin.getLogger().warning("Invalid config.yml, sharemarket disabled !");
			SharemarketMain.plugin.getServer().getPluginManager().disablePlugin(SharemarketMain.plugin);
			// Returning here skips the sign cleanup and the confirmation once the plugin has been
			// disabled.
			return;
		}
		Sign_Methoden.removeAllWrongIdSigns();
		msg.schreiben(p, msg.cmd_SmReload);
	}

}
