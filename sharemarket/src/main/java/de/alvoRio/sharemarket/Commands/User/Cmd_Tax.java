/*
 * Handles /smtax: "?" alone shows the command help, no arguments sends the tax message, and any
 * other arguments get a too-many-arguments notice.
 */
package de.alvoRio.sharemarket.Commands.User;

import de.alvoRio.sharemarket.Commands.Cmd_Main;
import de.alvoRio.sharemarket.Daten.Msg;

import org.bukkit.entity.Player;

public class Cmd_Tax {

  public static void smTax(Player p, String[] args) {
    Msg msg = new Msg();
    if (args.length == 1 && args[0].equalsIgnoreCase("?")) {
      if (p.hasPermission("sm.user.help") || Cmd_Main.hasPermissionUser(p)) {
        msg.schreiben(p, msg.cmdHilfe_SmTax);
      } else {
        msg.schreiben(p, msg.allg_KeinePermission);
      }
      return;
    }
    if (args.length == 0) {
      if (p.hasPermission("sm.user.tax") || Cmd_Main.hasPermissionUser(p)) {
        tax(p);
      } else {
        msg.schreiben(p, msg.allg_KeinePermission);
      }
    } else {
      // Also reached for a single argument other than "?", for example "/smtax x".
      msg.schreiben(p, "/smtax" + msg.wrong_ZuVieleArgumente);
    }
  }

  private static void tax(Player p) {
    Msg msg = new Msg();
    msg.schreiben(p, msg.cmd_SmTax);
  }
}
