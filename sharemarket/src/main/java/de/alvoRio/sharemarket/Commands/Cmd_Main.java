package de.alvoRio.sharemarket.Commands;

import de.alvoRio.sharemarket.Commands.Admin.Cmd_AddShare;
import de.alvoRio.sharemarket.Commands.Admin.Cmd_Dividend;
import de.alvoRio.sharemarket.Commands.Admin.Cmd_Give;
import de.alvoRio.sharemarket.Commands.Admin.Cmd_Reload;
import de.alvoRio.sharemarket.Commands.Admin.Cmd_RemoveShare;
import de.alvoRio.sharemarket.Commands.Admin.Cmd_Save;
import de.alvoRio.sharemarket.Commands.Admin.Cmd_SharePrice;
import de.alvoRio.sharemarket.Commands.Admin.Cmd_Take;
import de.alvoRio.sharemarket.Commands.Admin.Cmd_WhoIs;
import de.alvoRio.sharemarket.Commands.Sign.Cmd_SignDestroy;
import de.alvoRio.sharemarket.Commands.Sign.Cmd_SignEdit;
import de.alvoRio.sharemarket.Commands.Sign.Cmd_SignUpdate;
import de.alvoRio.sharemarket.Commands.User.Cmd_Buy;
import de.alvoRio.sharemarket.Commands.User.Cmd_Introduction;
import de.alvoRio.sharemarket.Commands.User.Cmd_MyShares;
import de.alvoRio.sharemarket.Commands.User.Cmd_Rates;
import de.alvoRio.sharemarket.Commands.User.Cmd_Sell;
import de.alvoRio.sharemarket.Commands.User.Cmd_Shares;
import de.alvoRio.sharemarket.Commands.User.Cmd_Sm;
import de.alvoRio.sharemarket.Commands.User.Cmd_Tax;
import de.alvoRio.sharemarket.Daten.Msg;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Central dispatcher: routes each plugin command by name to its handler class. Each handler does
 * its own permission and argument checks.
 */
public class Cmd_Main {

	/**
	 * Returns false only for a command name not listed here, which Bukkit treats as unhandled and
	 * answers with the usage text. A non-player sender gets a console line and true.
	 */
	public static boolean main(CommandSender sender, String[] args, Command cmd) {
		Msg msg = new Msg();

		// Every handler takes a Player, so console senders are stopped here before the cast.
		if (!(sender instanceof Player)) {
			System.out.println(msg.allg_Konsole);
			return true;
		}

		Player p = (Player) sender;

		// "sharemarket" and "sm" are the same command. Like all names below, they are matched
		// case-insensitively.
		if (cmd.getName().equalsIgnoreCase("sharemarket") || cmd.getName().equalsIgnoreCase("sm")) {
			Cmd_Sm.sm(p, args);
			return true;

		} else if (cmd.getName().equalsIgnoreCase("smintroduction")) {
			Cmd_Introduction.smintroduction(p, args);
			return true;

		} else if (cmd.getName().equalsIgnoreCase("smrates")) {
			Cmd_Rates.smRates(p, args);
			return true;

		} else if (cmd.getName().equalsIgnoreCase("smmyshares")) {
			// The sender's own name is passed, so this route always shows the caller's own
			// holdings.
			Cmd_MyShares.smMyShares(p.getName(), p, args);
			return true;

		} else if (cmd.getName().equalsIgnoreCase("smbuy")) {
			Cmd_Buy.smBuy(p, args);
			return true;

		} else if (cmd.getName().equalsIgnoreCase("smsell")) {
			Cmd_Sell.smSell(p, args);
			return true;

		} else if (cmd.getName().equalsIgnoreCase("smshares")) {
			Cmd_Shares.smShares(p, args);
			return true;

		} else if (cmd.getName().equalsIgnoreCase("smtax")) {
			Cmd_Tax.smTax(p, args);
			return true;

		} else if (cmd.getName().equalsIgnoreCase("smsignupdate")) {
			Cmd_SignUpdate.smSignUpdate(p, args);
			return true;

		} else if (cmd.getName().equalsIgnoreCase("smsignedit")) {
			Cmd_SignEdit.smSignEdit(p, args);
			return true;

		} else if (cmd.getName().equalsIgnoreCase("smsigndestroy")) {
			Cmd_SignDestroy.smSignDestroy(p, args);
			return true;

		} else if (cmd.getName().equalsIgnoreCase("smgive")) {
			Cmd_Give.smGive(p, args);
			return true;

		} else if (cmd.getName().equalsIgnoreCase("smtake")) {
			Cmd_Take.smTake(p, args);
			return true;

		} else if (cmd.getName().equalsIgnoreCase("smwhois")) {
			Cmd_WhoIs.smWhoIs(p, args);
			return true;

		} else if (cmd.getName().equalsIgnoreCase("smsave")) {
			Cmd_Save.smSave(p, args);
			return true;

		} else if (cmd.getName().equalsIgnoreCase("smreload")) {
			Cmd_Reload.smReload(p, args);
			return true;

		} else if (cmd.getName().equalsIgnoreCase("smshareprice")) {
			Cmd_SharePrice.smSharePrice(p, args);
			return true;

		} else if (cmd.getName().equalsIgnoreCase("smdividend")) {
			Cmd_Dividend.smDividend(p, args);
			return true;

		} else if (cmd.getName().equalsIgnoreCase("smaddshare")) {
			Cmd_AddShare.smAddShare(p, args);
			return true;

		} else if (cmd.getName().equalsIgnoreCase("smremoveshare")) {
			Cmd_RemoveShare.smRemoveShare(p, args);
			return true;

		} else {
			return false;
		}
	}

	/**
	 * Prüft ob der Spieler "Admin-Permissions" besitzt.<br>
	 * Admin-Permissions: sm.* oder sm.admin.* oder OP
	 *
	 * @param p Welcher Spieler
	 * @return True wenn er Permissions hat, False wenn nicht
	 */
	public static boolean hasPermissionAdmin(Player p) {
		// Admin rights are granted by any one of sm.*, sm.admin.* or operator status.
		if (!p.hasPermission("sm.*") && !p.hasPermission("sm.admin.*") && !p.isOp()) {
			return false;
		}
		return true;
	}

	/**
	 * Prüft ob der Spieler "User-Permissions" besitzt.<br>
	 * User-Permissions: sm.user.* oder Admin-Permissions
	 *
	 * @param p Welcher Spieler
	 * @return True wenn er Permissions hat, False wenn nicht
	 * @see #hasPermissionAdmin
	 */
	public static boolean hasPermissionUser(Player p) {
		// Any admin grant also passes as user rights, alongside sm.user.*.
		if (!p.hasPermission("sm.*") && !p.hasPermission("sm.admin.*") && !p.hasPermission("sm.user.*") && !p.isOp()) {
			return false;
		}
		return true;
	}

	/**
	 * Prüft ob der Spieler "Schild-Permissions" besitzt.<br>
	 * Schild-Permissions: sm.sign.* oder Admin-Permissions
	 *
	 * @param p Welcher Spieler
	 * @return True wenn er Permissions hat, False wenn nicht
	 * @see #hasPermissionAdmin
	 */
	public static boolean hasPermissionSign(Player p) {
		// Any admin grant also passes as sign rights, alongside sm.sign.*.
		if (!p.hasPermission("sm.*") && !p.hasPermission("sm.admin.*") && !p.hasPermission("sm.sign.*") && !p.isOp()) {
			return false;
		}
		return true;
	}

	/**
	 * Prüft ob der Spieler Permissions besitzt um Schilder zu nutzen.<br>
	 * Nutzungs-Permissions: sm.sign.use.* oder die normale Schild-Permission ({@link #hasPermissionSign})
	 *
	 * @param p Welcher Spieler
	 * @return True wenn er Permissions hat, False wenn nicht
	 * @see #hasPermissionSign
	 */
	public static boolean hasPermissionSignUser(Player p) {
		// Passes with full sign rights, which include the admin grants, or with sm.sign.use.*
		// alone.
		if (!hasPermissionSign(p) && !p.hasPermission("sm.sign.use.*") && !p.hasPermission("sm.*") && !p.hasPermission("sm.admin.*") && !p.isOp()) {
			return false;
		}
		return true;
	}

}
