/*
 * Stops a piston from extending when any block in its push list is a registered sign or a block a
 * sign hangs on.
 */
package de.alvoRio.sharemarket.Listener.Block;

import de.alvoRio.sharemarket.Methoden;

import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPistonExtendEvent;

public class Block_Piston implements Listener {

	// Ein Kolben verschiebt keine registrierten Schilder und ihre Blöcke
	@EventHandler
	public void onBlockPistonExtend(BlockPistonExtendEvent e) {
		for (Block b : e.getBlocks()) {
			// One match cancels the whole push.
			if (Methoden.isSchildOderBlock(b)) e.setCancelled(true);
		}
	}
}
