package de.alvoRio.sharemarket.Schild;

import de.alvoRio.sharemarket.Commands.Commands_Main;
import de.alvoRio.sharemarket.Daten.Configu;
import de.alvoRio.sharemarket.Daten.Log_File;
import de.alvoRio.sharemarket.Daten.Lokale_Daten;
import de.alvoRio.sharemarket.Daten.Msg;
import de.alvoRio.sharemarket.Economy_Sm;
import de.alvoRio.sharemarket.Methoden;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Handles right-clicks on signs that are stored as BS or View signs.
 */
public class Schild_Click implements Listener {

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		// The action is checked first because a RIGHT_CLICK_BLOCK event always carries a clicked
		// block.
		if (e.getAction() == Action.RIGHT_CLICK_BLOCK && ((e.getClickedBlock().getType().equals(Material.SIGN_POST)) || e.getClickedBlock().getType().equals(Material.WALL_SIGN))) { // Ein Schild wurde angeklickt
			Sign Schild = (Sign) e.getClickedBlock().getState();
			ArrayList<String> BS_Sign = Lokale_Daten.sm_bs_sign;
			ArrayList<String> View_Sign = Lokale_Daten.sm_view_sign;
			int x = Schild.getX();
			int y = Schild.getY();
			int z = Schild.getZ();
			if (Methoden.Schild_in_Liste(x, y, z, BS_Sign)) { // Schild ist ein Buy /  Sell Schild
				String Aktie = "";
				int Anzahl = 0;
				// Line 1 must hold only the amount, spaces and Buy, Sell, Kauf or Verkauf, or
				// parseInt throws. For example, "Buy 5" becomes "5".
				Anzahl = Integer.parseInt(ChatColor.stripColor(Schild.getLine(1).replaceAll(" ", "").replaceAll("Kauf", "").replaceAll("Verkauf", "").replaceAll("Buy", "").replaceAll("Sell", "")));
				// "shares" is stripped before "share", so "Stone shares" gives "Stone" with no
				// stray "s".
				Aktie = ChatColor.stripColor(Schild.getLine(2).replaceAll(" ", "").replaceAll("shares", "").replaceAll("Aktien", "").replaceAll("share", "").replaceAll("Aktie", ""));
					int Id=Methoden.Stringtoid(Aktie);
					// The untaxed price is the amount times column 1 of share_id, computed before
					// the id is checked.
					double preis = Anzahl * Double.parseDouble(Lokale_Daten.share_id[Methoden.idtoarray(Id)][1]);
					if (Schild.getLine(1).contains("Buy")
							|| Schild.getLine(1).contains("Kauf")) {
						if (Methoden.checkid(Id)) {
							if ((p.hasPermission("sm.user.buy")) || Commands_Main.hasPermissionUser(p)) {
								String name = p.getName();
								// tax_per_share is a percentage added on top: a price of 50 with a
								// tax of 10 becomes 50 * 1.1 = 55.
								preis = preis
										* (Configu.getConfig().getDouble("tax_per_share") / 100 + 1);
								if (Economy_Sm.geldabziehen(p.getName(), preis)) {
									Msg.Buy_Success(Anzahl, Aktie);
									Msg.schreiben(p, Msg.Buy_Success);
									Lokale_Daten.Spieler_speichern(name, Id, Anzahl, true);
									Log_File.Log_adden(name + " buyed " + Anzahl + " " + Methoden.idtoshares(Id) + " shares.", "Buy");
								} else {
									Log_File.Log_adden("Economy withdraw failed.", "Error");
								}
							} else {
								Msg.schreiben(p, Msg.Keine_Permission);
							}
						} else {
							Msg.schreiben(p, Msg.Falsche_BlockId);
						}
						return;
					} else if (Schild.getLine(1).contains("Sell")
							|| Schild.getLine(1).contains("Verkauf")) {
						if (Methoden.checkid(Id)) {
							if (!(p.hasPermission("sm.user.sell"))
									&& !(Commands_Main.hasPermissionUser(p))) {
								Msg.schreiben(p, Msg.Keine_Permission);
							} else {
								double geldmenge = 0.0D;
								String name = p.getName();
								// Shares are taken first, as a negative amount, and money is paid
								// only if that succeeds. The payout is the untaxed amount times
								// the price.
								if (Lokale_Daten.Spieler_speichern(name, Id, -Anzahl, false)) {
									geldmenge = Anzahl
											* Double.parseDouble(Lokale_Daten.share_id[Methoden
											                                                   .idtoarray(Id)][1]);
									Economy_Sm.geldgeben(p.getName(), geldmenge, Id, false);
									Msg.Sell_Success(Anzahl, Aktie);
									Msg.schreiben(p, Msg.Sell_Success);
									Log_File.Log_adden(p.getName() + " sold " + Anzahl + " " + Methoden.idtoshares(Id) + " shares for " + preis + ".", "Sell");
								} else {
									Msg.schreiben(p, Msg.Sell_ZuWenigAktien);
								}
							}
						} else {
							Msg.schreiben(p, Msg.Falsche_BlockId);
						}
						return;
					}			
			}
			// View signs run smrates with the numeric id rather than the share name.
			if (Methoden.Schild_in_Liste(x, y, z, View_Sign)) { // Schild ist ein View-Schild
				String Aktiename = ChatColor.stripColor(Schild.getLine(1).replaceAll(" ", "").replaceAll("shares", "")
						.replaceAll("Aktien", "").replaceAll("share", "").replaceAll("Aktie", ""));
				int id = Methoden.Stringtoid(Aktiename);
				if ((p.hasPermission("sm.user.rates")) || Commands_Main.hasPermissionUser(p)) {
					p.performCommand("smrates " + id);
				} else {
					Msg.schreiben(p, Msg.Keine_Permission);
				} 
			}
		}
	}
}
