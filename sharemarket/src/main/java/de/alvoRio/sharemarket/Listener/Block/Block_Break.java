package de.alvoRio.sharemarket.Listener.Block;

import de.alvoRio.sharemarket.Commands.Cmd_Main;
import de.alvoRio.sharemarket.Daten.LokaleDaten;
import de.alvoRio.sharemarket.Daten.Msg;
import de.alvoRio.sharemarket.Methoden;
import de.alvoRio.sharemarket.Schild.Sign_ObjectMaps;
import de.alvoRio.sharemarket.Schild.Sign_Objects;
import de.alvoRio.sharemarket.ShareObject;

import org.bukkit.GameMode;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class Block_Break implements Listener{
	
	private static World world;
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e){
		if(e.getPlayer() == null){
			return;
		}
			world = e.getPlayer().getWorld();
			int x = e.getBlock().getX();
			int y = e.getBlock().getY();
			int z = e.getBlock().getZ();
			Msg msg = new Msg();
			// The block is treated as a plugin sign only when its state is a Sign and its
			// coordinates and world name are registered in the sign map.
			if (e.getBlock().getState() instanceof Sign && Sign_ObjectMaps.isSignInMap(x, y, z, e.getBlock().getWorld().getName()) == true) {
				Block s = e.getBlock();
				Player p = e.getPlayer();
				// A player needs either sm.sign.destroy or the sign permission; without both, the
				// break is cancelled so the sign and its map entry stay.
				if(p.hasPermission("sm.sign.destroy")==false && Cmd_Main.hasPermissionSign(p)==false ){
					e.setCancelled(true);
					msg.schreiben(e.getPlayer(), msg.allg_KeinePermission);
					//no permission
					return;
				}
				// Objekt wird hier ausgelesen und in variable sign_obj variable uebergeben.
				Sign_Objects sign_obj = Sign_ObjectMaps.getSign(
						x, 
						y,
						z,
						e.getBlock().getWorld().getName());
				if (sign_obj != null) {
					// Prueft ob das Schild ueberhaupt was mit dem Plugin zu tun hat
					//Nun erster Schritt um Objekt zu loeschen
					sign_obj.destroy(s, p);
				}
				
			}
			int id = e.getBlock().getTypeId();

		if (e.getPlayer().getItemInHand().containsEnchantment(Enchantment.SILK_TOUCH) == false) {
			
			// Creative breaks and silk-touch breaks are not counted toward the price.
			if(e.getPlayer().getGameMode() != GameMode.CREATIVE){
				//Abgebauten Block fuer die Preisberechnung zaehlen
				if (Methoden.isId(id) == true) {
					LokaleDaten.addBlockBreak(id);
					// Field 6 stores the last-minute break count as a string, so it is read,
					// incremented and written back; 5 becomes "6".
					ShareObject share_obj = LokaleDaten.getAllShares().get(id);
					int abgebaut = (int)share_obj.getAbgebautLetzteMin();
					 abgebaut += 1;
					LokaleDaten.setShareId(String.valueOf(abgebaut),
							id, 6);
					
						
				
				}
			}
		}
		// This handles blocks tied to a sign rather than the sign itself, using the same
		// permission rule as above.
		if (Sign_ObjectMaps.isBlockInMap(x, y, z, e.getBlock().getWorld().getName()) == true) {
			Player p = e.getPlayer();
			if(p.hasPermission("sm.sign.destroy")==false && Cmd_Main.hasPermissionSign(p)==false ){
				e.setCancelled(true);
				msg.schreiben(e.getPlayer(), msg.allg_KeinePermission);
				//no permission
				return;
			}
			// Objekt wird zerstört und die verbundenen Blöcke entfernt. Dafür
			// muss zuerst der
			// dazugehörige Sign_Objects gefunden werden und die Funktion
			// destroy() aufgerufen werden
			Block block = world.getBlockAt(x, y, z);
			String face = Sign_ObjectMaps.getBlockFace(x, y, z, world.getName());
			// The stored face name must be a valid BlockFace constant; otherwise valueOf throws
			// IllegalArgumentException.
			BlockFace bf = BlockFace.valueOf(face);
			Block signBlock = block.getRelative(bf.getOppositeFace());
			if (signBlock.getState() instanceof Sign && Sign_ObjectMaps.isSignInMap(signBlock.getX(), signBlock.getY(), signBlock.getZ(), world.getName()) == true) {
				// Objekt wird hier ausgelesen und in variable sign_obj
				// variable uebergeben.
				Sign_Objects sign_obj = Sign_ObjectMaps.getSign(signBlock.getX(), signBlock.getY(), signBlock.getZ(), world.getName());
				sign_obj.destroy(signBlock, p);
			} else {
				// If no registered sign is found, only the block entry is removed from the map.
				Sign_ObjectMaps.removeBlock(x, y, z, world.getName());
				return;
			}
		}
	}

}
