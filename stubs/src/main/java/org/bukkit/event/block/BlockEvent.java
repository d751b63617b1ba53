// Stand-in for Bukkit's BlockEvent: an event about one block.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.CancellableEvent;

public abstract class BlockEvent extends CancellableEvent {
	private final Block block;

	protected BlockEvent(Block block) {
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}
}
