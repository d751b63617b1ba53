// Stand-in for Bukkit's Enchantment: the enchantments the plugin asks about.
package org.bukkit.enchantments;

public class Enchantment {
	public static final Enchantment SILK_TOUCH = new Enchantment();
}
