package de.alvoRio.sharemarket.Listener.Entity;

import de.alvoRio.sharemarket.Methoden;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityChangeBlockEvent;

public class EntityChangeBlock implements Listener {

	// Endermen nehmen keine registrierten Schilder und ihre Blöcke mit
	@EventHandler
	public void onEntityChangeBlock(EntityChangeBlockEvent e) {
		// This applies to any entity that changes a registered block, not only endermen.
		if (Methoden.isSchildOderBlock(e.getBlock())) e.setCancelled(true);
	}
}
