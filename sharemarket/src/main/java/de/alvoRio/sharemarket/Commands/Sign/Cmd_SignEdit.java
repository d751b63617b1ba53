/*
 * Handles the command that changes a registered sign's type, share and count. The arguments are
 * type and share, then optionally a count, then optionally x y z; without coordinates the sign the
 * player looks at is used. The share, count and position are resolved here, and the change itself
 * is done by Sign_Objects.edit, which also receives the sign's previous type.
 */
package de.alvoRio.sharemarket.Commands.Sign;

import de.alvoRio.sharemarket.Commands.Cmd_Main;
import de.alvoRio.sharemarket.Daten.Msg;
import de.alvoRio.sharemarket.Methoden;
import de.alvoRio.sharemarket.Schild.Sign_Methoden;
import de.alvoRio.sharemarket.Schild.Sign_ObjectMaps;
import de.alvoRio.sharemarket.Schild.Sign_Objects;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;

public class Cmd_SignEdit {
	
	public static void smSignEdit(Player p, String[] args){
		Msg msg = new Msg();
		
		if(args.length == 1 && args[0].equalsIgnoreCase("?")){
			if(!p.hasPermission("sm.sign.help") && !Cmd_Main.hasPermissionSign(p)){
				msg.schreiben(p, msg.allg_KeinePermission);
				return;
			}
			msg.schreiben(p, msg.cmdHilfe_SmSignEdit);
			return;
		}
		
		if(args.length < 2){
			msg.schreiben(p, msg.getFalscheEingabe("/smsignedit", msg.wrong_ZuWenigeArgumente));
			return;
		}
		
		if(args.length > 6){
			msg.schreiben(p, msg.getFalscheEingabe("/smsignedit", msg.wrong_ZuVieleArgumente));
			return;
		}
		
		// The permission check comes after the argument-count checks, so a wrong count is reported
		// even without permission.
		if(!p.hasPermission("sm.sign.edit") && !Cmd_Main.hasPermissionSign(p)){
			msg.schreiben(p, msg.allg_KeinePermission);
			return;
		}
				
		signEdit(p, args);
	}
	
	private static void signEdit(Player p, String[] args){
		Msg msg = new Msg();
		
		String stringAnzahl = "";
		
		String stringX = "";
		String stringY = "";
		String	stringZ = "";
		
		int schildVorher = -1;
		int x = 0;
		int y = 0; 
		int z = 0;
		int anzahl = 1;
		int id;
		
		Sign sign = null;
		String art = args[0];
		String aktie = args[1];
		
		try{
			id = Integer.parseInt(aktie);
		} catch (NumberFormatException n){
			id = Methoden.parseMaterialEnglischToId(args[1]);
			if(id == -1) id = Methoden.parseMaterialDeutschToId(args[1]);
			// Id 0 steht für alle Aktien
			if(aktie.equalsIgnoreCase("alle") || aktie.equalsIgnoreCase("all")) id = 0;
		}
		
		// Id 0 passes although it is not a share id; it is reached by "all", "alle" or by typing
		// 0.
		if(!Methoden.isId(id) && id != 0){
			msg.schreiben(p, msg.allg_FalscheBlockId);
			return;
		}
		
		// Two or three arguments use the looked-at block, which must be a sign; three also give
		// the count, so "/smsignedit <type> all 3" edits that sign to count 3 for all shares.
		if(args.length == 2){
			Block block = p.getTargetBlock(null, 5);
			
			if(!(block.getState() instanceof Sign)){
				msg.schreiben(p, msg.allg_KeinSchild);
				return;
			}
			
			x = block.getX();
			y = block.getY();
			z = block.getZ();
		}
		
		if(args.length == 3){
			Block block = p.getTargetBlock(null, 5);
			
			if(!(block.getState() instanceof Sign)){
				msg.schreiben(p, msg.allg_KeinSchild);
				return;
			}
			
			x = block.getX();
			y = block.getY();
			z = block.getZ();
			stringAnzahl = args[2];
		}
		
		// Five arguments give coordinates without a count, so the count stays at 1; six give the
		// count and then the coordinates.
		if(args.length == 5){
			stringX = args[2];
			stringY = args[3];
			stringZ = args[4];
		}
		
		if(args.length == 6){
			stringAnzahl = args[2];
			stringX = args[3];
			stringY = args[4];
			stringZ = args[5];
		}
		
		// Coordinates are only parsed when all three strings are set; in the targeted cases x, y
		// and z already hold the block's position.
		if(!(stringX.isEmpty() || stringY.isEmpty() || stringZ.isEmpty())){
			try{
				x = Integer.parseInt(stringX);
				y = Integer.parseInt(stringY);
				z = Integer.parseInt(stringZ);
			} catch (NumberFormatException n){
				msg.schreiben(p, msg.getFalscheEingabe("/smsignedit", msg.wrong_KeineZahl));
				return;
			}
		}
		
		if(!stringAnzahl.isEmpty()){
			try{
				anzahl = Integer.parseInt(stringAnzahl);
			} catch (NumberFormatException n){
				msg.schreiben(p, msg.getFalscheEingabe("/smsignedit", msg.wrong_KeineZahl));
				return;
			}
		}
		
		Block block = p.getWorld().getBlockAt(x, y, z);
		
		// Only a sign registered with the plugin can be edited; any other block or sign gets the
		// no-sign message.
		if(block.getState() instanceof Sign && Sign_ObjectMaps.isSignInMap(x, y, z, block.getWorld().getName())){
			sign = Sign_Methoden.getSignAtLoc(x, y, z, block.getWorld());
			
			// The previous type is read from the registry and handed to edit alongside the new
			// one.
			schildVorher = Sign_ObjectMaps.getArtFromSign(x, y, z, block.getWorld().getName());
			
			Sign_Objects signObj = Sign_ObjectMaps.getSign(x, y, z, block.getWorld().getName());
			signObj.edit(Sign_Methoden.getArtOfSign(art), schildVorher, anzahl, id, sign, p);
			return;
			
		}
		msg.schreiben(p, msg.allg_KeinSchild);
		return;
	}
}
