/*
 * Manages sell signs in the same way as buy signs: create writes and registers a sign and its
 * support block, update refreshes price lines in one world, click removes shares and pays the
 * player, destroy unregisters and breaks a sign, and edit converts an existing sign. Sell prices
 * are amount × current share price, with no tax added. A click pays from the share price at that
 * moment, not from the number printed on the sign, so a stale sign can differ from the payout
 * until update runs.
 */
package de.alvoRio.sharemarket.Schild.Sign;

import de.alvoRio.sharemarket.Commands.Cmd_Main;
import de.alvoRio.sharemarket.Daten.LogFile;
import de.alvoRio.sharemarket.Daten.LokaleDaten;
import de.alvoRio.sharemarket.Daten.Msg;
import de.alvoRio.sharemarket.Methoden;
import de.alvoRio.sharemarket.Schild.Sign_Methoden;
import de.alvoRio.sharemarket.Schild.Sign_ObjectMaps;
import de.alvoRio.sharemarket.Schild.Sign_Objects;
import de.alvoRio.sharemarket.ShareObject;
import de.alvoRio.sharemarket.SharemarketEconomy;

import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.block.SignChangeEvent;

public class Sign_Sell {
	public static void create(SignChangeEvent event, Player p, Sign_Objects signObj) {
		Msg msg = new Msg();
		
		// Missing either build check stops at once with a permission message. That check runs
		// before the sign type is looked at.
		if(!p.hasPermission("sm.sign.build")||!Cmd_Main.hasPermissionSign(p)) { //Has player permissions?
			msg.schreiben(p, msg.allg_KeinePermission);
			return;
		}
		
		int art = signObj.getArtDesSchilds();
		// Type 2 is a sell sign. Any other type leaves the sign unchanged and sends no message.
		if(art == 2) {	//Is it sell sign?
			int id = signObj.getId();
			int anzahl = signObj.getAnzahl();
			ShareObject shareObj = LokaleDaten.getAllShares().get(id); //Get the share object
			// Example: 5 shares at 2.50 show as "for 12.50". No tax applies when selling.
			double preis = (anzahl*shareObj.getPreis());
			DecimalFormat f = new DecimalFormat("#0.00");
			
			event.setLine(0, ChatColor.GOLD+("[sharemarket]"));
			
			if(Methoden.isSpracheDeutsch()) {
				event.setLine(1, "Verkauf "+String.valueOf(anzahl));
			}
			else {
				event.setLine(1, "Sell "+String.valueOf(anzahl));
			}
			
			String aktienname;
			if(Methoden.isSpracheDeutsch()) {
				aktienname = Methoden.parseIdToMaterialDeutsch(id);
			}
			else {
				aktienname = Methoden.parseIdToMaterialEnglisch(id);
			}
			// Names of 15 or more characters are replaced by "ID: " plus the id.
			if(aktienname.length()<15) {
				event.setLine(2, aktienname);
			}
			else {
				event.setLine(2, "ID: " + id);
			}
							
			if(Methoden.isSpracheDeutsch()) {
				event.setLine(3, "f\u00fcr " + f.format(preis));
			}
			else {
				event.setLine(3, "for " + f.format(preis));
			}
			
			Sign s = (Sign)event.getBlock().getState();
			s.update();	
			
			
			//Actions to remember block direction
			String face = "";
			// The attachment direction decides which block holds the sign up. That block is
			// registered so it can be found again later.
			org.bukkit.material.Sign sign = (org.bukkit.material.Sign) s.getBlock().getState().getData(); 
				
		    Block block;
		    if(sign.isWallSign()) {	//Is it a wallsign?
		        BlockFace bf = sign.getAttachedFace();	//Where it attached?
		        block = s.getBlock().getRelative(bf);	//Get the block were it attached
		        face = bf.toString();	//In the BlockFacemap remember were it is
		    }
		    else {
		    	block = s.getBlock().getRelative(BlockFace.DOWN);	//If no wallsign go down for block that is attached
		    	face = BlockFace.DOWN.toString();
		    }
			
	    	// The sign and its support block are registered together, and destroy removes both.
	    	Sign_ObjectMaps.addSign(signObj);	//Add sign to signslist
			Sign_ObjectMaps.addBlock(block.getX(), block.getY(), block.getZ(), face, block.getWorld().getName());	//Map attached block to his sign
	    	msg.schreiben(p, msg.schild_Erstellt);	
    		LogFile.addLog(p.getName()+" build Sell-Sign at X: "+s.getX() + " Y: "+s.getY()+" Z: "+s.getZ(), "Sign");
		}
		
	}
	//Updates all sell signs for new price
	public static void update(World w) {
		int x = 0;
		int y = 0;
		int z = 0;
		int anzahl = 0;
		double preis = 0.0;

		// Type 2 selects only sell signs. An empty set returns before any world lookup.
		Set<Sign_Objects> signObjectsSet = Sign_ObjectMaps.getSignArt(2); //Get all signs that are sell signs
		if(signObjectsSet.isEmpty()) {
			return;
		}
		
		Iterator<Sign_Objects> i = signObjectsSet.iterator();
		while(i.hasNext()) {
			Sign_Objects signObj = i.next();
			// Signs stored under another world's name are skipped.
			if(!w.getName().equals(signObj.getWorldName())) continue; //Schild einer anderen Welt
			x = signObj.getX();
			y = signObj.getY();
			z = signObj.getZ();
			
			Sign sign = Sign_Methoden.getSignAtLoc(x, y, z, w);
			// instanceof is false for null, so a missing sign is skipped and keeps its map entry.
			if(sign instanceof Sign) {
				anzahl = signObj.getAnzahl();
				int id = signObj.getId();
				ShareObject shareObj = LokaleDaten.getAllShares().get(id);
				preis = anzahl*shareObj.getPreis();
				
				
				DecimalFormat f = new DecimalFormat("#0.00");
				
				if(Methoden.isSpracheDeutsch()) {
					sign.setLine(3, "f\u00fcr " + f.format(preis));
				}
				else {
					sign.setLine(3, "for " + f.format(preis));
				}
				
				sign.update();
				
			}
		}
	}
	public static void destroy(Block signBlock, Player p) {
		Msg msg = new Msg();
		// The support block is found from the sign's material data before the block is broken.
		org.bukkit.material.Sign s = (org.bukkit.material.Sign) signBlock.getState().getData();
	    Block block;
	    if(s.isWallSign()) {	//Is wallsign?
	        BlockFace bf = s.getAttachedFace();
	        block = signBlock.getRelative(bf);	//Where is save attachedblock
	    }
	    else {
	    	block = signBlock.getRelative(BlockFace.DOWN);	//If no wallsign attached block under wall
	    }
	    Sign_ObjectMaps.removeBlock(block.getX(), block.getY(), block.getZ(), block.getWorld().getName());
		Sign_ObjectMaps.removeSign(signBlock.getX(), signBlock.getY(), signBlock.getZ(), block.getWorld().getName());
		
		signBlock.breakNaturally(); 	//Destroy the sign
		// A null player means the removal came from an invalid Id, so it is only logged.
		if(p==null) {
			LogFile.addLog("Destroyed Sell-Sign at X: "+signBlock.getX() + " Y: "+signBlock.getY()+" Z: "+signBlock.getZ()+" ; caused by invalid Id", "Sign");
			return;
		}
		msg.schreiben(p, msg.cmd_SmSignDestroy);
		LogFile.addLog(p.getName()+" destroyed Sell-Sign at X: "+signBlock.getX() + " Y: "+signBlock.getY()+" Z: "+signBlock.getZ(), "Sign");	
	}
	public static void click(Sign s, Player p) {
		Msg msg = new Msg();
		int x = s.getX();
		int y = s.getY();
		int z = s.getZ();
		int anzahl = 0;
		double geldmenge = 0.0;
		if(Sign_ObjectMaps.isSignInMap(x, y, z, s.getWorld().getName())) {
			Sign_Objects signObj = Sign_ObjectMaps.getSign(x, y, z, s.getWorld().getName());
			anzahl = signObj.getAnzahl();
			int id = signObj.getId();
			
			// Any one of the sm.sign.use.sell permission, Cmd_Main.hasPermissionSign or
			// sm.sign.use.* allows selling.
			if(p.hasPermission("sm.sign.use.sell")||Cmd_Main.hasPermissionSign(p)||p.hasPermission("sm.sign.use.*")) {
				
				String name = p.getName();
				// The negative amount removes shares. The player is paid only when this call
				// reports success; otherwise they are told they have too few shares.
				if(LokaleDaten.addSpielerAktien(name, id, -anzahl, false)) {
					ShareObject shareObj = LokaleDaten.getAllShares().get(id);
					// The payout uses the current price, e.g. 5 × 2.50 = 12.50, and deducts no
					// tax.
					geldmenge = anzahl*shareObj.getPreis();
					SharemarketEconomy.addGeld(p.getName(), geldmenge, id, false);
					if(Methoden.isSpracheDeutsch()) {
						msg.schreiben(p, msg.getCmd_SmSell(anzahl, Methoden.parseIdToMaterialDeutsch(id), geldmenge));
					}
					else {
						msg.schreiben(p, msg.getCmd_SmSell(anzahl, Methoden.parseIdToMaterialEnglisch(id), geldmenge));
					}
					LogFile.addLog(p.getName() + " sold "+anzahl+" "+Methoden.parseIdToMaterialEnglisch(id)+" shares for "+geldmenge+".", "Sell");
				}
				else {
					msg.schreiben(p, msg.user_ZuWenigAktien);
				}
			}
			else {
				msg.schreiben(p, msg.allg_KeinePermission);
			}
		}
	}
	public static void edit(Sign s, Player p, int id, int anzahl, int signVorher) {
		Msg msg = new Msg();
		ShareObject shareObj;
		double preis = 0.0;
		
		//Check if it was a known sign type before
		if(signVorher!=4&&signVorher!=3&&signVorher!=1&&signVorher!=5&&signVorher!=2) {
			msg.schreiben(p, msg.allg_KeinSchild);
			return;
		}
		
		// The old entry is removed so the new type-2 entry replaces it at the same position. The
		// support-block entry stays as it was.
		Sign_ObjectMaps.removeSign(s.getBlock().getX(), s.getBlock().getY(), s.getBlock().getZ(), s.getBlock().getWorld().getName());	
		shareObj = LokaleDaten.getAllShares().get(id);
		preis = anzahl*shareObj.getPreis();
		DecimalFormat f = new DecimalFormat("#0.00");
		
		s.setLine(0, ChatColor.GOLD+("[sharemarket]"));
		
		if(Methoden.isSpracheDeutsch()) {
			s.setLine(1, "Verkauf "+String.valueOf(anzahl));
		}
		else {
			s.setLine(1, "Sell "+String.valueOf(anzahl));
		}
		if(Methoden.isSpracheDeutsch()) {
			// No length fallback applies here, so long names are written in full.
			s.setLine(2, Methoden.parseIdToMaterialDeutsch(id));
		}
		else {
			s.setLine(2, Methoden.parseIdToMaterialEnglisch(id));
		}
		if(Methoden.isSpracheDeutsch()) {
			s.setLine(3, "f\u00fcr " + f.format(preis));
		}
		else {
			s.setLine(3, "for " + f.format(preis));
		}
		s.update();
		
    	Sign_Objects signObj = new Sign_Objects(s.getX(),  s.getY(),  s.getZ(), 2, id, anzahl, s.getWorld().getName());
		Sign_ObjectMaps.addSign(signObj);
		// This refreshes all sell signs in the player's world.
		update(p.getWorld());
		LogFile.addLog(p.getName()+" edit Sign to Sell-Sign at X: "+s.getX() + " Y: "+s.getY()+" Z: "+s.getZ(), "Sign");
		msg.schreiben(p, msg.schild_Erstellt);	
	}
}
