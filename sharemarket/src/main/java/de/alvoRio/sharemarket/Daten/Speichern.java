package de.alvoRio.sharemarket.Daten;

import de.alvoRio.sharemarket.Schedule.Schedule_1Min;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

/**
 * Rewrites the share and player text files; every change reads the whole file and writes it back.
 */
public class Speichern {
    //reinkauf & verkauf, abbau space, preis ,name
    public static void ressis_speichern(int blockid) throws IOException {
        //Methoden werden in der reihenfolge durchlaufen
        // 1-->
        berechnung_10min(blockid);
        //->Schedule 1min!
        // lese "plugins/sharemarket/blockidshare.txt"
        String path = "plugins/sharemarket/" + blockid + "share.txt";
        // The file must already exist with six lines; this method does not create it.
        BufferedReader br = new BufferedReader(new FileReader(path));
        String line1 = br.readLine();
        String line2 = br.readLine();
        String line3 = br.readLine();
        String line4 = br.readLine();
        String line5 = br.readLine();
        String line6 = br.readLine();
        br.close();
        //line1 int gesammtanzahl erhöhen um 1
        int l1 = Integer.parseInt(line1);
        // Only line 1, total mined, changes; the other five lines are copied back unchanged.
        l1++;
        //schreibe in datei
        PrintWriter pw = new PrintWriter(new FileWriter("plugins/sharemarket/" + blockid + "share.txt"));
        pw.println(l1);
        pw.println(line2);
        pw.println(line3);
        pw.println(line4);
        pw.println(line5);
        pw.println(line6);
        pw.flush();
        pw.close();
    }

    public static void berechnung_10min(int blockid) throws IOException {
        //Methoden werden in der reihenfolge durchlaufen
        // <-- 1
        Schedule_1Min.a1 = blockid;
        // Starts the one-minute schedule on a new thread per mined block, after storing the id in
        // a static field the thread reads.
        Thread th = new Thread(new Schedule_1Min());
        th.start();
        //Schedule_1min -->
    }

    //erstellt PLayer file, ließt spieler aus player.txt und player select enthält den eintrag und zeile[i]
    //schriebt dann in liste und überschrebit die txt datei
    public static void spieler_erstellen(String spielername) throws IOException {
        //spieler existiert nicht und wird in txt datei gespeichert
        if (!spieler_gespeichert(spielername)) {
            //erstelle Spielerdatei, name -> 1x String, 6x Zahl -> aktienmenge (blockid)
            Laden.playerladen();
            //ladet aus player.txt
            ArrayList<String> spieler_speichern = Laden.playerladen();

            //erstellt textwriter
            PrintWriter bw = new PrintWriter(new FileWriter("plugins/sharemarket/player.txt"));
            //schreibt die liste in txt datei
            for (int i = 0; i < spieler_speichern.size(); i++) {
                // Writing back the full list first keeps existing players, since FileWriter
                // truncates the file.
                bw.println(spieler_speichern.get(i));
            }

            bw.println(spielername);
            bw.println("0");
            bw.println("0");
            bw.println("0");
            bw.println("0");
            bw.println("0");
            bw.println("0");
            bw.flush();
            bw.close();
        }
    }

    //ladet spieler in list, schreibt namen, sucht index, index + rohstoffid = menge der aktien rohstoffid, aktienmen ge
    //kauf / verkauf, sucht dann index und überschribt in der liste und fügt danach in die txt datei ein
    public static boolean spieler_speichern(String spielername, int blockid, int aktienmenge, boolean kauf) throws IOException {
        // Ensures the player record exists so the name search below finds it.
        Speichern.spieler_erstellen(spielername);
        Laden.allesladen();
        ArrayList<String> spieler_in_datei = Laden.playerladen();

        for (int i = 0; i < spieler_in_datei.size(); i++) {
            //index == index von name || index+rohstoff = menge der aktien von "blockid" ressource
            if (spieler_in_datei.get(i).equals(spielername)) {
                int index = i;
                // Unknown block ids return false before any file is changed.
                if (checkblockid(blockid) == 0) return false;
                int rohstoff = checkblockid(blockid);
                // A count sits at name index plus 1 to 6, matching the seven-line record per
                // player.
                index = i + rohstoff;
                // Matching is by line text, so a share count equal to the player name would also
                // match.
                int mengevorher = Integer.parseInt(spieler_in_datei.get(index).toString());
                int mengeneu = 0;
                //kauf && aktienmenge > 0           ->mengeneu aktienmenge + mengevorher
                //kauf && aktienmenge < 0           -> ???
                //verkauft && aktienmenge > 0       ->mengeneu mengevorher-aktienmenge
                //verkauf && aktienmenge <0         ->mengeneu mengevorher - aktienmenge

                //kaufe aktien->aktienmenge>0 && true
                if (aktienmenge >= 0 && kauf) {
                    // Buying adds aktienmenge and raises the market total by the same amount.
                    mengeneu = mengevorher + aktienmenge;
                    //schreibe der Aktienmatrix, zahl + aktienmenge
                    Speichern.line4(blockid, aktienmenge, true);
                }
                //verkaufe aktien -> aktienmenge<0, || aktienmenge>0 && false
                else if (mengevorher >= aktienmenge * -1 && !kauf) {
                    mengeneu = mengevorher - aktienmenge * -1;
                    //schreibe der Aktienmatrix, zahl - aktienmenge
                    Speichern.line4(blockid, -aktienmenge, false);
                } else return false;

                // The list is rewritten for each matching name, after the share file total has
                // been updated.
                spieler_in_datei.set(index, Integer.valueOf(mengeneu).toString());

                PrintWriter bw = new PrintWriter(new FileWriter("plugins/sharemarket/player.txt"));

                for (int j = 0; j < spieler_in_datei.size(); j++) {
                    bw.println(spieler_in_datei.get(j));
                }

                bw.flush();
                bw.close();

            }
        }
        // Also returns true when no line matched the name.
        return true;
    }

    /**
     * Maps a block id to its offset inside a player record; 0 means the id is not traded.
     */
    private static int checkblockid(int blockid) {
        //Rückgabewert index + so viel block
        if (blockid == 16) {
            return 1;
        }
        if (blockid == 17) {
            return 2;
        }
        if (blockid == 21) {
            return 3;
        }
        if (blockid == 56) {
            return 4;
        }
        if (blockid == 59) {
            return 5;
        }
        if (blockid == 129) {
            return 6;
        }
        return 0;
    }

    public static boolean spieler_gespeichert(String name) {
        ArrayList<String> player = Laden.playerladen();
        // contains matches any line, so a name equal to a number line counts as saved.
        if (player.contains(name)) return true;
        else return false;
    }

    public static void line4(int blockid, int aktien, boolean kauf) throws IOException {
        String path = "plugins/sharemarket/" + blockid + "share.txt";
        BufferedReader br = new BufferedReader(new FileReader(path));
        String line1 = br.readLine();
        String line2 = br.readLine();
        String line3 = br.readLine();
        String line4 = br.readLine();
        String line5 = br.readLine();
        String line6 = br.readLine();
        br.close();

        // Line 4 holds total shares held by players; kauf picks adding or subtracting aktien.
        int l4 = Integer.parseInt(line4);
        if (kauf) {
            l4 = l4 + aktien;
        } else l4 = l4 - aktien;

        PrintWriter pw = new PrintWriter(new FileWriter("plugins/sharemarket/" + blockid + "share.txt"));
        pw.println(line1);
        pw.println(line2);
        pw.println(line3);
        pw.println(l4);
        pw.println(line5);
        pw.println(line6);
        pw.flush();
        pw.close();
    }

    public static void line5(double aktienpreis, int blockid) throws IOException {
        String path = "plugins/sharemarket/" + blockid + "share.txt";
        BufferedReader br = new BufferedReader(new FileReader(path));
        String line1 = br.readLine();
        String line2 = br.readLine();
        String line3 = br.readLine();
        String line4 = br.readLine();
        // Old price is skipped and replaced by aktienpreis.
        br.readLine();
        String line6 = br.readLine();
        br.close();

        PrintWriter pw = new PrintWriter(new FileWriter("plugins/sharemarket/" + blockid + "share.txt"));
        pw.println(line1);
        pw.println(line2);
        pw.println(line3);
        pw.println(line4);
        pw.println(aktienpreis);
        pw.println(line6);
        pw.flush();
        pw.close();
    }

    public static void line6(double dividende, int blockid) throws IOException {
        String path = "plugins/sharemarket/" + blockid + "share.txt";
        BufferedReader br = new BufferedReader(new FileReader(path));
        String line1 = br.readLine();
        String line2 = br.readLine();
        String line3 = br.readLine();
        String line4 = br.readLine();
        String line5 = br.readLine();
        // Old dividend line is dropped and replaced.
        br.readLine();
        br.close();

        PrintWriter pw = new PrintWriter(new FileWriter("plugins/sharemarket/" + blockid + "share.txt"));
        pw.println(line1);
        pw.println(line2);
        pw.println(line3);
        pw.println(line4);
        pw.println(line5);
        pw.println(dividende);
        pw.flush();
        pw.close();
    }
}
