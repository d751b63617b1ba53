package de.alvoRio.sharemarket.Daten;

import de.alvoRio.sharemarket.Methoden;
import de.alvoRio.sharemarket.Sharemarket_Main;

import java.util.ArrayList;

/**
 * Static in-memory store for all market data, filled by Datei_Laden.
 */
public class Lokale_Daten {
	// creating the ArrayLists to save the data of the corresponding files
	public static ArrayList<String> sm_player = new ArrayList<String>();
	public static ArrayList<String> sm_view_sign = new ArrayList<String>();
	public static ArrayList<String> sm_bs_sign = new ArrayList<String>();
	public static ArrayList<String> sm_trend_sign = new ArrayList<String>();
	public static ArrayList<String> sm_block = new ArrayList<String>();
	// creating a variable with the plugin informations
	public static Sharemarket_Main plugin;
	// create an array for the share informations
	public static String[][] share_id = new String[6][12];
	// function for initialize the plugin information and pass it to the variable
	public static void initialisieren(Sharemarket_Main eplugin) {
		plugin = eplugin;
	}
	// Write in the array
	public static void SetShare_id(String s, int array, int index) {
		share_id[array][index] = s;
	}
	// set the players list
	public static void setSm_Player(ArrayList<String> player) {
		sm_player = player;
	} 
	// set the view sign list
	public static void setSm_View_Sign(ArrayList<String> view_sign){
		sm_view_sign = view_sign;
	}
	// set the bs sign list
	public static void setSm_BS_Sign(ArrayList<String> bs_sign){
		sm_bs_sign = bs_sign;
	}
	// set the trend sign list
	public static void setSm_Trend_Sign(ArrayList<String> trend_sign){
		sm_trend_sign = trend_sign;
	}
	public static void SetSm_Block(ArrayList<String> block) {
		sm_block = block;
	}
	// save the share amount in the player list of the correspondent player
	// liefert false, wenn der Kauf / Verkauf nicht möglich ist, sonst true
	public static boolean Spieler_speichern(String name, int blockid, int aktienmenge, boolean kauf) {
		// check if player exists, otherwise create the player
		spieler_erstellen(name);
		// try every String entry whether it is equal to the player
		for (int i = 0; i < sm_player.size(); i++) {
			// Compares every element, so a count string equal to the name would also match.
			if (sm_player.get(i).equals(name)) {
				// set index to the one from the player
				int index = i;
				// if the id has no correspondent rohstoffindex (= 0), stop
				if ( Methoden.Id_zu_Rohstoffindex(blockid) == 0) {
					return false;
					}
				// add the index of the prohib_rohstoff
				int rohstoff = Methoden.Id_zu_Rohstoffindex(blockid);
				// Example: rohstoff 3 at name index 14 gives index 17, the third count.
				index = i + rohstoff;
				// read the previous amount
				int mengevorher = Integer.parseInt(sm_player.get(index).toString());
				int mengeneu = 0;
				// if shares are more or equals 0 = if he wants to buy them
				if ((aktienmenge >= 0) && (kauf)) {
					mengeneu = mengevorher + aktienmenge;
					gesamtaktien(blockid, aktienmenge, true);
					// if shares are less than 0 = if he sells them
				} else if ((mengevorher >= aktienmenge * -1) && (!kauf)) {
					mengeneu = mengevorher - (aktienmenge * -1);
					// Passes the positive count with false, so the circulating total drops by it.
					gesamtaktien(blockid, -aktienmenge, false);
				} else {
					return false;
				}
				// The loop keeps running; a later repeat of the name would be updated again.
				sm_player.set(index, Integer.valueOf(mengeneu).toString());
			}
		}
		return true;
	}
	// Check if the player exists
	public static boolean spieler_gespeichert(String name) {
		// check if the Playerlist contains the player
		if (sm_player.contains(name)) {
			return true;
		}
		return false;
	}
	// create the player if he does not exist
	public static void spieler_erstellen(String name) {
		// check if the player exists and if not continue with the function
		if (!spieler_gespeichert(name)) {
			// execute if the player does not exists add the player to the player list 
			sm_player.add(name);
			// execute if the player does not exists add all prohib_rohstoffe to the correspondent player (for only over writing existing corresponding values)
			sm_player.add("0");
			sm_player.add("0");
			sm_player.add("0");
			sm_player.add("0");
			sm_player.add("0");
			sm_player.add("0");
		}
	}
	
	// saving the total amount of shares in the world in the corresponding classes
	public static void gesamtaktien(int Id, int aktienmenge, boolean dazu_addieren) {
		// read out the total amount of the specific share
		int aktien = Integer.parseInt(share_id[Methoden.idtoarray(Id)][3]);
		// modify the value with the given amount
		if (dazu_addieren){
			aktien = aktien + aktienmenge;
		}else{
			aktien = aktien - aktienmenge;
		}
		// save it in the back end 
		SetShare_id(String.valueOf(aktien), Methoden.idtoarray(Id), 3);
	}
	// saving the mined amount of blocks in the world in the corresponding classes
	public static void Block_Break_speichern(int Id) {
		// read out the mined amount of the specific share, if it is not integer cast it to one
		int abgebaut = (int) Double.parseDouble(share_id[Methoden.idtoarray(Id)][5]);
		// Add one more mined block
		abgebaut++;
		// save it in the back end
		SetShare_id(String.valueOf(abgebaut), Methoden.idtoarray(Id), 5);
	}
	// Save the position and face of the Block Because of placing it
	// save every position string of this block with it position
	// write this position string in the correspondent Block ArrayList
	public static void Block_speichern(int x, int y, int z, String face) {
		// write the arrayList for shorter duplication
		ArrayList<String> Block = sm_block;
		// check if the list contains the given position
		if (Block.indexOf(x + "_" + y + "_" + z + "_" + face) == -1) {
			// Add block with its face to the block list
			Block.add(x + "_" + y + "_" + z + "_" + face);
			// write the changes down to the original ArrayList
			sm_block = Block;
		}
	}
	// Save the position of the new bs sign
	// save every position string of this sign with it position
	// write this position string in the correspondent signs ArrayList
	public static void BS_Sign_speichern(int x, int y, int z) {
		// write the arrayList for shorter duplication
		ArrayList<String> BS = sm_bs_sign;
		// check if the list contains the given position
		if (BS.contains(x + "_" + y + "_" + z) != true) {
			// Add sign position to the bs sign list
			BS.add(x + "_" + y + "_" + z);
			// write the changes down to the original ArrayList
			sm_bs_sign = BS;
		}
	}
	// Save the position of the new view sign
	// save every position string of this sign with it position
	// write this position string in the correspondent signs ArrayList
	public static void View_Sign_speichern(int x, int y, int z) {
		// write the arrayList for shorter duplication
		ArrayList<String> View = sm_view_sign;
		// check if the list contains the given position
		if (View.contains(x + "_" + y + "_" + z) != true) {
			// Add sign position to the view sign list
			View.add(x + "_" + y + "_" + z);
			// write the changes down to the original ArrayList
			sm_view_sign = View;
		}
	}
	// Save the position of the new trend sign
	// save every position string of this sign with it position
	// write this position string in the correspondent signs ArrayList
	public static void Trend_Sign_speichern(int x, int y, int z) {
		// write the arrayList for shroter duplication
		ArrayList<String> Trend =  sm_trend_sign;
		// check if the list contains the given position
		if (Trend.contains(x + "_" + y + "_" + z) != true) {
			// Add sign position to the trend sign list
			Trend.add(x + "_" + y + "_" + z);
			// write the changes down to the original ArrayList
			sm_trend_sign = Trend;
		}	
	}
	// Remove the position of the trend sign
	// delete every position string of this sign with it position
	// delete this position string in the correspondent signs Arraylist
	public static void Trend_Sign_entfernen(int x, int y, int z) {
		// write the arrayList for shroter duplication
		ArrayList<String> Trend =  sm_trend_sign;
		// check if the list contains the given position
		if (Trend.indexOf(x + "_" + y + "_" + z) != -1) {
			// delete sign position from the trend sign list
			Trend.remove(x + "_" + y + "_" + z);
			// write the changes down to the original ArrayList
			sm_trend_sign = Trend;
		}	
	}
	// Remove the position of the bs sign
	// delete this position string in the correspondent signs ArrayList
	public static void BS_Sign_entfernen(int x, int y, int z) {
		// write the arrayList for shorter duplication
		ArrayList<String> BS =  sm_bs_sign;
		// check if the list contains the given position
		if (BS.indexOf(x + "_" + y + "_" + z) != -1) {
			// delete sign position in the bs sign list
			BS.remove(x + "_" + y + "_" + z);
			// write the changes down to the original ArrayList
			sm_bs_sign = BS;
		}	
	}
	// Remove the position of the view sign
	// delete this position string in the correspondent signs ArrayList
	public static void View_Sign_entfernen(int x, int y, int z) {
		// write the arrayList for shroter duplication
		ArrayList<String> View =  sm_view_sign;
		// check if the list contains the given position
		if (View.indexOf(x + "_" + y + "_" + z) != -1) {
			// delete sign position in the view sign list
			View.remove(x + "_" + y + "_" + z);
			// write the changes down to the original ArrayList
			sm_view_sign = View;
		}
	}
	// Remove the position and face of the Block
	// delete this position string in the correspondent Block ArrayList
	public static void Block_entfernen(int x, int y, int z, String face) {
		// write the arrayList for shorter duplication
		ArrayList<String> Block = sm_block;
		// check if the list contains the given position
		if (Block.contains(x + "_" + y + "_" + z + "_" + face)) {
			// delete block with its face from the block list
			Block.remove(x + "_" + y + "_" + z + "_" + face);
			// write the changes down to the original ArrayList
			sm_block = Block;
		}
	}
}
