// Stand-in for an economy plugin behind Vault: real balances per player, 100.00 on a new account,
// and no currency name of its own.
package standin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.milkbowl.vault.economy.Economy;

public class AccountEconomy implements Economy {
	private final Map<String, Double> balances = new ConcurrentHashMap<String, Double>();

	public boolean isEnabled() {
		return true;
	}

	public String currencyNameSingular() {
		return "";
	}

	public String currencyNamePlural() {
		return "";
	}

	public boolean hasAccount(String playerName) {
		return balances.containsKey(playerName.toLowerCase());
	}

	public boolean createPlayerAccount(String playerName) {
		return balances.putIfAbsent(playerName.toLowerCase(), 100.0) == null;
	}

	public double getBalance(String playerName) {
		Double balance = balances.get(playerName.toLowerCase());
		return balance == null ? 0 : balance;
	}

	public void setBalance(String playerName, double amount) {
		balances.put(playerName.toLowerCase(), amount);
	}

	public boolean has(String playerName, double amount) {
		return getBalance(playerName) >= amount;
	}

	public void depositPlayer(String playerName, double amount) {
		setBalance(playerName, getBalance(playerName) + amount);
	}

	public void withdrawPlayer(String playerName, double amount) {
		setBalance(playerName, getBalance(playerName) - amount);
	}
}
