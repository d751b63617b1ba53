// Stand-in for Bukkit's GameMode with the numeric values of the 1.7 API.
package org.bukkit;

public enum GameMode {
	SURVIVAL(0), CREATIVE(1), ADVENTURE(2);

	private final int value;

	GameMode(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
