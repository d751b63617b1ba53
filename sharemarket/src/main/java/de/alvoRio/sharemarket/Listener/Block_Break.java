/*
 * Handles block breaks for tracked share-market signs, the blocks those signs are attached to, and
 * counted block types. Breaking a sign listed in the BS, View or Trend list, or a block recorded
 * in the block list, needs a sign permission, or the break is cancelled. A permitted break removes
 * the sign entry and its supporting-block entry from Lokale_Daten, messages the player and writes
 * a log line. Breaks without Silk Touch of ids that Methoden.checkid accepts are saved and raise a
 * counter in share_id.
 */
package de.alvoRio.sharemarket.Listener;

import de.alvoRio.sharemarket.Commands.Commands_Main;
import de.alvoRio.sharemarket.Daten.Log_File;
import de.alvoRio.sharemarket.Daten.Lokale_Daten;
import de.alvoRio.sharemarket.Daten.Msg;
import de.alvoRio.sharemarket.Methoden;

import java.util.ArrayList;

import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class Block_Break implements Listener {

	/**
	 * Set to the breaking player's world on every break, so it holds the world of the latest
	 * break; the block-list branch reads it to fetch the broken block.
	 */
	public static World world;

	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {
		if (e.getPlayer() == null) {
			return;
		}
		world = e.getPlayer().getWorld();
		ArrayList<String> BS_Sign = Lokale_Daten.sm_bs_sign;
		ArrayList<String> View_Sign = Lokale_Daten.sm_view_sign;
		ArrayList<String> Trend_Sign = Lokale_Daten.sm_trend_sign;
		ArrayList<String> block = Lokale_Daten.sm_block;

		int x = e.getBlock().getX();
		int y = e.getBlock().getY();
		int z = e.getBlock().getZ();
		// A sign in the BS, View or Trend list may only be broken with sm.sign.destroy or
		// Commands_Main.hasPermissionSign; without either, the break is cancelled and nothing is
		// removed.
		if ((e.getBlock().getState() instanceof Sign)) {
			if (Methoden.Schild_in_Liste(x, y, z, BS_Sign)
					|| (Methoden.Schild_in_Liste(x, y, z, View_Sign)) || (Methoden.Schild_in_Liste(x, y, z, Trend_Sign))) {
				if (!(e.getPlayer().hasPermission("sm.sign.destroy")) && !(Commands_Main.hasPermissionSign(e.getPlayer()))) {
					e.setCancelled(true);
					Msg.schreiben(e.getPlayer(), Msg.Keine_Permission);
					return;
				}
				// The supporting block is the one on the wall sign's attached face, or the block
				// below for a standing sign. The face name is kept in bf so Block_entfernen
				// receives the same face that the block entry was recorded with.
				org.bukkit.material.Sign sign = (org.bukkit.material.Sign) e.getBlock().getState().getData();
				Block b;
				String bf;
				if (sign.isWallSign()) {
					bf = sign.getAttachedFace().toString();
					b = e.getBlock().getRelative(sign.getAttachedFace());
				} else {
					bf = BlockFace.DOWN.toString();
					b = e.getBlock().getRelative(BlockFace.DOWN);
				}
				// The lists are checked in the order BS, View, Trend, and only the first match is
				// removed. Each branch returns, so a listed sign is never also counted as a mined
				// block.
				if (Methoden.Schild_in_Liste(x, y, z, BS_Sign)) {
					Lokale_Daten.BS_Sign_entfernen(x, y, z);
					Lokale_Daten.Block_entfernen(b.getX(), b.getY(), b.getZ(), bf);
					Msg.schreiben(e.getPlayer(), Msg.Schild_zerstoert);
					Log_File.Log_adden(e.getPlayer().getName() + " destroyed BS-Sign at X: " + x + " Y: " + y + " Z: " + z, "Sign");
					return;
				} else if (Methoden.Schild_in_Liste(x, y, z, View_Sign)) {					
					Lokale_Daten.View_Sign_entfernen(x, y, z);
					Lokale_Daten.Block_entfernen(b.getX(), b.getY(), b.getZ(), bf);
					Msg.schreiben(e.getPlayer(), Msg.Schild_zerstoert);
					Log_File.Log_adden(e.getPlayer().getName() + " destroyed View-Sign at X: " + x + " Y: " + y + " Z: " + z, "Sign");
					return;
				} else if (Methoden.Schild_in_Liste(x, y, z, Trend_Sign)) {
					Lokale_Daten.Trend_Sign_entfernen(x, y, z);
					Lokale_Daten.Block_entfernen(b.getX(), b.getY(), b.getZ(), bf);
					Msg.schreiben(e.getPlayer(), Msg.Schild_zerstoert);
					Log_File.Log_adden(e.getPlayer().getName() + " destroyed Trend-Sign at X: " + x + " Y: " + y + " Z: " + z, "Sign");
					return;
				}
			}
		}
			// Reached for blocks that are not signs and for signs that are in none of the lists.
			int b = e.getBlock().getTypeId();
			// Silk Touch breaks are never counted. Column 7 of share_id holds the break count as
			// text, and a value that fails to parse is left as it is.
			if (!(e.getPlayer().getItemInHand().containsEnchantment(Enchantment.SILK_TOUCH))) {
				if (Methoden.checkid(b)) {
					Lokale_Daten.Block_Break_speichern(b);
					int abgebaut = 0;
					try {
						// The share_id row comes from idtoarray applied to the block's type id.
						// For example, a column value of "4" is stored back as "5".
						abgebaut = Integer.parseInt(Lokale_Daten.share_id[Methoden.idtoarray(e.getBlock().getTypeId())][7]);
						abgebaut++;
						Lokale_Daten.share_id[Methoden.idtoarray(e.getBlock().getTypeId())][7] = String.valueOf(abgebaut); 
					} catch (NumberFormatException n) {
					}
				}
			}
			
			// Block_in_Liste yields "fail" when no entry matches. Otherwise it yields the face
			// name stored for the block, which is parsed with BlockFace.valueOf below.
			if (!(Methoden.Block_in_Liste(x, y, z, block) == "fail")) {
				if (!(e.getPlayer().hasPermission("sm.sign.destroy"))
						&& !(Commands_Main.hasPermissionSign(e.getPlayer()))) {
					e.setCancelled(true);
					Msg.schreiben(e.getPlayer(), Msg.Keine_Permission);
					return;
				}
				// These are the broken block's own coordinates, so blo is the block being broken.
				Block blo = world.getBlockAt(x, y, z);
				String Face = Methoden.Block_in_Liste(x, y, z, block);
				BlockFace bf = BlockFace.valueOf(Face);
				// The sign is looked for on the side opposite the stored face. A block recorded
				// with face NORTH is expected to carry its sign on its south neighbour.
				Block test = blo.getRelative(bf.getOppositeFace());
				if (test.getState() instanceof Sign) {
					if (Methoden.Schild_in_Liste(test.getX(), test.getY(),
							test.getZ(), BS_Sign)
							|| (Methoden.Schild_in_Liste(test.getX(),
									test.getY(), test.getZ(), View_Sign))
							|| (Methoden.Schild_in_Liste(test.getX(), test.getY(), test.getZ(), Trend_Sign))) {
						if (Methoden.Schild_in_Liste(test.getX(), test.getY(),
								test.getZ(), BS_Sign)) {
							Lokale_Daten.BS_Sign_entfernen(test.getX(), test.getY(),
									test.getZ());
							Lokale_Daten.Block_entfernen(x, y, z, Face);
							Msg.schreiben(e.getPlayer(), Msg.Schild_zerstoert);
							Log_File.Log_adden(e.getPlayer().getName() + " destroyed BS-Sign at X: " + test.getX() + " Y: " + test.getY() + " Z: " + test.getZ(), "Sign");
							return;
						} else if (Methoden.Schild_in_Liste(test.getX(),
								test.getY(), test.getZ(), View_Sign)) {
							Lokale_Daten.View_Sign_entfernen(test.getX(), test.getY(),
									test.getZ());
							Lokale_Daten.Block_entfernen(x, y, z, Face);
							Msg.schreiben(e.getPlayer(), Msg.Schild_zerstoert);
							Log_File.Log_adden(e.getPlayer().getName() + " destroyed View-Sign at X: " + test.getX() + " Y: " + test.getY() + " Z: " + test.getZ(), "Sign");
							return;
						} else if (Methoden.Schild_in_Liste(test.getX(),
								test.getY(), test.getZ(), Trend_Sign)) {
							Lokale_Daten.Trend_Sign_entfernen(test.getX(), test.getY(),
									test.getZ());
							Lokale_Daten.Block_entfernen(x, y, z, Face);
							Msg.schreiben(e.getPlayer(), Msg.Schild_zerstoert);
							Log_File.Log_adden(e.getPlayer().getName() + " destroyed Trend-Sign at X: " + test.getX() + " Y: " + test.getY() + " Z: " + test.getZ(), "Sign");
							return;
						}
					} else {
						// If the neighbour is a sign in none of the lists, only the block entry is
						// dropped, with no message or log line.
						Lokale_Daten.Block_entfernen(x, y, z, Face);
						return;
					}
				} else {
					// If the neighbour is not a sign, the block entry is removed silently in the
					// same way, and the break proceeds.
					Lokale_Daten.Block_entfernen(x, y, z, Face);
					return;
				}

			}
	}

}
