package de.alvoRio.sharemarket.Daten;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads plugins/sharemarket/sharemarket.txt and splits it at marker lines into the share table and
 * the player, sign and block lists.
 */
public class Datei_Laden {
	// function for loading the file "sharemarket.txt"
	public static void Daten_Laden() {
		// Initialising BufferedReader variable
		BufferedReader br = null;
		// Create a BufferedReader and open the sharemarket.txt
		try {
			// If the file is missing, nothing is loaded and the data in Lokale_Daten stays
			// unchanged.
			br = new BufferedReader(new FileReader("plugins/sharemarket/sharemarket.txt"));
			// if not possible, print the stack trace
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		}
		// ArrayList for saving the data of sharemarket.txt
		ArrayList<String> Daten = new ArrayList<String>();
		String line;
		// try, if it is possible to load (to detect if it is destroyed)
		try {
			// read out all sharemarket.txt lines
			while ((line = br.readLine()) != null) {
				Daten.add(line);
			}
			// close the BufferedReader
			br.close();
			// if not possible, print the stack trace
		} catch (IOException e) {
			e.printStackTrace();
		}
		// creating the temporary ArrayLists
		List<String> Player = new ArrayList<String>();
		List<String> Sign_View = new ArrayList<String>();
		List<String> Sign_Trend = new ArrayList<String>();
		List<String> Sign_BS = new ArrayList<String>();
		List<String> Block = new ArrayList<String>();
		List<String> share_16 = new ArrayList<String>();
		List<String> share_17 = new ArrayList<String>();
		List<String> share_21 = new ArrayList<String>();
		List<String> share_56 = new ArrayList<String>();
		List<String> share_59 = new ArrayList<String>();
		List<String> share_129 = new ArrayList<String>();
		// creating the index variables for all reserved words
		int index_player = 0;
		int index_sign_view = 0;
		int index_sign_trend = 0;
		int index_sign_bs = 0;
		int index_16 = 0;
		int index_17 = 0;
		int index_21 = 0;
		int index_56 = 0;
		int index_59 = 0;
		int index_129 = 0;
		// Detect if the keywords does exist in the File
		// stop if not later
		index_player = Daten.indexOf("sharemarket-Player");
		index_sign_trend = Daten.indexOf("sharemarket-Trend-Sign");
		index_sign_bs = Daten.indexOf("sharemarket-BS-Sign");
		index_sign_view = Daten.indexOf("sharemarket-View-Sign");
		int index_block = Daten.indexOf("sharemarket-Block");
		index_16 = Daten.indexOf("sharemarket-16");
		index_17 = Daten.indexOf("sharemarket-17");
		index_21 = Daten.indexOf("sharemarket-21");
		index_56 = Daten.indexOf("sharemarket-56");
		index_59 = Daten.indexOf("sharemarket-59");
		index_129 = Daten.indexOf("sharemarket-129");
		// array witch contains all indices
		int[] Indices = new int[11];
		Indices[0] = index_16;
		Indices[1] = index_17;
		Indices[2] = index_21;
		Indices[3] = index_56;
		Indices[4] = index_59;
		Indices[5] = index_129;
		Indices[6] = index_player;
		Indices[7] = index_sign_bs;
		Indices[8] = index_sign_view;
		Indices[9] = index_sign_trend;
		Indices[10] = index_block;
		// detect if one of the vaiables equals -1 (= cannot be found = error)
		for (int i = 0; i < Indices.length; i++) {
			// Any missing marker aborts the load and leaves earlier data in Lokale_Daten
			// unchanged.
			if (Indices[i] == -1) {
				Log_File.Log_adden("File sharemarket.txt is destroyed", "Error");
				return;
			}
		}
		// store the values in the correspondent lists
		share_16 = Daten.subList(Indices[0], Indices[1]);
		share_17 = Daten.subList(Indices[1], Indices[2]);
		share_21 = Daten.subList(Indices[2], Indices[3]);
		share_56 = Daten.subList(Indices[3], Indices[4]);
		share_59 = Daten.subList(Indices[4], Indices[5]);
		share_129 = Daten.subList(Indices[5], Indices[6]);
		Player = Daten.subList(Indices[6], Indices[7]);
		Sign_BS = Daten.subList(Indices[7], Indices[8]);
		Sign_View = Daten.subList(Indices[8], Indices[9]);
		Sign_Trend = Daten.subList(Indices[9], Indices[10]);
		// The block section runs to the end of the file.
		Block = Daten.subList(Indices[10], Daten.size());
		// set the values of the lists in the arrays in the Lokale_Daten Klasse
		for (int i = 0; i < 12; i++) {
			Lokale_Daten.SetShare_id(share_16.get(i), 0, i);
			Lokale_Daten.SetShare_id(share_17.get(i), 1, i);
			Lokale_Daten.SetShare_id(share_21.get(i), 2, i);
			Lokale_Daten.SetShare_id(share_56.get(i), 3, i);
			Lokale_Daten.SetShare_id(share_59.get(i), 4, i);
			Lokale_Daten.SetShare_id(share_129.get(i), 5, i);
		}
		// set the lists in the Lokale_Daten Klasse
		Lokale_Daten.setSm_Player(List_to_ArrayList(Player));
		Lokale_Daten.setSm_BS_Sign(List_to_ArrayList(Sign_BS));
		Lokale_Daten.setSm_View_Sign(List_to_ArrayList(Sign_View));
		Lokale_Daten.setSm_Trend_Sign(List_to_ArrayList(Sign_Trend));
		Lokale_Daten.SetSm_Block(List_to_ArrayList(Block));
	}
	// converting the list to an ArrayList
	private static ArrayList<String> List_to_ArrayList(List<String> list) {
		ArrayList<String> AL = new ArrayList<String>();
		for (int i = 0; i < list.size(); i++) {
			AL.add(list.get(i).toString());
		}
		return AL;
	}
}
