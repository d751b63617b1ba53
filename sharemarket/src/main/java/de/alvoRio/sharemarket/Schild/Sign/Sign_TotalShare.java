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

public class Sign_TotalShare {
	/**
	 * A sign object whose kind is not 5 is ignored without any message; the no-permission message
	 * is sent only when the build permission check fails.
	 */
	public static void create(SignChangeEvent event, Player p, Sign_Objects signObj){
		Msg msg = new Msg();
		

		//Permission checken
		if(p.hasPermission("sm.sign.build") && Cmd_Main.hasPermissionSign(p)){			
			//*********************************************************************************************************************Permission check is OK
			int art = signObj.getArtDesSchilds();
			//**********************************************************************************************************************TotalShare
			if(art == 5){
				String aktienname;
				//Schildeinträge formen
				int id = signObj.getId();
	  			event.setLine(0, ChatColor.GOLD + "[sharemarket]");
					
				//Namen holen
				if(Methoden.isSpracheDeutsch()){
					//Deutsch
					aktienname = Methoden.parseIdToMaterialDeutsch(id);
				}else{
					//Englisch
					aktienname = Methoden.parseIdToMaterialEnglisch(id);
				}
				// check length for schild
	  			if(aktienname.length() < 15){
	  				// Reached for names up to 14 characters; from 15 characters on, the id is
	  				// shown instead, e.g. "ID: 17", so the text fits one sign line.
	  				event.setLine(1, aktienname);
	  			}else{//name to long
	  	  			event.setLine(1, "ID: " + id);
	  			}
	  			
				//Gesamtaktienzahl auf allen Schildern gleich
	  			int menge = 0;
				// Id 0 stands for all shares, so the count is the sum of getAktienzahl over every
				// entry, e.g. 10 and 4 give 14. Any other id must be a key of the share map,
				// because its ShareObject is used without a null check.
				if(id == 0){
					//alle Aktienzahl zusammenrechnen
					Set<Integer> idSet = LokaleDaten.getAllShares().keySet();
					Iterator<Integer> i = idSet.iterator();
					while(i.hasNext()){
						int shareId = i.next();
						ShareObject shareObj = LokaleDaten.getAllShares().get(shareId);
						menge = shareObj.getAktienzahl() + menge;
					}
				}else{
					ShareObject shareObj = LokaleDaten.getAllShares().get(id);
					menge = shareObj.getAktienzahl();
				}
				// write line 2 with menge
	  			if(Methoden.isSpracheDeutsch()){
	  				event.setLine(2, String.valueOf(menge));
	  			}else{
	  				event.setLine(2, String.valueOf(menge));
	  			}

  				//Wert auf Schild auf allen gleich
	  			DecimalFormat f = new DecimalFormat("#0.00");
	  			// For one share the value is count times price, e.g. 14 × 2.5 = 35.0, shown as
	  			// "35.00" by the #0.00 pattern. For id 0, getWertAllerAktien weights each share's
	  			// price by that share's own count.
	  			double kosten = 0;
				if(id == 0){
					kosten  = getWertAllerAktien();
				}else{
					ShareObject shareObj = LokaleDaten.getAllShares().get(id);
					kosten = menge * shareObj.getPreis();
				}
  				//Write Price for share
  				if(Methoden.isSpracheDeutsch()){
  					event.setLine(3, "Wert: "+f.format(kosten));
  				}else{
  					event.setLine(3, "Price: "+f.format(kosten));
  				}
	  			
	  			//Block, Location für gemapt und ownerDaten
	  			Sign s = (Sign) event.getBlock().getState();
	  			s.update();
				BlockFace bf;
				Block block;
				String face = "";
	  			//Das Block wo der Sign hängt
				org.bukkit.material.Sign sign = (org.bukkit.material.Sign) s.getBlock().getState().getData();
				// A standing sign rests on the block below it, and a wall sign on the block behind
				// its attached face. That block and the face name are stored in Sign_ObjectMaps
				// together with the sign.
				if (!sign.isWallSign()){
					//Wenn nur auf dem Block
					block = s.getBlock().getRelative(BlockFace.DOWN);
					face = BlockFace.DOWN.toString();
				}else{
					//An der Seite
					bf = sign.getAttachedFace();	
					block = s.getBlock().getRelative(bf);
					face = bf.toString();
				}
				//Sign in map aufnehmen und die Verbundsblöcke
				Sign_ObjectMaps.addSign(signObj);
				Sign_ObjectMaps.addBlock(block.getX(), block.getY(), block.getZ(), face, block.getWorld().getName());					
				msg.schreiben(p, msg.schild_Erstellt);
	  			LogFile.addLog(p.getName() + " build Totalshare-Sign at X: "+s.getX()+" Y: "+s.getY()+" Z: "+s.getZ(), "Sign");
			}
		}else{//Keine Berechtigung
			msg.schreiben(p, msg.allg_KeinePermission);
		}
	}
	
	public static void update(World w){
		int x = 0, y = 0, z = 0;
		Sign_Objects signObj;
		Sign sign;
	
		//Alle Übereinstimmungen birngen
		Set<Sign_Objects> signObjectsSet = Sign_ObjectMaps.getSignArt(5);
		if(signObjectsSet.isEmpty()){ //Abbruch, dieser Sign-Typ gar nicht in der Map
			return;
		}
		
		Iterator<Sign_Objects> i = signObjectsSet.iterator();
		while(i.hasNext()){
			signObj = i.next();
			if(!w.getName().equals(signObj.getWorldName())) continue; //Schild einer anderen Welt
			x = signObj.getX(); y = signObj.getY(); z = signObj.getZ();
			sign = Sign_Methoden.getSignAtLoc(x, y, z, w);
			if(sign instanceof Sign){
				int id = signObj.getId();
				//Gesamtaktienzahl auf allen Schildern gleich
				int menge = 0;
				// A stored id of -1 is treated like 0, i.e. it shows the all-shares total.
				if(id == -1) id = 0;
				if(id == 0){
					//alle Aktienzahl zusammenrechnen
					Set<Integer> idSet = LokaleDaten.getAllShares().keySet();
					Iterator<Integer> iterator = idSet.iterator();
					while(iterator.hasNext()){
						int shareId = iterator.next();
						ShareObject shareObj = LokaleDaten.getAllShares().get(shareId);
						menge = shareObj.getAktienzahl() + menge;
					}
				}else{
					ShareObject shareObj = LokaleDaten.getAllShares().get(id);
					menge = shareObj.getAktienzahl();
				}
				
  				//Write menge for share
				sign.setLine(2, String.valueOf(menge));
  				//Wert auf Schild auf allen gleich
	  			DecimalFormat f = new DecimalFormat("#0.00");
	  			double kosten = 0;
				if(id == 0){
					kosten  = getWertAllerAktien();
				}else{
					ShareObject shareObj = LokaleDaten.getAllShares().get(id);
					kosten = menge * shareObj.getPreis();
				}
  				//Write Price for share
  				if(Methoden.isSpracheDeutsch()){
  					sign.setLine(3, "Wert: "+f.format(kosten));
  				}else{
  					sign.setLine(3, "Price: "+f.format(kosten));
  				}
	  			
				
				sign.update(); //Schild updaten
			}
		}
	}
	
	/**
	 * Finds the supporting block the same way create does, so both the block entry and the sign
	 * entry are removed from Sign_ObjectMaps before the sign is broken with its drop. The block
	 * must still be a sign, because its material data is cast to one.
	 */
	public static void destroy(Block signBlock, Player p){
		Msg msg = new Msg();
		
		//Alle Akteuelen Sachen entfernen
		org.bukkit.material.Sign s = (org.bukkit.material.Sign) signBlock.getState().getData();
		BlockFace bf;
		Block block;
		if (s.isWallSign()){
			//An der Seite
			bf = s.getAttachedFace();	
			block = signBlock.getRelative(bf);
		}else{
			//Wenn nur auf dem Block
			block = signBlock.getRelative(BlockFace.DOWN);
		}
		Sign_ObjectMaps.removeBlock(block.getX(), block.getY(), block.getZ(), block.getWorld().getName());
		Sign_ObjectMaps.removeSign(signBlock.getX(), signBlock.getY(), signBlock.getZ(), block.getWorld().getName());
		
		//Block zerstören
		signBlock.breakNaturally();
		// Without a player only a log line is written, and no message is sent.
		if(p == null){
			LogFile.addLog("Destroyed Buy-Sign at X: "+ signBlock.getX() +" Y: "+ signBlock.getY() +" Z: "+ signBlock.getZ() + " ; caused by invalid Id", "Sign");
			return;
		}
		msg.schreiben(p, msg.cmd_SmSignDestroy);
		LogFile.addLog(p.getName() + " destroyed TotalShare-Sign at X: "+signBlock.getX()+" Y: "+signBlock.getY()+" Z: "+signBlock.getZ(), "Sign");
	}

	/**
	 * Clicks on signs that are not in the map are ignored. Either the sm.sign.use.totalshare
	 * permission or Cmd_Main.hasPermissionSignUser is enough. The reply text comes from Msg for
	 * the sign's id, with -1 read as 0.
	 */
	public static void click(Sign sign, Player p) {
		Msg msg = new Msg();
		
		int x = sign.getX();
		int y = sign.getY();
		int z = sign.getZ();
		
		if(Sign_ObjectMaps.isSignInMap(x,y,z, sign.getWorld().getName())){ //is Sign In Map
			Sign_Objects signObj = Sign_ObjectMaps.getSign(x,y,z, sign.getWorld().getName());
			int id = signObj.getId();
			if(id == -1) id = 0;
			//Auf Berechtigung überprüfen
			if(p.hasPermission("sm.sign.use.totalshare") || Cmd_Main.hasPermissionSignUser(p)){
				//Alle Aktien des Users
				msg.schreiben(p, msg.clickSignTotalShare(id));
			}else{
				msg.schreiben(p, msg.allg_KeinePermission);
			}
		}
	}

	/**
	 * Turns an existing sign into a total-share sign. The old map entry at that spot is removed,
	 * all four lines are rewritten, and a new kind-5 entry with this id is added. The update call
	 * at the end then redraws every total-share sign in the same world.
	 */
	public static void edit(Sign s, Player p, int id, int anzahl, int signVorher) {
		Msg msg = new Msg();
		//Variablen deklarieren
		int menge = 0;
		double kosten = 0;
		
		//Altes Sign entfernen
		if(signVorher != 4 && signVorher != 3 && signVorher !=1 && signVorher !=5 && signVorher != 2){
			msg.schreiben(p, msg.allg_KeinSchild);
			return;
		}
		Sign_ObjectMaps.removeSign(s.getBlock().getX(), s.getBlock().getY(), s.getBlock().getZ(), s.getWorld().getName());

			//Schild Formen
			s.setLine(0, ChatColor.GOLD + "[sharemarket]");
		
	  			if(id == 0){
					if(Methoden.isSpracheDeutsch()){
						s.setLine(1, Methoden.parseIdToMaterialDeutsch(id));
					}else{
						s.setLine(1, Methoden.parseIdToMaterialEnglisch(id));
					}
				}else{
					if(Methoden.isSpracheDeutsch()){
						s.setLine(1, Methoden.parseIdToMaterialDeutsch(id));
					}else{
						s.setLine(1, Methoden.parseIdToMaterialEnglisch(id));
					}
				}
				
	  			if(id == 0){
					//alle Aktienzahl zusammenrechnen
					Set<Integer> idSet = LokaleDaten.getAllShares().keySet();
					Iterator<Integer> i = idSet.iterator();
					while(i.hasNext()){
						int shareId = i.next();
						ShareObject shareObj = LokaleDaten.getAllShares().get(shareId);
						menge = shareObj.getAktienzahl() + menge;
					}
				}else{
					ShareObject shareObj = LokaleDaten.getAllShares().get(id);
					menge = shareObj.getAktienzahl();
				}

	  			if(Methoden.isSpracheDeutsch()){
	  				s.setLine(2, String.valueOf(menge));
	  			}else{
	  				s.setLine(2, String.valueOf(menge));
	  			}
				
				//Die Sachen setzen die sich auf allen Schildern unterscheiden
	  			//Preis rechnen
	  			DecimalFormat f = new DecimalFormat("#0.00");
				if(id == 0){
					kosten = getWertAllerAktien();
				}else{
					ShareObject shareObj = LokaleDaten.getAllShares().get(id);
					kosten = menge * shareObj.getPreis();
				}
				//Kosten schreiben
	  			if(Methoden.isSpracheDeutsch()){
	  				s.setLine(3, "Wert: "+f.format(kosten)+msg.currency);
	  			}else{
	  				s.setLine(3, "price: "+f.format(kosten)+msg.currency);
	  			}
			
			//Schild updaten
			s.update();
			// The entry must be in the map before update runs; otherwise this sign would not be
			// redrawn there.
			Sign_Objects signObj = new Sign_Objects(s.getX(), s.getY(), s.getZ(), 5, id, 0, s.getWorld().getName());
			Sign_ObjectMaps.addSign(signObj);			
			
			msg.schreiben(p, msg.schild_Erstellt);
			
			//Update
			update(s.getWorld());
			LogFile.addLog(p.getName() + " edit Sign to Totalshare-Sign at X: "+s.getX()+" Y: "+s.getY()+" Z: "+s.getZ(), "Sign");	}
	
	/**
	 * Adds count times price over every share, e.g. 10 at 2.5 and 4 at 1.0 give 25.0 + 4.0 = 29.0.
	 * With no shares the result is 0.0.
	 */
	public static double getWertAllerAktien(){
		double wert = 0;
		//alle Aktienzahl zusammenrechnen
		Set<Integer> idSet = LokaleDaten.getAllShares().keySet();
		Iterator<Integer> i = idSet.iterator();
		while(i.hasNext()){
			int id = i.next();
			ShareObject shareObj = LokaleDaten.getAllShares().get(id);
			wert = (shareObj.getAktienzahl() * shareObj.getPreis()) + wert;
		}
		return wert;
	}

}
