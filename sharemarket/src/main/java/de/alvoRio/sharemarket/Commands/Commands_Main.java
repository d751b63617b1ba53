package de.alvoRio.sharemarket.Commands;

import de.alvoRio.sharemarket.Commands.Admin.Cmd_Give;
import de.alvoRio.sharemarket.Commands.Admin.Cmd_Reload;
import de.alvoRio.sharemarket.Commands.Admin.Cmd_Save;
import de.alvoRio.sharemarket.Commands.Admin.Cmd_SharePrice;
import de.alvoRio.sharemarket.Commands.Admin.Cmd_Take;
import de.alvoRio.sharemarket.Commands.Admin.Cmd_Whois;
import de.alvoRio.sharemarket.Commands.Sign.Cmd_SignDestroy;
import de.alvoRio.sharemarket.Commands.Sign.Cmd_Signedit;
import de.alvoRio.sharemarket.Commands.Sign.Cmd_Signupdate;
import de.alvoRio.sharemarket.Commands.User.Cmd_Buy;
import de.alvoRio.sharemarket.Commands.User.Cmd_Myshares;
import de.alvoRio.sharemarket.Commands.User.Cmd_Rates;
import de.alvoRio.sharemarket.Commands.User.Cmd_Sell;
import de.alvoRio.sharemarket.Commands.User.Cmd_Shares;
import de.alvoRio.sharemarket.Commands.User.Cmd_Sm;
import de.alvoRio.sharemarket.Commands.User.Cmd_Tax;
import de.alvoRio.sharemarket.Daten.Msg;
import de.alvoRio.sharemarket.Sharemarket_Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Das hier ist der Command Handler. Hier werden alle Befehle auf ihre Richtigkeit gecheckt und zu den einzelnen Klassen weitergesendet wenn alles richtig ist.
 * Die Berechtigungen für die User oder für die Admins oder für die Schilder werden hier eingecheckt.
 */
public class Commands_Main
{
	
	/**
	 * This is set again on each command and is used by the sign update and reload commands.
	 */
	private static Sharemarket_Main plugin;
	
	/**
	 * Diese Methode ist der Main Befehl Handler wenn ein neuer Befehl reingelassen wird geht er hier ran.
	 * @param sender Spieler, welcher es aufgerufen hat
	 * @param args Argumente der Spieler
	 * @param cmd Befehl welcher aufgerufen wurde
	 * @param eplugin Plugininstanz um auf die Plugins von anderen Klassen zugreifen zu können
	 * @see Commands_Main#plugin
	 * @return Wahr:Es war erfolgreich und die benötigten Hilfestellungen wurden ausgegeben. Man kann es sich also schicken
	 * <p>Falsch:</p> Es gab ein Fehler mit dem Befehl, er wurde nicht erkannt
	 */
	public static boolean main(CommandSender sender, String[] args, Command cmd, Sharemarket_Main eplugin)
	{
		
		plugin = eplugin;
		
		// Commands from the console are always refused, and returning true keeps Bukkit from
		// printing the usage text.
		if(!(sender instanceof Player))
		{
			System.out.println(Msg.Console_cant_perform);
			return true;
		}
		
		Player p = (Player) sender;
		
		// The command names checked here must match the plugin's registered commands, which are
		// compared without regard to case.
		if(cmd.getName().equalsIgnoreCase("sharemarket") || cmd.getName().equalsIgnoreCase("sm"))
		{
			Cmd_Sm.sm(p, args);
			return true;
		} else if(cmd.getName().equalsIgnoreCase("smrates"))
		{
			Cmd_Rates.smrates(p, args);
			return true;
		} else if(cmd.getName().equalsIgnoreCase("smmyshares"))
		{
			// Commands that take no arguments refuse any extra argument and only send a message.
			if(args.length > 0)
			{
				Msg.schreiben(p, Msg.User_ZuVieleArgumente);
				return true;
			}
			Cmd_Myshares.smmyshares(p.getName(), p);
			return true;
		} else if(cmd.getName().equalsIgnoreCase("smbuy"))
		{
			Cmd_Buy.smbuy(p, args);
			return true;
		} else if(cmd.getName().equalsIgnoreCase("smsell"))
		{
			Cmd_Sell.smsell(p, args);
			return true;
		} else if(cmd.getName().equalsIgnoreCase("smshares"))
		{
			if(args.length > 0)
			{
				Msg.schreiben(p, Msg.User_ZuVieleArgumente);
				return true;
			}
			Cmd_Shares.smshares(p);
			return true;
		} else if(cmd.getName().equalsIgnoreCase("smtax"))
		{
			if(args.length > 0)
			{
				Msg.schreiben(p, Msg.User_ZuVieleArgumente);
				return true;
			}
			Cmd_Tax.smtax(p);
			return true;
		} else if(cmd.getName().equalsIgnoreCase("smsignupdate"))
		{
			if(args.length > 0)
			{
				Msg.schreiben(p, Msg.User_ZuVieleArgumente);
				return true;
			}
			Cmd_Signupdate.smsignupdate(plugin, p);
			return true;
		} else if(cmd.getName().equalsIgnoreCase("smsignedit"))
		{
			Cmd_Signedit.smsignedit(p, args);
			return true;
		} else if(cmd.getName().equalsIgnoreCase("smgive"))
		{
			Cmd_Give.smgive(p, args);
			return true;
		} else if(cmd.getName().equalsIgnoreCase("smtake"))
		{
			Cmd_Take.smtake(p, args);
			return true;
		} else if(cmd.getName().equalsIgnoreCase("smwhois"))
		{
			Cmd_Whois.smwhois(p, args);
			return true;
		} else if(cmd.getName().equalsIgnoreCase("smsave"))
		{
			if(args.length > 0)
			{
				Msg.schreiben(p, Msg.User_ZuVieleArgumente);
				return true;
			}
			Cmd_Save.smsave(p);
			return true;
		} else if(cmd.getName().equalsIgnoreCase("smreload"))
		{
			Cmd_Reload.smreload(p, plugin);
			return true;
		} else if(cmd.getName().equalsIgnoreCase("smsigndestroy"))
		{
			// The command takes either no arguments, for the sign being targeted, or exactly three
			// for the x, y and z of a sign. Any other count shows the help text.
			if(args.length == 0 || args.length == 3)
				Cmd_SignDestroy.smSignDestroy(p, args);
			else
				Msg.schreiben(p, Msg.Help_signdestroy);
			return true;
		} else if(cmd.getName().equalsIgnoreCase("smshareprice"))
		{
			Cmd_SharePrice.smshareprice(p, args);
			return true;
		}
		
		// This is reached only for a command not listed above, and false makes Bukkit show its
		// usage text.
		return false;
	}
	
	/**
	 * Hier wird geschaut, ob der Spieler die Berechtigung für "sm.admin.*" hat. Wenn er diese Berechtigung hat, dann darf der Spieler auch
	 * Admin-Befehle aufrufen
	 * @param p Spieler dessen Berechtigung geschaut wird
	 * @return <b>True:</b> Der Spieler hat die Berechtigungen
	 */
	public static boolean hasPermissionAdmin(Player p)
	{
		// Op, sm.* or sm.admin.* are each enough to grant admin rights.
		if(!p.hasPermission("sm.*") && !p.hasPermission("sm.admin.*") && !p.isOp())
			return false;
		return true;
	}
	
	/**
	 * Hier wird geschaut, ob der Spieler die Berechtigung für "sm.user.*" hat. Wenn er diese Berechtigung hat, dann darf der Spieler auch
	 * Nutzer-Befehle aufrufen
	 * @param p Spieler dessen Berechtigung geschaut wird
	 * @return <b>True:</b> Der Spieler hat die Berechtigungen
	 */
	public static boolean hasPermissionUser(Player p)
	{
		// Admin permissions also grant user rights, so every admin counts as a user.
		if(!p.hasPermission("sm.*") && !p.hasPermission("sm.admin.*") && !p.hasPermission("sm.user.*") && !p.isOp())
			return false;
		return true;
	}
	
	/**
	 * Hier wird geschaut, ob der Spieler die Berechtigung für "sm.sign.*" hat. Wenn er diese Berechtigung hat, dann darf der Spieler auch
	 * Schilder erstellen
	 * @param p Spieler dessen Berechtigung geschaut wird
	 * @return <b>True:</b> Der Spieler hat die Berechtigungen
	 */
	public static boolean hasPermissionSign(Player p)
	{
		// Admin permissions also grant the sign permission, while sm.user.* alone does not.
		if(!p.hasPermission("sm.*") && !p.hasPermission("sm.admin.*") && !p.hasPermission("sm.sign.*") && !p.isOp())
			return false;
		return true;
	}
	
}
