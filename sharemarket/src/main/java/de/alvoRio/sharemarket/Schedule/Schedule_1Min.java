package de.alvoRio.sharemarket.Schedule;

import de.alvoRio.sharemarket.Aktienberechnung;
import de.alvoRio.sharemarket.Daten.Laden;
import de.alvoRio.sharemarket.Daten.Speichern;
import de.alvoRio.sharemarket.Listener.Block_Break;
import de.alvoRio.sharemarket.Schild.Schild_Update;
import de.alvoRio.sharemarket.Sharemarket_Main;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Runnable that measures one share's mining rate over one minute and stores the new rate and
 * trend. a1 selects which share file is processed.
 */
public class Schedule_1Min implements Runnable
{
	
	
	// Index der Aktie, deren Datei bearbeitet wird
	public static int a1 = 0;
	// Die Aktie dieses Laufs: beim Erstellen aus a1 genommen, da der nächste Abbau a1
	// während der Minute überschreibt
	private final int aktie = a1;
	
	
	private static Sharemarket_Main plugin;
	public static void initialisieren(Sharemarket_Main eplugin)
	{
		plugin = eplugin;
	}
	
	
	
	@Override
	public void run()
	{
		
		try
		{
			// Die Aktiendatei wird eingelesen. Das Array lines enthält
			// höchstens 6 Zeilen der Datei
			BufferedReader br = new BufferedReader(new FileReader("plugins/sharemarket/" + aktie + "share.txt"));
			// Only six lines fit; a share file with more than six lines throws
			// ArrayIndexOutOfBoundsException in the read loop.
			String[] lines = new String[6];
			int i = 0;
			String line;
			
			while ((line = br.readLine()) != null)
			{
				lines[i] = line;
				i++;
			}
			br.close();
			
			// Wenn die Datei leer ist, wird nichts gespeichert
			if (lines[0] == null)
			{
				return;
			}
			
			// Line 0 holds the running count of mined blocks, line 1 the per-minute rate from the
			// previous run.
			int abgebaut_vorher = Integer.parseInt(lines[0]);
			double Min_vorher = Double.parseDouble(lines[1]);
			
			// Threadsleep 1 min
			Thread.sleep(60000);
			
			// Die Datei wird nach der Minute erneut eingelesen
			String[] lines_neu = new String[6];
			int i_neu = 0;
			
			
			BufferedReader bs = new BufferedReader(new FileReader("plugins/sharemarket/" + aktie + "share.txt"));
			String line_neu;
			while ((line_neu = bs.readLine()) != null)
			{
				lines_neu[i_neu] = line_neu;
				i_neu++;
			}
			bs.close();
			
			// If the file became empty during the minute, the old count is reused, so the rate
			// becomes 0.
			int abgebaut_nachher = Integer.parseInt(lines_neu[0] != null ? lines_neu[0] : lines[0]);
			
			// Die Blöcke, die in einer Minute abgebaut wurden
			double Min_nachher = abgebaut_nachher-abgebaut_vorher;
			
			// Example: 30 blocks with 3 players online gives 10 per player; against a previous 5
			// the trend is 2.0. The rate is per player before it is compared or copied below.
			if (plugin.getServer().getOnlinePlayers().length != 0)
			{
				Min_nachher = Min_nachher / plugin.getServer().getOnlinePlayers().length;
			}
			
			//Wenn Min_vorher=0, dann Min_vorher=Min_nachher; wenn beide=0, dann beide=1
			if (Min_vorher == 0)
			{
				if (Min_nachher == 0)
				{
					Min_nachher = 1;
					Min_vorher = 1;
				}
				else
				{
					Min_vorher = Min_nachher;
				}
			}
			
			//Trend wird pro Spieler ausgerechnet. Wenn kein Spieler online ist, dann trend=1. Wenn trend=0, dann Zufallswert; danach auf trend_min/trend_max begrenzt
			
			double trend;
			if (plugin.getServer().getOnlinePlayers().length != 0)
			{
				trend = (Min_nachher / Min_vorher);
			}
			else
			{
				trend = 1;
			}
			// A zero trend means nothing was mined this minute, so a random value inside the
			// configured range is used.
			if (trend == 0)
			{
				trend = myRandom(plugin.getConfig().getDouble("trend_min"), plugin.getConfig().getDouble("trend_max"));
			}
			// The clamp to trend_min and trend_max runs after the random pick, so the stored trend
			// always lies in that range.
			if (trend < plugin.getConfig().getDouble("trend_min"))
			{
				trend = plugin.getConfig().getDouble("trend_min");
			}
			if (trend > plugin.getConfig().getDouble("trend_max"))
			{
				trend = plugin.getConfig().getDouble("trend_max");
			}
			
			
			// The stored rate is the per-player value, so the next run compares against it.
			lines_neu[1] = String.valueOf(Min_nachher);
			lines_neu[2] = String.valueOf(trend);
			
			
			// Speichern
			
			PrintWriter bw;
			// The file is rewritten with all six slots; empty slots are written as the text
			// "null".
			bw = new PrintWriter(new FileWriter("plugins/sharemarket/" + aktie + "share.txt"));
			for (int j = 0; j < lines_neu.length; j++)
			{
				bw.println(lines_neu[j]);
			}
			bw.close();
			
		}
		
		catch (IOException e)
		{
			e.printStackTrace();
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
		
		
		// This part runs even if reading or writing above failed, so the price and signs are
		// recalculated from whatever the file holds.
		try
		{
			Speichern.line5(Aktienberechnung.aktienbrechnung(aktie), aktie);
			Laden.allesladen();
			Schild_Update.Schild_updaten(Block_Break.world);
			Schild_Update.Sign_Anzeige_updaten(Block_Break.world);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		
	}
	
	private double myRandom(double low, double high)
	{
		return Math.random() * (high - low) + low;
	}
	
}
