// Stand-in for Bukkit's ItemStack: the item a player holds, with its enchantments.
package org.bukkit.inventory;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;

public class ItemStack {
	private final Set<Enchantment> enchantments = new HashSet<Enchantment>();

	public boolean containsEnchantment(Enchantment enchantment) {
		return enchantments.contains(enchantment);
	}

	public void addUnsafeEnchantment(Enchantment enchantment, int level) {
		// The level is ignored here; Bukkit keeps it.
		enchantments.add(enchantment);
	}
}
