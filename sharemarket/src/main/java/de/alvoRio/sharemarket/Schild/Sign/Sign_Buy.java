/*
 * Manages buy signs: create writes a new sign's four lines and registers both the sign and the
 * block it hangs on in Sign_ObjectMaps, update rewrites the price line of every registered buy
 * sign in one world, click charges a player and credits shares, destroy unregisters and breaks a
 * sign, and edit turns an existing sign into a buy sign. The shown and charged price both use
 * amount × share price × (1 + tax_per_share / 100). A sign's price line changes only when create,
 * edit or update run, so click recomputes the price from the current share price instead of
 * reading the sign.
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
import de.alvoRio.sharemarket.SharemarketMain;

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

public class Sign_Buy {
	public static void create(SignChangeEvent event, Player p, Sign_Objects signObj) {
		Msg msg = new Msg();
		int id = signObj.getId();
		int art = signObj.getArtDesSchilds();
		int anzahl = signObj.getAnzahl();

		// Building needs both the sm.sign.build permission and Cmd_Main.hasPermissionSign. When
		// art is not 1, nothing is written and no message is sent.
		if(p.hasPermission("sm.sign.build")&&Cmd_Main.hasPermissionSign(p)) {		//Has player the permission?
			if(art == 1) {	//Is it buy sign?
				ShareObject shareObj = LokaleDaten.getAllShares().get(id); //Get the share object
				// Example: 5 shares at 2.50 give 12.50 before tax.
				double preis = (anzahl*shareObj.getPreis());
				DecimalFormat f = new DecimalFormat("#0.00");
				
				event.setLine(0, ChatColor.GOLD+("[sharemarket]"));
				
				if(Methoden.isSpracheDeutsch()) {
					event.setLine(1, "Kauf "+String.valueOf(anzahl));
				}
				else {
					event.setLine(1, "Buy "+String.valueOf(anzahl));
				}
				
				String aktienname;
				if(Methoden.isSpracheDeutsch()) {
					aktienname = Methoden.parseIdToMaterialDeutsch(id);
				}
				else {
					aktienname = Methoden.parseIdToMaterialEnglisch(id);
				}
				// Names of 15 or more characters are replaced by "ID: " plus the id, so a long
				// material name for id 17 shows as "ID: 17".
				if(aktienname.length()<15) {
					event.setLine(2, aktienname);
				}
				else {
					event.setLine(2, "ID: " + id);
				}
								
				if(Methoden.isSpracheDeutsch()) {
					// With tax_per_share 10, the 12.50 above becomes 12.50 × 1.10 = 13.75 and is
					// printed as "13.75". The "#0.00" format always keeps two decimals and at
					// least one integer digit.
					event.setLine(3, "f\u00fcr " + f.format((preis*((SharemarketMain.plugin.getConfig().getDouble("tax_per_share")/100)+1))));
				}
				else {
					event.setLine(3, "for " + f.format((preis*((SharemarketMain.plugin.getConfig().getDouble("tax_per_share")/100)+1))));
				}
				
				Sign s = (Sign)event.getBlock().getState();
				s.update();	
				
				
				//Actions to remember block direction
				String face = "";
				// The sign's material data gives where it is attached, so the supporting block can
				// be found and recorded.
				org.bukkit.material.Sign sign = (org.bukkit.material.Sign) s.getBlock().getState().getData(); 
					
			    Block block;
			    // A wall sign hangs on the block in its attached face. A standing sign rests on
			    // the block below it. The face name is stored with that block.
			    if(sign.isWallSign()) {	//Is it a wallsign?
			        BlockFace bf = sign.getAttachedFace();	//Where it attached?
			        block = s.getBlock().getRelative(bf);	//Get the block were it attached
			        face = bf.toString();	//In the BlockFacemap remember were it is
			    }
			    else {
			    	block = s.getBlock().getRelative(BlockFace.DOWN);	//If no wallsign go down for block that is attached
			    	face = BlockFace.DOWN.toString();
			    }
				
		    	// Both entries are needed because destroy looks up the support block the same way
		    	// and removes the sign and the block together.
		    	Sign_ObjectMaps.addSign(signObj);	//Add sign to signslist
		    	Sign_ObjectMaps.addBlock(block.getX(), block.getY(), block.getZ(), face, block.getWorld().getName());	//Map attached block to his sign
				
		    	msg.schreiben(p, msg.schild_Erstellt);	
	    		LogFile.addLog(p.getName()+" build Buy-Sign at X: "+s.getX() + " Y: "+s.getY()+" Z: "+s.getZ(), "Sign");
			}
		}
		else {
			msg.schreiben(p, msg.allg_KeinePermission);
		}
		
	}
	//Updates all buy signs for new price
	public static void update(World w) {
		int x = 0;
		int y = 0;
		int z = 0;
		int anzahl = 0;
		double preis = 0.0;

		// Type 1 selects buy signs. With none registered, the world is never scanned.
		Set<Sign_Objects> signObjectsSet = Sign_ObjectMaps.getSignArt(1); //Get all signs that are buy signs
		if(signObjectsSet.isEmpty()) {
			return;
		}
		
		Iterator<Sign_Objects> i = signObjectsSet.iterator();
		while(i.hasNext()) {
			Sign_Objects signObj = i.next();
			// Only signs stored under this world's name are refreshed. Signs in other worlds are
			// left for an update call on their own world.
			if(!w.getName().equals(signObj.getWorldName())) continue; //Schild einer anderen Welt
			x = signObj.getX();
			y = signObj.getY();
			z = signObj.getZ();
			
			Sign sign = Sign_Methoden.getSignAtLoc(x, y, z, w);
			// instanceof is false for null, so a registered position that no longer yields a sign
			// is skipped but stays in the map.
			if(sign instanceof Sign) {
				anzahl = signObj.getAnzahl();
				int id = signObj.getId();
				ShareObject shareObj = LokaleDaten.getAllShares().get(id);
				preis = anzahl*shareObj.getPreis();
				
				
				DecimalFormat f = new DecimalFormat("#0.00");
				
				if(Methoden.isSpracheDeutsch()) {
					// Only the price line is rewritten. The amount and name lines keep what create
					// or edit wrote.
					sign.setLine(3, "f\u00fcr " + f.format((preis*((SharemarketMain.plugin.getConfig().getDouble("tax_per_share")/100)+1))));
				}
				else {
					sign.setLine(3, "for " + f.format((preis*((SharemarketMain.plugin.getConfig().getDouble("tax_per_share")/100)+1))));
				}
				
				sign.update();
				
			}
		}
	}
	public static void destroy(Block signBlock, Player p) {
		Msg msg = new Msg();
		// The support block must be found while the block still holds sign data, so this lookup
		// happens before breakNaturally.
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
		// The world name comes from the support block, which always lies in the same world as the
		// sign.
		Sign_ObjectMaps.removeSign(signBlock.getX(), signBlock.getY(), signBlock.getZ(), block.getWorld().getName());
		
		signBlock.breakNaturally(); 	//Destroy the sign
		// A null player marks a removal caused by an invalid Id. It is only logged, since there is
		// nobody to message.
		if(p==null) {
			LogFile.addLog("Destroyed Buy-Sign at X: "+signBlock.getX() + " Y: "+signBlock.getY()+" Z: "+signBlock.getZ()+" ; caused by invalid Id", "Sign");
			return;
		}
		msg.schreiben(p, msg.cmd_SmSignDestroy);
		LogFile.addLog(p.getName()+" destroyed Buy-Sign at X: "+signBlock.getX() + " Y: "+signBlock.getY()+" Z: "+signBlock.getZ(), "Sign");
	}
	public static void click(Sign s, Player p) {
		Msg msg = new Msg();
		int x = s.getX();
		int y = s.getY();
		int z = s.getZ();
		int anzahl = 0;
		double preis = 0.0;
		// Clicks on signs that are not in the map are ignored silently.
		if(Sign_ObjectMaps.isSignInMap(x, y, z, s.getWorld().getName())) {
			Sign_Objects signObj = Sign_ObjectMaps.getSign(x, y, z, s.getWorld().getName());
			anzahl = signObj.getAnzahl();
			int id = signObj.getId();
			ShareObject shareObj = LokaleDaten.getAllShares().get(id);
			preis = anzahl*shareObj.getPreis();
			
			// Either the sm.sign.use.buy permission or Cmd_Main.hasPermissionSignUser is enough.
			if(p.hasPermission("sm.sign.use.buy")||Cmd_Main.hasPermissionSignUser(p)) {
				String name = p.getName();
				
				// The charge uses the same tax formula as the sign, but with the current share
				// price, e.g. 5 × 2.50 × 1.10 = 13.75.
				preis = preis*((SharemarketMain.plugin.getConfig().getDouble("tax_per_share")/100)+1);

				// Shares are credited only after the withdrawal succeeds; on failure the player
				// keeps the money and gets no shares, and the log records it.
				if(SharemarketEconomy.removeGeld(p.getName(), preis)) {
					if(Methoden.isSpracheDeutsch()) {
						msg.schreiben(p, msg.getCmd_SmBuy(anzahl, Methoden.parseIdToMaterialDeutsch(id), preis));
					}
					else {
						msg.schreiben(p, msg.getCmd_SmBuy(anzahl, Methoden.parseIdToMaterialEnglisch(id), preis));
					}
					LokaleDaten.addSpielerAktien(name, id, anzahl, true);
					LogFile.addLog(name +" buyed "+anzahl+" "+Methoden.parseIdToMaterialEnglisch(id)+" shares.", "Buy");
				}
				else {
					// When the withdrawal fails, the player gets no chat message. Only the error
					// log records it.
					LogFile.addLog("Economy withdraw failed.", "Error");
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
		
		// The old entry is dropped so the new type-1 entry at the same coordinates replaces it.
		// The support-block entry is not touched.
		Sign_ObjectMaps.removeSign(s.getBlock().getX(), s.getBlock().getY(), s.getBlock().getZ(), s.getBlock().getWorld().getName());	
		shareObj = LokaleDaten.getAllShares().get(id);
		preis = anzahl*shareObj.getPreis();
		DecimalFormat f = new DecimalFormat("#0.00");
		
		s.setLine(0, ChatColor.GOLD+("[sharemarket]"));
		
		if(Methoden.isSpracheDeutsch()) {
			s.setLine(1, "Kauf "+String.valueOf(anzahl));
		}
		else {
			s.setLine(1, "Buy "+String.valueOf(anzahl));
		}
		if(Methoden.isSpracheDeutsch()) {
			// Unlike create, the full name is written here even when it is 15 characters or
			// longer.
			s.setLine(2, Methoden.parseIdToMaterialDeutsch(id));
		}
		else {
			s.setLine(2, Methoden.parseIdToMaterialEnglisch(id));
		}
		if(Methoden.isSpracheDeutsch()) {
			s.setLine(3, "f\u00fcr " + f.format((preis*((SharemarketMain.plugin.getConfig().getDouble("tax_per_share")/100)+1))));
		}
		else {
			s.setLine(3, "for " + f.format((preis*((SharemarketMain.plugin.getConfig().getDouble("tax_per_share")/100)+1))));
		}
		s.update();
		
    	Sign_Objects signObj = new Sign_Objects(s.getX(),  s.getY(),  s.getZ(), 1, id, anzahl, s.getWorld().getName());
		Sign_ObjectMaps.addSign(signObj);
		// This refreshes every buy sign in the player's world, not only the edited one.
		update(p.getWorld());
		LogFile.addLog(p.getName()+" edit Sign to Buy-Sign at X: "+s.getX() + " Y: "+s.getY()+" Z: "+s.getZ(), "Sign");
		msg.schreiben(p, msg.schild_Erstellt);
	}
}
