package de.alvoRio.sharemarket.Listener.Schild;

import de.alvoRio.sharemarket.Schild.Sign_ObjectMaps;

import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Handles right-clicks on registered signs; the sign of the clicked kind does the rest.
 */
public class Schild_Click implements Listener {

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		// The action is checked first because a RIGHT_CLICK_BLOCK event always carries a clicked
		// block.
		if (e.getAction() == Action.RIGHT_CLICK_BLOCK && ((e.getClickedBlock().getType().equals(Material.SIGN_POST)) || e.getClickedBlock().getType().equals(Material.WALL_SIGN))) { // Ein Schild wurde angeklickt
			Sign Schild = (Sign) e.getClickedBlock().getState();
			int x = Schild.getX();
			int y = Schild.getY();
			int z = Schild.getZ();
			if (Sign_ObjectMaps.isSignInMap(x, y, z, Schild.getWorld().getName())) { // Schild ist ein sm-Schild
				Sign_ObjectMaps.getSign(x, y, z, Schild.getWorld().getName()).click(Schild, p);
			}
		}
	}
}
