// Stand-in for Bukkit's BlockState: a snapshot of a block that update() writes back.
package org.bukkit.block;

import org.bukkit.World;
import org.bukkit.material.MaterialData;

public interface BlockState {
	Block getBlock();

	World getWorld();

	int getX();

	int getY();

	int getZ();

	MaterialData getData();

	boolean update();
}
