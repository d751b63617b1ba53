// Stand-in for Vault's Economy interface: the members the plugin calls.
package net.milkbowl.vault.economy;

public interface Economy {
	boolean isEnabled();

	String currencyNameSingular();

	String currencyNamePlural();

	boolean hasAccount(String playerName);

	boolean createPlayerAccount(String playerName);

	double getBalance(String playerName);

	boolean has(String playerName, double amount);

	void depositPlayer(String playerName, double amount);

	void withdrawPlayer(String playerName, double amount);
}
