/*
 * Bukkit plugin entry point for a virtual share market. onEnable starts logging, the economy and
 * metrics, fills in and checks config.yml, then loads shares and signs from either a database or
 * local files. It then reconciles stored data with the config, registers block, sign and join
 * listeners, and starts timed tasks. onDisable writes the same data back, choosing the store by
 * the same isSQLVorhanden flag, and cancels the timer. Other classes reach this instance through
 * the static plugin field set at enable.
 */
package de.alvoRio.sharemarket;

import de.alvoRio.sharemarket.Commands.Cmd_Main;
import de.alvoRio.sharemarket.Daten.DateiLaden;
import de.alvoRio.sharemarket.Daten.DateiSpeichern;
import de.alvoRio.sharemarket.Daten.LogFile;
import de.alvoRio.sharemarket.Daten.LokaleDaten;
import de.alvoRio.sharemarket.Daten.SQL.SQL_CmdsSign;
import de.alvoRio.sharemarket.Daten.SQL.SQL_Commands;
import de.alvoRio.sharemarket.Daten.SQL.SQL_Connect;
import de.alvoRio.sharemarket.Listener.Block.Block_Break;
import de.alvoRio.sharemarket.Listener.Block.Block_Burn;
import de.alvoRio.sharemarket.Listener.Block.Block_Explode;
import de.alvoRio.sharemarket.Listener.Block.Block_Piston;
import de.alvoRio.sharemarket.Listener.Entity.EntityChangeBlock;
import de.alvoRio.sharemarket.Listener.PlayerJoin;
import de.alvoRio.sharemarket.Listener.Schild.Schild_Click;
import de.alvoRio.sharemarket.Listener.Schild.Schild_Erstellen;
import de.alvoRio.sharemarket.Schedule.Schedule_Dividende;
import de.alvoRio.sharemarket.Schedule.Schedule_Speichern;
import de.alvoRio.sharemarket.Schedule.Schedule_Verlauf;
import de.alvoRio.sharemarket.Schild.Sign_Methoden;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Timer;

import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

@SuppressWarnings("static-access")
public class SharemarketMain extends JavaPlugin {

	/**
	 * One Timer thread runs all three scheduled tasks one after another, so a slow task delays the
	 * others.
	 */
	Timer timer = new Timer();

	public ArrayList<World> allWorlds = new ArrayList<World>();
	/**
	 * Reset to false at each enable and read only after SQL_Connect.connect, so it chooses the
	 * store for loading in onEnable and for saving in onDisable.
	 */
	public boolean isSQLVorhanden;
	// Erst nach dem Laden gibt es Daten, die beim Abschalten in die Dateien gehören
	private boolean isDatenGeladen;

	/**
	 * Null until onEnable assigns it; code that runs before enabling sees null.
	 */
	public static SharemarketMain plugin = null;

	public void onDisable() {
		// Saving and logging happen only when Vault found an economy; without one, only the timer
		// is cancelled.
		if (Vault.foundEconomy) {
			if(isSQLVorhanden){
				// In database mode the connection is closed and only the sign file is written;
				// share data is not written to a file.
				SQL_Connect.close();
				DateiSpeichern.saveSchildDatei();
			}else if(isDatenGeladen){
				// A start stopped by an invalid config.yml loaded nothing, so it writes no files.
				DateiSpeichern.saveSchildDatei();
				DateiSpeichern.saveSharemarketDatei();
			}
			LogFile.addLog("Disabled", "Sharemarket");
			LogFile.saveLogFile();
		}
		// Cancelling the timer stops the dividend, history and save tasks; its thread would
		// otherwise outlive the plugin, with or without an economy.
		timer.cancel();
	}

	public void onEnable() {
		isSQLVorhanden = false;
		// Assigned first, since the calls below may reach this instance through the static field.
		plugin = this;
		LogFile.createLogFile();
		Vault.initEconomy();

		try {
			Metrics metrics = new Metrics(this);
			metrics.start();
		} catch (IOException e) {
			LogFile.addLog("Metrics: IOException", "Error");
		}

		// Defaults are written before validation, so a missing key takes its default value instead
		// of failing the check.
		createConfig();

		if (!isConfigCorrect()) {
			getLogger().warning("Invalid config.yml, sharemarket disabled !");
			// The server disables the plugin; nothing is loaded yet, so onDisable saves no data.
			getServer().getPluginManager().disablePlugin(this);
			return;
		}

		SQL_Connect.connect();

		if(isSQLVorhanden){
			SQL_Commands.create();
			SQL_CmdsSign.create();
			// Each share id held locally is registered in the database with its current price from
			// getPreis.
			Set<Integer> idSet = LokaleDaten.getAllShares().keySet();
			for (Iterator<Integer> i = idSet.iterator(); i.hasNext();) {
				int id = i.next();
				ShareObject shareObj = LokaleDaten.getAllShares().get(id);

				double defaultPrice = shareObj.getPreis();
				SQL_Commands.newShare(id, defaultPrice);
			}
		}else{
			// The files are created before they are loaded, so the first start finds files to
			// read.
			DateiSpeichern.createSchildDatei();
			DateiSpeichern.createSharemarketDatei();

			DateiLaden.loadSchildDatei();
			DateiLaden.loadSharemarketDatei();
		}

		// Runs in both storage modes, before the comparisons below.
		Methoden.loadWorlds();

		if(plugin.isSQLVorhanden){
			SQL_Commands.compareSQLToConfig();
			SQL_Commands.compareSQLSpielerToConfig();
		}else{
			// In file mode the share list from config.yml replaces the loaded shares, and only
			// then are player holdings compared against it.
			LokaleDaten.setAllShares(Methoden.loadSharesFromConfig());	
			Methoden.compareSpielerAktienToConfig();
		}
		// Set only after every load step, so onDisable writes files only for data that was
		// actually loaded.
		isDatenGeladen = true;

		getServer().getPluginManager().registerEvents(new Block_Break(), this);
		getServer().getPluginManager().registerEvents(new Schild_Click(), this);
		getServer().getPluginManager().registerEvents(new Schild_Erstellen(), this);
		getServer().getPluginManager().registerEvents(new PlayerJoin(), this);
		getServer().getPluginManager().registerEvents(new Block_Explode(), this);
		getServer().getPluginManager().registerEvents(new EntityChangeBlock(), this);
		getServer().getPluginManager().registerEvents(new Block_Burn(), this);
		getServer().getPluginManager().registerEvents(new Block_Piston(), this);

		// The interval comes from minutes in the config; 15 gives 15 * 1000 * 60 = 900000 ms. The
		// product is int arithmetic, so values above about 35791 minutes overflow; a value of 0 or
		// less, which Timer.schedule refuses, is refused by isConfigCorrect.
		timer.schedule(new Schedule_Dividende(), getConfig().getInt("dividend_intervall") * 1000 * 60,
				getConfig().getInt("dividend_intervall") * 1000 * 60);
		// The history task runs every minute, with its first run one minute after enabling.
		timer.schedule(new Schedule_Verlauf(), 60000, 60000);
		timer.schedule(new Schedule_Speichern(), getConfig().getInt("data_save_intervall") * 1000 * 60,
				getConfig().getInt("data_save_intervall") * 1000 * 60);
		LogFile.addLog("Enabled", "Sharemarket");

		// Runs last, after the data is loaded and the listeners are registered.
		Sign_Methoden.removeAllWrongIdSigns();
	}

	/**
	 * Reads each key with the type the plugin expects. A stored value of another type throws
	 * ClassCastException, which is logged under InvalidConfig and makes the method return false.
	 * The values read are not kept.
	 */
	public boolean isConfigCorrect() {
		try {
			String test = (String) this.getConfig().get("language");
			// Casting Object to int goes through Integer, so a value such as 10.0 fails the check.
			int testInt = (int) this.getConfig().get("tax_per_share");
			double testDouble = (double) this.getConfig().get("dividend_factor");
			testInt = (int) this.getConfig().get("dividend_intervall");
			// The timers need an interval above 0 minutes.
			if (testInt <= 0) return false;
			boolean testBoolean = (boolean) this.getConfig().get("update_message");
			testBoolean = (boolean) this.getConfig().get("introduction_command");
			testInt = (int) this.getConfig().get("data_save_intervall");
			if (testInt <= 0) return false;
			test = (String) this.getConfig().get("currency_symbol");
			test = (String) this.getConfig().get("SQL.host");
			test = (String) this.getConfig().get("SQL.port");
			test = (String) this.getConfig().get("SQL.user");
			test = (String) this.getConfig().get("SQL.password");
			test = (String) this.getConfig().get("SQL.database");

			// The list cast itself is unchecked; only reading each element as a String detects
			// entries of another type.
			List<String> testList = (List<String>) this.getConfig().get("shares");
			for (int i = 0; i < testList.size(); i++) {test = testList.get(i);}

			testList = (List<String>) this.getConfig().get("worlds");
			for (int i = 0; i < testList.size(); i++) {test = testList.get(i);}

			return true;
		} catch (ClassCastException cce) {
			LogFile.addLog(cce.getMessage(), "InvalidConfig");
			return false;
		}
	}

	private void createConfig() {
		// These lists only become config values when the keys are absent.
		List<String> worlds = new ArrayList<String>();
		List<String> shares = new ArrayList<String>();
		worlds.add("world");

		shares.add("16_5");
		shares.add("17_1");
		shares.add("21_40");
		shares.add("56_70");
		shares.add("59_0.5");
		shares.add("129_90");

		getConfig().addDefault("language", "English");
		getConfig().addDefault("shares", shares);
		getConfig().addDefault("tax_per_share", 10);
		getConfig().addDefault("dividend_factor", 1.0);
		getConfig().addDefault("dividend_intervall", 15);
		getConfig().addDefault("update_message", true);
		getConfig().addDefault("introduction_command", true);
		getConfig().addDefault("data_save_intervall", 30);
		getConfig().addDefault("currency_symbol", "$");
		getConfig().addDefault("worlds", worlds);
		getConfig().addDefault("SQL.host", "localhost");
		getConfig().addDefault("SQL.port", "3306");
		getConfig().addDefault("SQL.user", "user");
		getConfig().addDefault("SQL.password", "password");
		getConfig().addDefault("SQL.database", "mysql");
		// Address of a text holding the newest version; empty means no update check
		getConfig().addDefault("update_url", "");

		getConfig().options().header("Sharemarket 1.1\r\n"
				+ "Authors: Plugin Author_, Co Author\r\n"
				+ "Webiste: http//plugins.example/sharemarket\r\n"
				+ "This plugin creates virtual shares to deal with\r\n\n"
				+ "Manual for config at our website");
		// copyDefaults adds only the missing keys and keeps values already set; saveConfig then
		// writes them to disk.
		getConfig().options().copyDefaults(true);
		getConfig().options().copyHeader(true);

		this.saveConfig();
	}

	/**
	 * Every command goes to Cmd_Main.main with the sender, arguments and command; the label is not
	 * passed on.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args) {
		return Cmd_Main.main(sender, args, cmd);
	}

}
