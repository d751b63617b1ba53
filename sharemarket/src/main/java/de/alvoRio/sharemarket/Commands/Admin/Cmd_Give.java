/*
 * Admin command that credits a player with shares; /smgive takes a player name, an amount and a
 * block id or name. smGive handles "?" help and the permission check, and requires exactly three
 * arguments. give validates the amount and id and checks the name against LokaleDaten's player
 * map. addSpielerAktien adds the shares through LokaleDaten and builds a display name for the
 * share. It then messages the admin, messages the receiver if they are online, and writes a log
 * line.
 */
package de.alvoRio.sharemarket.Commands.Admin;

import de.alvoRio.sharemarket.Commands.Cmd_Main;
import de.alvoRio.sharemarket.Daten.LogFile;
import de.alvoRio.sharemarket.Daten.LokaleDaten;
import de.alvoRio.sharemarket.Daten.Msg;
import de.alvoRio.sharemarket.Methoden;

import java.util.HashMap;

import org.bukkit.entity.Player;

public class Cmd_Give {

    public static void smGive(Player p, String[] args) {
        Msg msg = new Msg();

        if (args.length == 1 && args[0].equalsIgnoreCase("?")) {
            if (!p.hasPermission("sm.admin.help") && !Cmd_Main.hasPermissionAdmin(p)) {
                msg.schreiben(p, msg.allg_KeinePermission);
            } else {
                msg.schreiben(p, msg.cmdHilfe_SmGive);
            }
            return;
        }

        if (!p.hasPermission("sm.admin.give") && !Cmd_Main.hasPermissionAdmin(p)) {
            msg.schreiben(p, msg.allg_KeinePermission);
        } else if (args.length == 0) {
            msg.schreiben(p, msg.getFalscheEingabe("/smgive", msg.wrong_KeineArgumente));
        } else if (args.length > 3) {
            msg.schreiben(p, msg.getFalscheEingabe("/smgive", msg.wrong_ZuVieleArgumente));
        } else if (args.length < 3) {
            msg.schreiben(p, msg.getFalscheEingabe("/smgive", msg.wrong_ZuWenigeArgumente));
        } else {
            give(p, args);
        }
    }

    private static void give(Player p, String[] args) {
        Msg msg = new Msg();
        int anzahl;
        int id;
        boolean isSpielerVorhanden = false;

        // Anzahl
        try {
            // args[1] is the amount: a non-number fails here, while zero or a negative number is
            // rejected only after the id has been checked.
            anzahl = Integer.parseInt(args[1]);
        } catch (NumberFormatException n) {
            msg.schreiben(p, msg.getFalscheEingabe("/smgive", msg.wrong_AnzahlKeineZahl));
            return;
        }

        // Block-Id
        try {
            // A numeric args[2] is kept as it is and checked by isId below; a name is tried in
            // English first and then in German, and -1 means neither matched.
            id = Integer.parseInt(args[2]); // Eingabe ist Id
        } catch (NumberFormatException n) { // Eingabe ist Name
            id = Methoden.parseMaterialEnglischToId(args[2]);
            if (id == -1) {
                id = Methoden.parseMaterialDeutschToId(args[2]);
            }
        }
        // A -1 from both name lookups also ends up at this check.
        if (!Methoden.isId(id)) {
            msg.schreiben(p, msg.getFalscheEingabe("/smgive", msg.wrong_FalscheBlockId));
            return;
        }
        if (anzahl <= 0) {
            msg.schreiben(p, msg.getFalscheEingabe("/smgive", msg.wrong_AnzahlKleinerNull));
            return;
        }

        // Spieler
        String argName = args[0];
        HashMap<String , HashMap<Integer , Integer>> player = LokaleDaten.getHashMapPlayer();
        // Only names already in the local player map are accepted, and containsKey needs an exact,
        // case-sensitive match with the stored name.
        if (player.containsKey(argName)) {
            isSpielerVorhanden = true;
            addSpielerAktien(argName, anzahl, id, p);
        }
        if (!isSpielerVorhanden) {
            msg.schreiben(p, msg.getAdminWrong_FalscherSpieler(argName));
        }
    }

    private static void addSpielerAktien(String argName, int anzahl, int id, Player p) {
        Msg msg = new Msg();
        boolean hasPlayerAktien = false;
        // A null result means the target is offline, so only the admin is messaged.
        Player argPlayer = Methoden.getOnlinePlayer(argName);

        // Aktie hinzufügen
        hasPlayerAktien = LokaleDaten.addSpielerAktien(argName, id, anzahl, true);
        // A false result from LokaleDaten.addSpielerAktien is reported in the same way as an
        // unknown player.
        if (!hasPlayerAktien) {
            msg.schreiben(p, msg.getAdminWrong_FalscherSpieler(argName));
            return;
        }
        // The display name falls back from the English to the German lookup; if that also gives
        // "keine Aktien", the placeholder text is replaced by one in the server's language.
        String share = Methoden.parseIdToMaterialEnglisch(id);
        if (share.equalsIgnoreCase("no shares")) {
            share = Methoden.parseIdToMaterialDeutsch(id);
        }
        if (share.equalsIgnoreCase("keine Aktien")) {
            if (Methoden.isSpracheDeutsch()) {
                share = "keine Aktien";
            } else {
                share = "no shares";
            }
        }

        // Nachrichten senden
        if (argPlayer == null) { // Spieler ist offline
            msg.schreiben(p, msg.getCmd_SmGive(anzahl, share, argName));
            LogFile.addLog(p.getName() + " gives " + argName + " " + anzahl + " " + Methoden.parseIdToMaterialEnglisch(id) + " shares.", "Give");
        } else { // Spieler online
            msg.schreiben(p, msg.getCmd_SmGive(anzahl, share, argName));
            // Only an online recipient gets their own notice; both branches send the admin the
            // same message and write the same English log line.
            msg.schreiben(argPlayer, msg.getCmd_SmGiveUser(anzahl, share));
            LogFile.addLog(p.getName() + " gives " + argName + " " + anzahl + " " + Methoden.parseIdToMaterialEnglisch(id) + " shares.", "Give");
        }
    }

}
