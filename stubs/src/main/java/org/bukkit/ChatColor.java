// Stand-in for Bukkit's ChatColor: the colour codes the plugin writes into messages and sign lines.
package org.bukkit;

public enum ChatColor {
	DARK_GREEN('2'), DARK_RED('4'), BLUE('9'), GREEN('a'), GOLD('6'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}

	public static String stripColor(String text) {
		return text == null ? null : text.replaceAll("\u00a7[0-9a-fk-or]", "");
	}
}
