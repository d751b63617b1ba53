/*
 * Timer task that writes plugin data on each run and then reports it in the server log. Sign data
 * is always saved, but the share-market file is only saved when SQL is not in use. The log file is
 * saved last of the data, then the saved message is logged.
 */
package de.alvoRio.sharemarket.Schedule;

import de.alvoRio.sharemarket.Daten.DateiSpeichern;
import de.alvoRio.sharemarket.Daten.LogFile;
import de.alvoRio.sharemarket.Daten.Msg;
import de.alvoRio.sharemarket.SharemarketMain;

import java.util.TimerTask;

public class Schedule_Speichern extends TimerTask{
	
	@Override
	public void run(){
		Msg msg = new Msg();
		
		//Local und SQL
		if(SharemarketMain.plugin.isSQLVorhanden){
			//Speichern aller Schilder-Daten
			DateiSpeichern.saveSchildDatei();
			
		}
		else{
			//Speichern aller Dateien
			DateiSpeichern.saveSchildDatei();
			// Without SQL this file is written here in addition to the sign data, which the SQL
			// branch does not do.
			DateiSpeichern.saveSharemarketDatei();
		}
		
		//Speichern der LogFile
		LogFile.saveLogFile();
		
		
		//Server Ausgabe
		SharemarketMain.plugin.getLogger().info(" " + msg.allg_DataSaved);
		
	}

}
