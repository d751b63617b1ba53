/*
 * Answers the /sm help command by choosing one help message from the argument count and the first
 * argument and sending it through Msg. A single argument goes to allgemeinHelp for the general
 * pages 1 to 6, and a first argument of "sign" goes to signHelp for the sign pages. The booleans
 * the helpers return tell sm whether a page was already sent, so the main help page is the
 * fallback only when nothing matched.
 */
package de.alvoRio.sharemarket.Commands.User;

import de.alvoRio.sharemarket.Commands.Cmd_Main;
import de.alvoRio.sharemarket.Daten.Msg;

import org.bukkit.entity.Player;

public class Cmd_Sm {

  public static void sm(Player p, String[] args) {
    Msg msg = new Msg();
    boolean allg = false;
    boolean sign = false;
    // Hilfeseite
    if (args.length == 0 | args.length > 2) {
      if (!p.hasPermission("sm.user.help") && !Cmd_Main.hasPermissionUser(p)) {
        msg.schreiben(p, msg.allg_KeinePermission);
      } else {
        msg.schreiben(p, msg.hilfe0_Hilfeseite);
      }
      return;
    }
    // Allgemein
    if (args.length == 1) {
      // A single argument that is not 1 to 6, such as "7" or "sign", sends nothing here and leaves
      // allg false.
      allg = allgemeinHelp(p, args);
    }
    // Schild Nutzer
    if ((args.length == 1 || args.length == 2)) {
      if (args[0].equalsIgnoreCase("sign")) {
        if (!p.hasPermission("sm.user.help") && !Cmd_Main.hasPermissionSignUser(p)) {
          msg.schreiben(p, msg.allg_KeinePermission);
        } else {
          sign = signHelp(p, args);
        }
        // Returns even when signHelp finds no page, so "/sm sign 9" sends nothing at all.
        return;
      }
    }
    // Reached for one or two arguments that were not a sign request, after any page from
    // allgemeinHelp was already sent; for example "/sm 7" or "/sm 1 2" gets the main help page
    // here.
    if (!p.hasPermission("sm.user.help") && !Cmd_Main.hasPermissionUser(p)) {
      msg.schreiben(p, msg.allg_KeinePermission);
    } else if (!sign && !allg) {
      msg.schreiben(p, msg.hilfe0_Hilfeseite);
    }
  }

  private static boolean allgemeinHelp(Player p, String[] args) {
    Msg msg = new Msg();
    if (args[0].equals("1")) {
      msg.schreiben(p, msg.hilfe1_Seite1Von6);
      return true;
    }
    if (args[0].equals("2")) {
      msg.schreiben(p, msg.hilfe2_Seite2Von6);
      return true;
    }
    if (args[0].equals("3")) {
      // Pages 1 and 2 get no extra check in this method; page 3 needs a sign permission and pages
      // 4 to 6 need an admin permission.
      if (Cmd_Main.hasPermissionSign(p) || p.hasPermission("sm.sign.help")) {
        msg.schreiben(p, msg.hilfe3_Seite3Von6);
      } else {
        msg.schreiben(p, msg.allg_KeinePermission);
      }
      return true;
    }
    if (args[0].equals("4")) {
      if (Cmd_Main.hasPermissionAdmin(p) || p.hasPermission("sm.admin.help")) {
        msg.schreiben(p, msg.hilfe4_Seite4Von6);
      } else {
        msg.schreiben(p, msg.allg_KeinePermission);
      }
      return true;
    }
    if (args[0].equals("5")) {
      if (Cmd_Main.hasPermissionAdmin(p) || p.hasPermission("sm.admin.help")) {
        msg.schreiben(p, msg.hilfe5_Seite5Von6);
      } else {
        msg.schreiben(p, msg.allg_KeinePermission);
      }
      return true;
    }
    if (args[0].equals("6")) {
      if (Cmd_Main.hasPermissionAdmin(p) || p.hasPermission("sm.admin.help")) {
        msg.schreiben(p, msg.hilfe6_Seite6Von6);
      } else {
        msg.schreiben(p, msg.allg_KeinePermission);
      }
      return true;
    }
    return false;
  }

  private static boolean signHelp(Player p, String[] args) {
    Msg msg = new Msg();
    // Only "/sm sign" with no page number reaches this, and it gets the sign overview page.
    if (args.length != 2) {
      msg.schreiben(p, msg.hilfeS0_Hilfeseite);
      return true;
    }
    if (args[1].equalsIgnoreCase("1")) {
      msg.schreiben(p, msg.hilfeS1_Seite1Von4);
      return true;
    }
    if (args[1].equalsIgnoreCase("2")) {
      msg.schreiben(p, msg.hilfeS2_Seite2Von4);
      return true;
    }
    if (args[1].equalsIgnoreCase("3")) {
      msg.schreiben(p, msg.hilfeS3_Seite3Von4);
      return true;
    }
    if (args[1].equalsIgnoreCase("4")) {
      msg.schreiben(p, msg.hilfeS4_Seite4Von4);
      return true;
    }
    return false;
  }
}
