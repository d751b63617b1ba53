// Stand-in for Bukkit's Sign block state: four lines that update() writes to the block.
package org.bukkit.block;

public interface Sign extends BlockState {
	String getLine(int index);

	void setLine(int index, String line);
}
