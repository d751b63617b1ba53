package de.alvoRio.sharemarket;

import de.alvoRio.sharemarket.Commands.Commands_Main;
import de.alvoRio.sharemarket.Daten.Configu;
import de.alvoRio.sharemarket.Daten.Datei_Laden;
import de.alvoRio.sharemarket.Daten.Datei_Speichern;
import de.alvoRio.sharemarket.Daten.Log_File;
import de.alvoRio.sharemarket.Daten.Lokale_Daten;
import de.alvoRio.sharemarket.Daten.Msg;
import de.alvoRio.sharemarket.Listener.Block_Break;
import de.alvoRio.sharemarket.Listener.Block_Burn;
import de.alvoRio.sharemarket.Listener.Block_Explode;
import de.alvoRio.sharemarket.Listener.Block_Piston;
import de.alvoRio.sharemarket.Listener.Entity_Change_Block;
import de.alvoRio.sharemarket.Listener.Player_Join;
import de.alvoRio.sharemarket.Rechnungen.Aktienberechnung;
import de.alvoRio.sharemarket.Rechnungen.Dividende;
import de.alvoRio.sharemarket.Rechnungen.Trend;
import de.alvoRio.sharemarket.Schedule.Schedule_Dividende;
import de.alvoRio.sharemarket.Schedule.Schedule_Speichern;
import de.alvoRio.sharemarket.Schedule.Schedule_Verlauf;
import de.alvoRio.sharemarket.Schild.Schild_Click;
import de.alvoRio.sharemarket.Schild.Schild_Erstellen;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;

import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Dies ist die Klasse, in welche das Plugin startet. Hier passiert alles was beim an oder ausschalten des Servers passiert. Das ist zum Beispiel das erstellen und laden der
 * Datein aber auch das wichtigste, was hier passiert, ist das Starten der TimerTasks. Hier sind die verschiedenen Variablierbaren der Klasse und die Listener.
 */
public class Sharemarket_Main extends JavaPlugin
{
	
	/**
	 * One Timer thread runs all three scheduled tasks, so they run one after another and never at
	 * the same time.
	 */
	Timer timer = new Timer();
	public ArrayList<World> allworlds = new ArrayList<World>();
	
	/**
	 * Diese Methode wird gestartet wenn der Server geschlossen wird. Wenn Vault eine Economy gefunden hat, speichert sie die Daten und die Log Datei und bricht den TimerTask ab
	 */
	@Override
	public void onDisable()
	{
		
		// Data is saved and the timer cancelled only when an economy was found. Without one,
		// onDisable does nothing.
		if(Vault.foundEconomy)
		{
			Datei_Speichern.Daten_speichern();
			timer.cancel();
			Log_File.Logfile_speichern();
		}
		
	}
	
	/**
	 * Diese Methode wird gestartet wenn der Server gestartet wird.
	 * Zuerst ruft er die Methode auf um die Log Datei zu erstellen.
	 * Daraufhin wird gecheckt, ob Vault vorhanden ist und wenn dies nicht der Fall ist wird onDisable aufgerufen.
	 * Danach wird die Methode init(); aufgerufen und die Listener registriert.
	 * Zuletzt werden auch die Timer gestartet
	 */
	@Override
	public void onEnable()
	{
		
		Log_File.Logfile_erstellen();
		
		// Without Vault, onDisable is called, but because foundEconomy is false that call does
		// nothing, and enabling carries on below.
		if(getServer().getPluginManager().getPlugin("Vault") != null)
			Vault.vaultBridge(this);
		else
			onDisable();
		
		// A failure in Metrics is only written to the log file and does not stop the plugin from
		// starting.
		try
		{
			Metrics metrics = new Metrics(this);
			metrics.start();
		} catch(IOException e)
		{
			Log_File.Log_adden("Metrics: IOException", "Error");
		}
		
		// Data and classes are loaded before the listeners are registered and the timers started,
		// so events and tasks never see data that has not been loaded.
		init();
		
		getServer().getPluginManager().registerEvents(new Block_Break(), this);
		getServer().getPluginManager().registerEvents(new Schild_Click(), this);
		getServer().getPluginManager().registerEvents(new Schild_Erstellen(), this);
		getServer().getPluginManager().registerEvents(new Player_Join(), this);
		getServer().getPluginManager().registerEvents(new Block_Explode(), this);
		getServer().getPluginManager().registerEvents(new Entity_Change_Block(), this);
		getServer().getPluginManager().registerEvents(new Block_Burn(), this);
		getServer().getPluginManager().registerEvents(new Block_Piston(), this);
		
		// The interval in the config is in minutes and is turned into milliseconds, so 30 becomes
		// 1,800,000 ms. The first run comes one full interval after start. A value of 0 or below
		// makes Timer.schedule throw.
		timer.schedule(new Schedule_Dividende(), 1000 * 60 * getConfig().getInt("dividend_intervall"), 1000 * 60 * getConfig().getInt("dividend_intervall"));
		timer.schedule(new Schedule_Speichern(), 1000 * 60 * getConfig().getInt("data_save_intervall"), 1000 * 60 * getConfig().getInt("data_save_intervall"));
		// The history task runs every minute, with its first run one minute after start.
		timer.schedule(new Schedule_Verlauf(), 60000, 60000);
		
	}
	
	/**
	 * Diese Methode läd alle Daten, die significant sind für das Plugin um zu Funktionieren:
	 * <ul>
	 * <li><b>Configdatei:</b> Erstellt die Configdatei, liest alle Daten aus und initialisiert sie.</li>
	 * <li><b>Besitzer Dateien:</b> Liest alle Daten und Dateien aus, die er findet. Es wird auch geschaut, wenn keine vorhanden sind diese zu erstellen.</li>
	 * <li><b>Initialisieren der anderen Klassen:</b> Solange die Daten nicht geladen sind, müssen auch die Klassen nich gesetzt werden,</li>
	 * </ul>
	 */
	private void init()
	{
		
		// The config is loaded first because the file setup and loading below depend on its
		// values.
		Configu.loadConfig(this);
		
		Datei_Speichern.Datei_erstellen(this);
		// The data files are created if they are missing before they are read, so loading always
		// finds them.
		Datei_Laden.Daten_Laden();
		
		Trend.initialisieren(this);
		Methoden.initialisieren(this);
		Lokale_Daten.initialisieren(this);
		Dividende.initialisieren(this);
		Msg.initialisieren(this);
		Aktienberechnung.initialisieren(this);
		Schedule_Speichern.initialisieren(this);
		// Worlds are loaded last, after every class has been given the plugin instance.
		Configu.loadWorlds();
		
	}
	
	/**
	 * Onkommand führt den Handler für die Befehle aus
	 * @see Commands_Main#main
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args)
	{
		
		// The command handler stores the plugin instance on every call.
		return Commands_Main.main(sender, args, cmd, this);
		
	}
	
}
