package de.alvoRio.sharemarket;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.plugin.RegisteredServiceProvider;

/**
 * Verbindung zu Vault: holt die Economy, die ein Economy-Plugin beim Server angemeldet hat.
 */
public class Vault {

	public static Economy economy = null;
	public static boolean foundEconomy = false;

	/**
	 * Must run after SharemarketMain.plugin is set. Without a registered economy, economy stays
	 * null and foundEconomy false.
	 */
	public static void initEconomy() {
		RegisteredServiceProvider<Economy> economyProvider = SharemarketMain.plugin.getServer().getServicesManager().getRegistration(Economy.class);
		if (economyProvider != null) {
			economy = economyProvider.getProvider();
		}
		foundEconomy = economy != null;
	}
}
