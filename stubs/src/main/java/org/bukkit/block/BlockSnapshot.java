// Stand-in part: the block state a block hands out, a snapshot that update() writes back.
package org.bukkit.block;

import org.bukkit.World;
import org.bukkit.material.MaterialData;

class BlockSnapshot implements BlockState {
	protected final Block block;
	protected final int typeId;

	BlockSnapshot(Block block) {
		this.block = block;
		this.typeId = block.getTypeId();
	}

	public Block getBlock() {
		return block;
	}

	public World getWorld() {
		return block.getWorld();
	}

	public int getX() {
		return block.getX();
	}

	public int getY() {
		return block.getY();
	}

	public int getZ() {
		return block.getZ();
	}

	public MaterialData getData() {
		if (block.isSign()) return new org.bukkit.material.Sign(typeId, block.getAttachedFace());
		return new MaterialData(typeId);
	}

	/** Writes the snapshot back; false when the block has become another type meanwhile. */
	public boolean update() {
		return block.getTypeId() == typeId;
	}
}
