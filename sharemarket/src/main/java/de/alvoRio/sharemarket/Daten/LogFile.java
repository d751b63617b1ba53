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

public class LogFile {

  /**
   * Log lines are held in memory and only reach disk through saveLogFile. Anything not saved
   * before shutdown is lost.
   */
  public static ArrayList<String> logList = new ArrayList<String>();

  /** Erstellt die Logdatei wenn sie nicht vorhanden ist, sonst wird sie eingelesen */
  public static void createLogFile() {
    // mkdir only creates the last directory, so "plugins" must already exist.
    new File("plugins/sharemarket").mkdir();
    File file = new File("plugins/sharemarket/logfile.txt");
    // Wenn Datei schon vorhanden
    if (file.exists()) {
      BufferedReader br = null;
      try {
        // If opening fails, br stays null and the following readLine throws a
        // NullPointerException. That exception is not caught by the IOException handler.
        br = new BufferedReader(new FileReader("plugins/sharemarket/logfile.txt"));
      } catch (FileNotFoundException e) {
        addLog("File not found", "Error");
      }
      try {
        String line;
        // Existing lines are loaded first, so the later full rewrite in saveLogFile keeps the old
        // history.
        while ((line = br.readLine()) != null) {
          logList.add(line);
        }
        br.close();
      } catch (IOException e) {
        addLog("Log: Log can not be read out", "Error");
      }
      // Datei existiert nicht (erstellen)
    } else {
      PrintWriter pw = null;
      try {
        pw = new PrintWriter(new FileWriter(file.getPath()));
      } catch (IOException e) {
        addLog("Log: IOException(print)", "Error");
        return;
      }
      String inhalt = "sharemarket logfile: (Date: year, month, day - hour, minute, second)";
      pw.println(inhalt);
      logList.add(inhalt);
      pw.flush();
      pw.close();
    }
  }

  /** Schreibt die Logdatei */
  public static void saveLogFile() {
    File file = new File("plugins/sharemarket/logfile.txt");
    // print log
    PrintWriter pw = null;
    try {
      // Opens in overwrite mode, so the whole in-memory list is rewritten every time. The error
      // logged on failure is kept only in memory until the next save works.
      pw = new PrintWriter(new FileWriter(file.getPath()), false);
    } catch (IOException e) {
      addLog("Log: IOException(print)", "Error");
      return;
    }
    // Entries added during the loop are also written, because size() is re-read on every pass.
    for (int i = 0; i < logList.size(); i++) {
      pw.println(logList.get(i));
    }
    pw.flush();
    pw.close();
  }

  /**
   * Fügt einen neuen Log in der ArrayList ein
   *
   * @param log: Kommentar zum LOG
   * @param grund: Grund des Logs
   */
  public static void addLog(String log, String grund) {
    // Example output: "[2000-01-02 03:04:05] [Error] File not found". HH is a 24-hour clock.
    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    Timestamp time = new Timestamp(System.currentTimeMillis());
    String zeit = f.format(time);
    logList.add("[" + zeit + "]" + " [" + grund + "] " + log);
  }
}
