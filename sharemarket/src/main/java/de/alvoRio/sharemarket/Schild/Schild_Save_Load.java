/*
 * Keeps block coordinates of signs as "x_y_z" lines in two text files: coord.txt for buy and sell
 * signs and signcoord.txt for signs that show price and trend. Each save method first makes sure
 * its file exists, then reads every line, adds the key if it is absent and rewrites the whole
 * file. The load and remove methods open the file directly, so they throw an IOException if no
 * save has created it yet.
 */
package de.alvoRio.sharemarket.Schild;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

public class Schild_Save_Load
{
	//Schilder für Kauf und Verkauf
	public static void Koord_speichern(int x, int y, int z, boolean Echt) throws IOException
	{
		PrintWriter pw = null;
		ArrayList<String> Koord = new ArrayList<String>();
		String Path = Koord_erstellen();
		// When Echt is false nothing is added, but the file has still been created by the call
		// above.
		if (Echt == true)
		{
			FileReader fr = new FileReader(Path);
			BufferedReader br = new BufferedReader(fr);
			String line;
			while ((line = br.readLine()) != null)
			{
				Koord.add(line);
			}
			br.close();
			fr.close();
			// Keys are built the same way everywhere, e.g. x=10, y=64, z=-3 gives "10_64_-3"; an
			// equal key already stored is not added twice.
			if (!Koord.contains(x + "_" + y + "_" + z))
			{
				Koord.add(x + "_" + y + "_" + z);
			}
			// The file is truncated and rewritten from the list, which still holds the "coord:"
			// header read back in.
			pw = new PrintWriter(new FileWriter(Path));
			for (int i = 0; i < Koord.size(); i++)
			{
				pw.println(Koord.get(i));
			}
			pw.flush();
			pw.close();
		}
		else
		{
			return;
		}
		
		
	}
	
	private static String Koord_erstellen() throws IOException
	{
		
		File file = new File("plugins/sharemarket/coord.txt");
		PrintWriter pw = null;
		if (file.exists())
		{
			return file.getPath();
		}
		else
		{
			pw = new PrintWriter(new FileWriter("plugins/sharemarket/coord.txt"));
			// A new file starts with the "coord:" header line, which the load methods strip before
			// returning.
			pw.println("coord" + ":");
			pw.flush();
			pw.close();
		}
		return file.getPath();
		
	}
	
	public static ArrayList<String> Koord_laden() throws IOException
	{
		BufferedReader br = new BufferedReader(new FileReader("plugins/sharemarket/coord.txt"));
		ArrayList<String> Koord = new ArrayList<String>();
		String line;
		while ((line = br.readLine()) != null)
		{
			Koord.add(line);
		}
		br.close();
		// remove(Object) drops only the first header line; the rest of the list is returned in
		// file order.
		if (Koord.indexOf("coord" + ":") != -1)
		{
			Koord.remove("coord" + ":");
		}
		
		return Koord;
	}
	
	public static void Sign_entfernen(int x, int y, int z) throws IOException
	{
		BufferedReader br = new BufferedReader(new FileReader("plugins/sharemarket/coord.txt"));
		ArrayList<String> Koord = new ArrayList<String>();
		String line;
		while ((line = br.readLine()) != null)
		{
			Koord.add(line);
		}
		br.close();
		// If the key is not stored, the file is left untouched; otherwise only its first
		// occurrence is removed before the rewrite.
		if (Koord.indexOf(x + "_" + y + "_" + z) != -1)
		{
			Koord.remove(Koord.indexOf(x + "_" + y + "_" + z));
			PrintWriter pw = new PrintWriter(new FileWriter("plugins/sharemarket/coord.txt"));
			
			for (int i = 0; i < Koord.size(); i++)
			{
				pw.println(Koord.get(i));
			}
			pw.flush();
			pw.close();
		}
		else
		{
			return;
		}
		
	}
	
	// Schilder, die Preis & Trend anzeigen
	public static void Sign_Anzeige_speichern(int x, int y, int z, boolean Echt) throws IOException
	{
		PrintWriter pw = null;
		ArrayList<String> Koord = new ArrayList<String>();
		// Same read, add and rewrite steps as Koord_speichern, applied to signcoord.txt.
		String Path = Sign_Anzeige_erstellen();
		if (Echt == true)
		{
			FileReader fr = new FileReader(Path);
			BufferedReader br = new BufferedReader(fr);
			String line;
			while ((line = br.readLine()) != null)
			{
				Koord.add(line);
			}
			br.close();
			fr.close();
			if (!Koord.contains(x + "_" + y + "_" + z))
			{
				Koord.add(x + "_" + y + "_" + z);
			}
			pw = new PrintWriter(new FileWriter(Path));
			for (int i = 0; i < Koord.size(); i++)
			{
				pw.println(Koord.get(i));
			}
			pw.flush();
			pw.close();
		}
		else
		{
			return;
		}
		
		
	}
	
	private static String Sign_Anzeige_erstellen() throws IOException
	{
		
		File file = new File("plugins/sharemarket/signcoord.txt");
		PrintWriter pw = null;
		if (file.exists())
		{
			return file.getPath();
		}
		else
		{
			pw = new PrintWriter(new FileWriter("plugins/sharemarket/signcoord.txt"));
			pw.println("coord" + ":");
			pw.flush();
			pw.close();
		}
		return file.getPath();
		
	}
	
	public static ArrayList<String> Sign_Anzeige_laden() throws IOException
	{
		BufferedReader br = new BufferedReader(new FileReader("plugins/sharemarket/signcoord.txt"));
		ArrayList<String> Koord = new ArrayList<String>();
		String line;
		while ((line = br.readLine()) != null)
		{
			Koord.add(line);
		}
		br.close();
		// Header handling matches Koord_laden, so callers get only coordinate keys.
		if (Koord.indexOf("coord" + ":") != -1)
		{
			Koord.remove("coord" + ":");
		}
		
		return Koord;
	}
	
	public static void Sign_Anzeige_entfernen(int x, int y, int z) throws IOException
	{
		BufferedReader br = new BufferedReader(new FileReader("plugins/sharemarket/signcoord.txt"));
		ArrayList<String> Koord = new ArrayList<String>();
		String line;
		while ((line = br.readLine()) != null)
		{
			Koord.add(line);
		}
		br.close();
		// Removal works like Sign_entfernen: the file is rewritten only when the key is found.
		if (Koord.indexOf(x + "_" + y + "_" + z) != -1)
		{
			Koord.remove(Koord.indexOf(x + "_" + y + "_" + z));
			PrintWriter pw = new PrintWriter(new FileWriter("plugins/sharemarket/signcoord.txt"));
			
			for (int i = 0; i < Koord.size(); i++)
			{
				pw.println(Koord.get(i));
			}
			pw.flush();
			pw.close();
		}
		else
		{
			return;
		}
		
	}
}
