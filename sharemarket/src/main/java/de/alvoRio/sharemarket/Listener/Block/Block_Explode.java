package de.alvoRio.sharemarket.Listener.Block;

import de.alvoRio.sharemarket.Methoden;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityExplodeEvent;

public class Block_Explode implements Listener {

	// Registrierte Schilder und ihre Blöcke bleiben bei einer Explosion stehen
	@EventHandler
	public void onEntityExplode(EntityExplodeEvent e) {
		// Only the registered blocks are taken out of the list, so the rest of the explosion still
		// happens.
		e.blockList().removeIf(Methoden::isSchildOderBlock);
	}
}
