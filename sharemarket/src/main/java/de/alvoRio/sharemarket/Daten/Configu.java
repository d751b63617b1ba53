/*
 * Keeps one shared YAML configuration for the plugin in static fields, read lazily from Config.yml
 * in the plugin's data folder and backed by defaults from a Config.yml packed in the plugin jar.
 * getConfig loads on first use through reloadConfig, and saveConfig writes the values held in
 * memory back to that file. loadConfig writes a commented default file under plugins/sharemarket
 * when none exists there, so it is meant to run before the first read.
 */
package de.alvoRio.sharemarket.Daten;

import de.alvoRio.sharemarket.SharemarketMain;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Configu {
	
	
	

	/**
	 * Null means nothing is loaded yet; getConfig checks this to trigger the first reloadConfig.
	 */
	private static FileConfiguration Config = null;
	/**
	 * Set only by reloadConfig and kept afterwards; while it is null, saveConfig writes nothing.
	 */
	private static File ConfigFile = null;

	/**
	 * Each call rereads the file and replaces the previous Config object, so changes made in
	 * memory and not yet saved are dropped.
	 */
	public static void reloadConfig() {
		if (ConfigFile == null) {
			ConfigFile = new File(SharemarketMain.plugin.getDataFolder(), "Config.yml");
		}
		Config = YamlConfiguration.loadConfiguration(ConfigFile);
 
		// Look for defaults in the jar
		InputStream defConfigStream = SharemarketMain.plugin.getResource("Config.yml");
		// getResource gives null when the jar holds no such entry; then no defaults are set and
		// keys absent from the file have no fallback value.
		if (defConfigStream != null) {
			YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
			// With defaults set, a key missing from the disk file is answered from the jar copy.
			Config.setDefaults(defConfig);
		}
	}

	public static FileConfiguration getConfig() {
		if (Config == null) {
			reloadConfig();
		}
		return Config;
	}

	/**
	 * Returns without touching disk unless getConfig or reloadConfig has run before, since both
	 * fields start as null.
	 */
	public static void saveConfig() {
		if (Config == null || ConfigFile == null) {
			return;
		}
		
		try {
			getConfig().save(ConfigFile);
		} catch (IOException ex) {
			// The failure is only logged at SEVERE and not thrown, so callers cannot tell whether
			// the save worked.
			SharemarketMain.plugin.getLogger().log(Level.SEVERE, "Could not save config to " + ConfigFile, ex);
		}
	}
	
	public static void loadConfig(){
		
		// The path is relative to the server's working directory and built independently of
		// getDataFolder, unlike ConfigFile.
		File f = new File("plugins/sharemarket/" + "Config.yml");
		
		// An existing file is never rewritten, so edits made by server admins survive restarts.
		if (f.exists()) {return;}

		try {
			// FileWriter throws an IOException when the plugins/sharemarket folder does not exist;
			// the catch below only prints it and the method goes on.
			FileWriter fw = new FileWriter(new File("plugins/sharemarket/" + "Config.yml"));
			
			fw.write("###############################################################\n");
			fw.write("#                         sharemarket                         #\n");
			fw.write("#                       - Version: 1.0                        #\n");
			fw.write("#                  Authors: dev_one, dev_two                  #\n");
			fw.write("#  Webiste: http//sharemarket.example/plugin                  #\n");
			fw.write("#                                                             #\n");
			fw.write("#       This plugin creates virtual shares to deal with       #\n");
			fw.write("#                                                             #\n");
			fw.write("###############################################################\n");
			fw.write("\n");
			fw.write("\n");
			fw.write("# language can be set to \"English\" or \"Deutsch\"\n");
			fw.write("language: English\n");
			fw.write("\n");
			fw.write("###################################\n");
			fw.write("#           shareprices           #\n");
			fw.write("###################################\n");
			fw.write("\n");
			fw.write("# only for creation of a new sharemarket.txt file\n");
			fw.write("\n");
			// A nested map keyed by share name; the wheat value 0.5 shows that prices may be
			// fractional.
			fw.write("default_share_price:\n");
			fw.write("  'coal': 5\n");
			fw.write("  'wood': 1\n");
			fw.write("  'lapis': 40\n");
			fw.write("  'diamond': 70\n");
			fw.write("  'wheat': 0.5\n");
			fw.write("  'emerald': 90\n");
			fw.write("\n");
			fw.write("# tax in percent you have to pay by buying shares\n");
			fw.write("# Example: if a share would cost 1$, you have to pay 1.1$\n");
			fw.write("tax_per_share: 10\n");
			fw.write("\n");
			fw.write("###################################\n");
			fw.write("#              trend              #\n");
			fw.write("###################################\n");
			fw.write("\n");
			fw.write("# shareprice = price * trend\n");
			
			fw.write("\n");
			fw.write("###################################\n");
			fw.write("#             dividend            #\n");
			fw.write("###################################\n");
			fw.write("\n");
			fw.write("# dividend can be increased/ decreased by this factor\n");
			fw.write("dividend_factor: 1\n");
			fw.write("\n");
			fw.write("# intervall in minutes, when the dividend will be payed\n");
			fw.write("dividend_intervall: 15\n");
			fw.write("\n");
			fw.write("###################################\n");
			fw.write("#              other              #\n");
			fw.write("###################################\n");
			fw.write("\n");
			fw.write("# sends you an update message when there is a new file\n");
			fw.write("update_message: true\n");
			fw.write("\n");
			fw.write("# Enables introduction commands for every player joining the first time\n");
			fw.write("introduction_command: true\n");
			fw.write("\n");
			fw.write("# intervall of saving all data\n");
			fw.write("data_save_intervall: 30\n");
			fw.write("\n");
			fw.write("# currency used for all values when economy plugin hasn´t a currency\n");
			fw.write("currency: $");
			fw.write("\n");
			fw.write("# List your worlds where you have your sharemarket signs\n");
			fw.write("worlds:\n");
			fw.write("  - world\n");
			fw.write("###################################\n");
			fw.write("#               MySQL             #\n");
			fw.write("###################################\n");
			fw.write("\n");
			fw.write("#if you have a MySQL database, write the values in the config, so the information will\n");
			fw.write("#be saved in the database and other servers can use the same database\n");
			fw.write("SQL.host: localhost\n");
			fw.write("SQL.port: 3306\n");
			fw.write("SQL.user: user\n");
			fw.write("SQL.password: password\n");
			fw.write("SQL.database: mysql\n");
			
			fw.flush();
			fw.close();
			
		} catch (IOException e) {
	
			e.printStackTrace();
		}
		// Runs even when writing failed; it only saves when a configuration was already loaded,
		// writing the in-memory values to ConfigFile.
		saveConfig();
	}

}
