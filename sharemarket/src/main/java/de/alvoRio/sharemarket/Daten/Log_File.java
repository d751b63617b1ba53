package de.alvoRio.sharemarket.Daten;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Keeps log lines in memory; they reach disk only through Logfile_speichern.
 */
public class Log_File {
	// List for logging
	public static ArrayList<String> Log_List = new ArrayList<String>();
	
	// Creating the logfile
	public static void Logfile_erstellen() {
		// creating the plugin folder (if it does not exist)
		new File("plugins/sharemarket").mkdir();
		// create a file variable and set its path to logfile.txt
		File file = new File("plugins/sharemarket/logfile.txt");

		// if the logfile.txt exists, load its content
		if (file.exists()) {
			BufferedReader br = null;
			// create a BufferedReader and open the logfile.txt
			try {
						// Existing lines are loaded first so the later rewrite keeps them.
						br = new BufferedReader(new FileReader("plugins/sharemarket/logfile.txt"));
			// if not possible, log "File not found"
					} catch (FileNotFoundException e) {
						// A failure here leaves br null, so the readLine below throws
						// NullPointerException.
						Log_adden("File not found","Error");
			}
			String line;
			// try, if it is possible to load (to detect if it is "null")
			try {
				// read out all logfile lines
				while ((line = br.readLine()) != null) {
			// add the line to the list
					Log_List.add(line);
				}
				// close the BufferedReader
				br.close();
			// if not possible, log "Log can not be read out"
			} catch (IOException e) {
				Log_adden("Log: Log can not be read out","Error");
			}
		} else {
		    PrintWriter pw = null;
		// create printwriter and try to print with it "sharemarket logfile..."
		    try {
				// If the writer cannot be opened, the error is logged and nothing is written.
				pw = new PrintWriter(new FileWriter(file.getPath()));
			} catch (IOException e) {
				Log_adden("Log: IOException(print)","Error");
				return;
			}
		      pw.println("sharemarket logfile: (Date: year, month, day - hour, minute, second)");
		      // The header is added to the list too, so the next save writes it again.
		      Log_List.add("sharemarket logfile: (Date: year, month, day - hour, minute, second)");
		      pw.flush();
		      pw.close();
		}
	}
	// save the Log_List to the logfile
	public static void Logfile_speichern() {
		// create a file variable and set its path to logfile.txt
		File file = new File("plugins/sharemarket/logfile.txt");
		// refer to the List under a shorter name
		ArrayList<String> Log = Log_List;
		// create a variable for print and write with that
		PrintWriter pw = null;
		// try to create the writer with the filewriter (overwrites the existing file)
		try {
			// Rewrites the whole file from Log_List; lines not in the list are lost.
			pw = new PrintWriter(new FileWriter(file.getPath()), false);
		} catch (IOException e) {
			// The message only enters the list and is not written to disk in this call.
			Log_adden("Log: IOException(print)","Error");
			return;
		}
		// print every entry of the list in a single line
		for (int i = 0; i < Log.size(); i++) {
			pw.println(Log.get(i).toString());
		}
		pw.flush();
		pw.close();
	}
	// function to add one line to the log list
	public static void Log_adden(String Log, String Grund) {
		// create simple date format
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");   
		// creating time
		Timestamp time = new Timestamp(System.currentTimeMillis());
		// format the system time
		String zeit = f.format(time);
		// add system time, reason and message to the Log_List
		Log_List.add('[' + zeit + ']' + ' ' + '[' + Grund + ']' + ' ' + Log);
	}
}
