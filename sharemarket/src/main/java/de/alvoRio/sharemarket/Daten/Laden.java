/*
 * Keeps share data for six materials and the player list in text files under plugins/sharemarket,
 * creating each file with default contents the first time it is needed. Each material has a file
 * named after its numeric id followed by share.txt, holding six lines. Those lines are parsed into
 * the six static arrays, at the slot that plugin.idtoarray gives for the id. initialisieren must
 * run before laden, because laden always calls the plugin and erstellen uses it when it creates a
 * file.
 */
package de.alvoRio.sharemarket.Daten;

import de.alvoRio.sharemarket.Sharemarket_Main;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

public class Laden {
    private static Sharemarket_Main plugin;

    public static void initialisieren(Sharemarket_Main eplugin){
        plugin  = eplugin;
    }

    /**
     * Returns the path of an existing file unchanged, without checking its contents. Otherwise it
     * writes the six default lines first. If an IOException occurs, it returns "f" instead of a
     * path.
     */
    static String erstellen(String platz) {
        try {
            File file = new File("plugins/sharemarket/" + platz + "share.txt");
            FileWriter fw = null;
            if (file.exists()) {
                return file.getPath();
            } else {
                fw = new FileWriter(file.getPath());
            }
            PrintWriter pw = new PrintWriter(fw);
            pw.println("0");
            pw.println("1");
            pw.println("0");
            pw.println("0");
            // The fifth line is the start price, read from the config key "default_share_price."
            // plus platz, for example "default_share_price.16".
            pw.println(plugin.getConfig().getDouble("default_share_price."+ platz));
            pw.println("0");
            pw.close();
            fw.close();
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return "f";
    }

    /**
     * Each array has six slots, one per material read in allesladen. The trailing number is the
     * line of the share file that feeds it.
     */
    public static int[] abgebauteblöckeinsgesammt = new int[6];    //1
    public static double[] abgebautletzestunde = new double[6];    //2
    public static double[] abgebauttrend = new double[6];          //3
    public static int[] gesammtaktie = new int[6];                 //4
    public static double[] kostenaktie = new double[6];            //5
    public static double[] dividende = new double[6];              //6

    public static void laden(int material) throws IOException {

        String mat = String.valueOf(material);
        String path = erstellen(mat);
        FileReader fr = new FileReader(path);
        BufferedReader br = new BufferedReader(fr);
        String sz1 = br.readLine();
        String sz2 = br.readLine();
        String sz3 = br.readLine();
        String sz4 = br.readLine();
        String sz5 = br.readLine();
        String sz6 = br.readLine();
        br.close();
        fr.close();

        abgebauteblöckeinsgesammt[ plugin.idtoarray(material)] = Integer.parseInt(sz1);
        abgebautletzestunde[plugin.idtoarray(material)] = Double.parseDouble(sz2);
        abgebauttrend[plugin.idtoarray(material)] = Double.parseDouble(sz3);
        gesammtaktie[plugin.idtoarray(material)] = Integer.parseInt(sz4);
        kostenaktie[plugin.idtoarray(material)] = Double.parseDouble(sz5);
        dividende[plugin.idtoarray(material)] = Double.parseDouble(sz6);
    }

    /**
     * Loads ids 16, 21, 17, 56, 59 and 129 in that order. An IOException skips the remaining ids
     * and the player list, while a parse error is not caught here.
     */
    public static void allesladen() {

        try {
            laden(16);
            laden(21);
            laden(17);
            laden(56);
            laden(59);
            laden(129);
            playerladen();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns every line of player.txt as its own entry, so names and their six share counts sit
     * side by side in the list.
     */
    public static ArrayList<String> playerladen() {

        playerfile_erstellen();

        FileReader fr = null;
        try {
            fr = new FileReader("plugins/sharemarket/player.txt");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // If opening failed, there are no players to return.
            return new ArrayList<String>();
        }

        BufferedReader br = new BufferedReader(fr);
        ArrayList<String> spieler = new ArrayList<String>();
        String info;
        try {
            while ((info = br.readLine()) != null) {
                spieler.add(info);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            br.close();
            fr.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return spieler;
    }

    /**
     * Seeds a new file with one placeholder entry, "name" followed by six zeros. Returns true only
     * when it wrote that file.
     */
    private static boolean playerfile_erstellen() {
        File pfile = new File("plugins/sharemarket/player.txt");
        FileWriter fw = null;
        if (!pfile.exists()) {
            try {
                pfile.createNewFile();
                fw = new FileWriter(pfile.getPath());
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
            PrintWriter pw = new PrintWriter(fw);
            pw.println("name");
            pw.println("0");
            pw.println("0");
            pw.println("0");
            pw.println("0");
            pw.println("0");
            pw.println("0");
            pw.close();
            try {
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }
}
