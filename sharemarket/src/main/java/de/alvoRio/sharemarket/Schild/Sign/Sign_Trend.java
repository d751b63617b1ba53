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

import java.util.Iterator;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.block.SignChangeEvent;

public class Sign_Trend {
	public static void create(SignChangeEvent event, Player p, Sign_Objects signObj){
		Msg msg = new Msg();
		String aktienname;

		//Permission checken
		if(p.hasPermission("sm.sign.build") && Cmd_Main.hasPermissionSign(p)){			
			//*********************************************************************************************************************Permission check is OK
			int art = signObj.getArtDesSchilds();
			//**********************************************************************************************************************TREND
			if(art== 4){
	  			//Namen holen und Schild-Zeilen beschriften
	  			int id = signObj.getId();
	  			//Namen holen
	  			if(Methoden.isSpracheDeutsch()){
	  				//Deutsch
	  				aktienname = Methoden.parseIdToMaterialDeutsch(id);
	  			}else{
	  				//Englisch
	  				aktienname = Methoden.parseIdToMaterialEnglisch(id);
	  			}
	  			//Schild-Zeilen beschriften
		  		if(aktienname.length() < 9){
		  			event.setLine(0, ChatColor.GOLD+"[sm] " + aktienname);		  			
		  		}else{
		  			event.setLine(0, ChatColor.GOLD+"[sm] "+"ID: " + id);	
		  		}
				//Alle anderen Zeilen
				event.setLine(1, "---------------");
				event.setLine(2, "---------------");
				event.setLine(3, "---------------");
				
	  			//Block, Location für gemapt und ownerDaten
	  			Sign s = (Sign) event.getBlock().getState();
	  			s.update();
				BlockFace bf;
				Block block;
				String face = "";
	  			//Das Block wo der Sign hängt
				org.bukkit.material.Sign sign = (org.bukkit.material.Sign) s.getBlock().getState().getData();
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
	  			LogFile.addLog(p.getName() + " build Trend-Sign at X: "+s.getX()+" Y: "+s.getY()+" Z: "+s.getZ(), "Sign");
			}
		}else{//Keine Berechtigung
			msg.schreiben(p, msg.allg_KeinePermission);
		}
	}
	
	/**
	 * For each kind-4 sign in world w, lastIndexOf("0") + 1 gives the column right after a line's
	 * rightmost point, or 0 on an all-dash line. The largest of the three values is the column to
	 * draw in. The stored id must name an existing share.
	 */
	public static void update(World w){
		int x = 0, y = 0, z = 0;
		Sign_Objects signObj;
		Sign sign;
		int[] Zeilenlength = new int[3];
		ShareObject shareObj;
		String line2, line3, line4;
	
		//Alle Übereinstimmungen bringen
		double trend = 0;
		Set<Sign_Objects> signObjectsSet = Sign_ObjectMaps.getSignArt(4);
		if(signObjectsSet.isEmpty()){ //Abbruch, dieser Sign-Typ gar nicht in der Map
			return;
		}
		
		Iterator<Sign_Objects> i = signObjectsSet.iterator();
		while(i.hasNext()){
			signObj = i.next();
			if(!w.getName().equals(signObj.getWorldName())) continue; //Schild einer anderen Welt
			x = signObj.getX(); y = signObj.getY(); z = signObj.getZ();
			sign = Sign_Methoden.getSignAtLoc(x, y, z, w);
			if(sign instanceof Sign){  //ist es ein Sign ?
					int id = signObj.getId();
	  				shareObj = LokaleDaten.getAllShares().get(id);
	  				trend = shareObj.getTrend(); //Aktueller Trend der Aktie
	  				
		  			line2 = sign.getLine(1); //Aktuelle Zeile holen
		  			line3 = sign.getLine(2); //Aktuelle Zeile holen
		  			line4 = sign.getLine(3); //Aktuelle Zeile holen
		  			Zeilenlength[0] = sign.getLine(1).lastIndexOf("0") + 1;
		  			Zeilenlength[1] = sign.getLine(2).lastIndexOf("0") + 1;
		  			Zeilenlength[2] = sign.getLine(3).lastIndexOf("0") + 1;
		  			int maxLength = getMaxZahl(Zeilenlength);
		  			
		  			//Trend formatieren
		  			trend = (double) Math.round((float) (trend*100))/100;
		  			
		  			//Linie 4:
		  			if(trend < 1){
		  				// Trace: on fresh dashes maxLength is 0, so a trend of 0.8 puts "0" at
		  				// column 0 of the bottom line; the next update finds maxLength 1 and uses
		  				// column 1.
		  				String l4 = setZeichen(maxLength, "0", 4, sign);
		 				 		  				
		  				if(maxLength != 14){
		  					sign.setLine(3, l4);
		  				}
		  				// At maxLength 14 the new point lands in the last column. All three lines
		  				// then drop their first character and gain a trailing dash, which moves
		  				// the new point to index 13. The next update again finds 14, so the chart
		  				// keeps scrolling one column per call.
		  				if(maxLength == 14){
		  					line2 = line2.substring(1); line2+="-";
		  					line3 = line3.substring(1); line3+="-";
		  					l4 = l4.substring(1); l4+="-";
		  					sign.setLine(1, line2);
		  					sign.setLine(2, line3);
	  						sign.setLine(3, l4);
	  						sign.update();
		  				}
		  			}
		  			
		  			//Linie 3
		  			if(trend == 1){
		  				String l3 = setZeichen(maxLength, "0", 3, sign);
		  				
		  				if(maxLength != 14){
		  					sign.setLine(2, l3);
		  				}
		  				if(maxLength == 14){
		  					line2 = line2.substring(1); line2+="-";
		  					l3 = l3.substring(1); l3+="-";
		  					line4 = line4.substring(1); line4+="-";
		  					sign.setLine(1, line2);
		  					sign.setLine(2, l3);
	  						sign.setLine(3, line4);
	  						sign.update();
		  				}
		  			}
		  			
					//Linie 2
					if(trend > 1){
						String l2 = setZeichen(maxLength, "0", 2, sign);
	  				
						if(maxLength != 14){
							sign.setLine(1, l2);
		  				}
						if(maxLength == 14){
		  					
		  					l2 = l2.substring(1); l2+="-";
		  					line3 = line3.substring(1); line3+="-";
		  					line4 = line4.substring(1); line4+="-";
		  					
		  					sign.setLine(1, l2);
		  					sign.setLine(2, line3);
	  						sign.setLine(3, line4);
	  						sign.update();
		  				}
					}
					
			// Writes the changed lines to the block; in the scrolling case the state has already
			// been written once above.
			sign.update(); //Schild updaten
		}
		}
	}
	
	/**
	 * Removes the supporting-block entry and the sign entry, then breaks the block. With a null
	 * player only the log line is written.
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
		if(p == null){
			LogFile.addLog("Destroyed Buy-Sign at X: "+ signBlock.getX() +" Y: "+ signBlock.getY() +" Z: "+ signBlock.getZ() + " ; caused by invalid Id", "Sign");
			return;
		}
		msg.schreiben(p, msg.cmd_SmSignDestroy);
		LogFile.addLog(p.getName() + " destroyed Trend-Sign at X: "+signBlock.getX()+" Y: "+signBlock.getY()+" Z: "+signBlock.getZ(), "Sign");
	}

	/**
	 * Clicking a trend sign has no effect.
	 */
	public static void click(Sign sign, Player p) {
		
	}

	/**
	 * Accepts only an earlier kind of 1 to 5, clears the old map entry, redraws the header and the
	 * dash lines, and registers a kind-4 entry for id. The update call then adds one point to
	 * every trend sign in that world, not only to this one.
	 */
	public static void edit(Sign s, Player p, int id, int anzahl, int signVorher) {
		Msg msg = new Msg();
		
		//Altes Sign entfernen
		if(signVorher != 4 && signVorher != 3 && signVorher !=1 && signVorher !=5 && signVorher !=2){
			msg.schreiben(p, msg.allg_KeinSchild);
			return;
		}
		Sign_ObjectMaps.removeSign(s.getBlock().getX(), s.getBlock().getY(), s.getBlock().getZ(), s.getWorld().getName());

		//Schild Formen
		if(Methoden.isSpracheDeutsch()){
			s.setLine(0, ChatColor.GOLD+"[sm] " + Methoden.parseIdToMaterialDeutsch(id));
		}else{
			s.setLine(0, ChatColor.GOLD+"[sm] " + Methoden.parseIdToMaterialEnglisch(id));
		}
		// As in create, a name of 9 or more characters gives way to the id.
		if(ChatColor.stripColor(s.getLine(0)).length() >= 14) s.setLine(0, ChatColor.GOLD+"[sm] "+"ID: " + id);
		
		s.setLine(1, "---------------");
		s.setLine(2, "---------------");
		s.setLine(3, "---------------");
		
		//Schild updaten
		s.update();
		Sign_Objects signObj = new Sign_Objects(s.getX(), s.getY(), s.getZ(), 4, id, 0, s.getWorld().getName());
	    Sign_ObjectMaps.addSign(signObj);			
		//Update
		update(s.getWorld());
		LogFile.addLog(p.getName() + " edit Sign to Trend-Sign at X: "+s.getX()+" Y: "+s.getY()+" Z: "+s.getZ(), "Sign");
		msg.schreiben(p, msg.schild_Erstellt);
		}
	
	//Zeichen setzen
		private static String setZeichen(int index, String zeichen, int nummer, Sign s){
			String ausgabe = "";
			//Platzhalter
			String[] lineArray = new String[15];
			
			//Die bereits auf dem Schild stehenden Zeilen
			String l2 = s.getLine(1), l3 = s.getLine(2), l4 = s.getLine(3);
			String line = "";
			//Festlegen welche Zeile zustehen kommt
			if(nummer == 2) line = l2;
			if(nummer == 3) line = l3;
			if(nummer == 4) line = l4;
				
			//Die Line in ihre Einzelzeichen umwandeln
			for(int i = 0; i < 15; i++){
				char[] l = line.toCharArray();
				lineArray[i] = String.valueOf(l[i]);
			}
			
			lineArray[index] = zeichen; //Das Zeichen austauschen
			
			//LineArray zusammenrechnen
			for(int i = 0; i < 15; i++){
				ausgabe += lineArray[i];
			}
			
			return ausgabe;
		}
		
		//Größte Zahl bestimmen, damit die Zeichen auch im bereich bleiben
		//Durch Weiterschalten nach rechts, und bei verschiebungen nach links
		private static int getMaxZahl(int[] zahl){
				int maxZahl = 0;
				for(int k = 0; k < 3; k++){
					int index = zahl[k];
					if(index > maxZahl) maxZahl = index;
				}
			return maxZahl;
		}

}
