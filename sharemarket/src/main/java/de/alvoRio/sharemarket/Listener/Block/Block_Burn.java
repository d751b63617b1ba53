/*
 * Keeps fire off the plugin's signs: a burn event is cancelled when Methoden.isSchildOderBlock
 * matches the burning block, whether it is the sign or the block it hangs on.
 */
package de.alvoRio.sharemarket.Listener.Block;

import de.alvoRio.sharemarket.Methoden;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBurnEvent;

public class Block_Burn implements Listener {

	// Registrierte Schilder und ihre Blöcke brennen nicht
	@EventHandler
	public void onBlockBurn(BlockBurnEvent e) {
		if (Methoden.isSchildOderBlock(e.getBlock())) e.setCancelled(true);
	}
}
