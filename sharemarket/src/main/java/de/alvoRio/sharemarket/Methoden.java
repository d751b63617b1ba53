package de.alvoRio.sharemarket;

import de.alvoRio.sharemarket.Daten.LogFile;
import de.alvoRio.sharemarket.Daten.LokaleDaten;
import de.alvoRio.sharemarket.Schild.Sign_ObjectMaps;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/**
 * Statische Hilfsmethoden: Sprache, Namen und Ids der Aktien, Aktien aus der Config, Spieler,
 * Welten und die Versionsprüfung.
 */
public class Methoden {

	// Standard-Aktien: Block-Id, Name in der Config (default_share_price.<name>), englischer und
	// deutscher Anzeigename
	private static final int[] STANDARD_IDS = {16, 17, 21, 56, 59, 129};
	/**
	 * The four arrays run in parallel. For example, index 4 is id 59, "wheat", "Wheat" and
	 * "Weizen", so an entry must be added or moved in all four together.
	 */
	private static final String[] STANDARD_NAMEN = {"coal", "wood", "lapis", "diamond", "wheat", "emerald"};
	private static final String[] NAMEN_ENGLISCH = {"Coal", "Wood", "Lapis", "Diamond", "Wheat", "Emerald"};
	private static final String[] NAMEN_DEUTSCH = {"Kohle", "Holz", "Lapis", "Diamant", "Weizen", "Smaragd"};

	public static boolean isSpracheDeutsch() {
		// A missing key gives false, because equalsIgnoreCase(null) is false. Any other language
		// value means English.
		return "Deutsch".equalsIgnoreCase(SharemarketMain.plugin.getConfig().getString("language"));
	}

	//----------------------Namen und Ids

	/** Anzeigename einer Aktie, "all" für Id 0, "no shares" wenn die Id keine Aktie ist */
	public static String parseIdToMaterialEnglisch(int id) {
		if (id == 0) return "all";
		if (!isId(id)) return "no shares";
		int index = getStandardIndex(id);
		// Shares outside the standard six use the material name, for example "Gold ore". The
		// German method has no other name for them either.
		return index != -1 ? NAMEN_ENGLISCH[index] : getMaterialName(id);
	}

	/** Anzeigename einer Aktie, "alle" für Id 0, "keine Aktien" wenn die Id keine Aktie ist */
	public static String parseIdToMaterialDeutsch(int id) {
		if (id == 0) return "alle";
		if (!isId(id)) return "keine Aktien";
		int index = getStandardIndex(id);
		return index != -1 ? NAMEN_DEUTSCH[index] : getMaterialName(id);
	}

	/** Name der Aktie in der Config, z.B. "coal" für default_share_price.coal */
	public static String parseIdToStandardName(int id) {
		int index = getStandardIndex(id);
		if (index != -1) return STANDARD_NAMEN[index];
		Material material = Material.getMaterial(id);
		// If the id is no material, the id itself is returned as text, for example "999".
		return material != null ? material.name().toLowerCase() : String.valueOf(id);
	}

	/** Id zu einem englischen Namen oder Blocknamen, -1 wenn unbekannt */
	public static int parseMaterialEnglischToId(String name) {
		for (int i = 0; i < NAMEN_ENGLISCH.length; i++) {
			if (NAMEN_ENGLISCH[i].equalsIgnoreCase(name)) return STANDARD_IDS[i];
		}
		// The standard names are tried first, so "Wood" always gives 17.
		Material material = Material.matchMaterial(name);
		return material != null ? material.getId() : -1;
	}

	/** Id zu einem deutschen Namen, -1 wenn unbekannt */
	public static int parseMaterialDeutschToId(String name) {
		for (int i = 0; i < NAMEN_DEUTSCH.length; i++) {
			if (NAMEN_DEUTSCH[i].equalsIgnoreCase(name)) return STANDARD_IDS[i];
		}
		return -1;
	}

	/** Id aus einer Zahl oder einem englischen oder deutschen Namen, -1 wenn es sie in Minecraft nicht gibt */
	public static int getIdFromString(String s) {
		if (isStringNurInt(s)) {
			int id = Integer.parseInt(s);
			// A numeric string never reaches the name lookup. It must be a valid material id, or
			// -1 is returned.
			return Material.getMaterial(id) != null ? id : -1;
		}
		int id = parseMaterialEnglischToId(s);
		// German names are tried only when the English and material lookup found nothing.
		if (id == -1) id = parseMaterialDeutschToId(s);
		return id;
	}

	/** Ist die Id eine Aktie? 0 (alle Aktien) ist keine */
	public static boolean isId(int id) {
		// 0 is never a share, even if the map held that key.
		return id != 0 && LokaleDaten.getAllShares().containsKey(id);
	}

	private static int getStandardIndex(int id) {
		for (int i = 0; i < STANDARD_IDS.length; i++) {
			if (STANDARD_IDS[i] == id) return i;
		}
		return -1;
	}

	// GOLD_ORE wird "Gold ore"
	private static String getMaterialName(int id) {
		Material material = Material.getMaterial(id);
		if (material == null) return "ID " + id;
		String name = material.name().toLowerCase().replace('_', ' ');
		return name.substring(0, 1).toUpperCase() + name.substring(1);
	}

	//----------------------Aktien aus der Config

	/** Die Liste "shares" ("<id>_<preis>", z.B. "16_5") als neue Aktien mit Trend 1 */
	@SuppressWarnings("unchecked")
	public static HashMap<Integer, ShareObject> getShareMap() {
		HashMap<Integer, ShareObject> shares = new HashMap<Integer, ShareObject>();
		List<String> liste = (List<String>) SharemarketMain.plugin.getConfig().getList("shares");
		for (String eintrag : liste) {
			// For example "16_5" splits into "16" and "5", giving id 16 at price 5.0. An entry
			// without "_" or with a non-number throws and stops the whole load.
			String[] teile = eintrag.split("_");
			int id = Integer.parseInt(teile[0]);
			// If an id appears twice, the later entry replaces the earlier one.
			shares.put(id, new ShareObject(id, Double.parseDouble(teile[1]), 1, 0, 0, 0, 0, 0, 0, 0, 0, 0));
		}
		return shares;
	}

	/**
	 * Eine Aktie je Id der Config: geladene Aktien behalten ihre Werte, neue kommen aus der Config,
	 * nicht mehr konfigurierte fallen weg.
	 */
	public static HashMap<Integer, ShareObject> loadSharesFromConfig() {
		HashMap<Integer, ShareObject> configAktien = getShareMap();
		HashMap<Integer, ShareObject> aktien = new HashMap<Integer, ShareObject>();
		for (int id : configAktien.keySet()) {
			ShareObject geladen = LokaleDaten.getAllShares().get(id);
			// A loaded share keeps its own values, so a changed config price applies only to ids
			// that were not loaded.
			aktien.put(id, geladen != null ? geladen : configAktien.get(id));
		}
		return aktien;
	}

	/** Entfernt den Besitz von Aktien, die es nicht mehr gibt */
	public static void compareSpielerAktienToConfig() {
		for (HashMap<Integer, Integer> aktien : LokaleDaten.getHashMapPlayer().values()) {
			// Ids no longer in getAllShares are dropped from every holding. Players whose map is
			// null are skipped.
			if (aktien != null) aktien.keySet().retainAll(LokaleDaten.getAllShares().keySet());
		}
	}

	//----------------------Spieler und Welten

	public static boolean isSpielerGespeichert(String name) {
		// Exact, case-sensitive key match, unlike getOnlinePlayer.
		return LokaleDaten.getHashMapPlayer().containsKey(name);
	}

	/** Anteil in Prozent, 0 wenn es keine Aktien gibt */
	public static double getAnteilInProzent(double eigene, double alle) {
		if (alle == 0) return 0;
		// For example 25 of 200 gives 12.5.
		return eigene * 100 / alle;
	}

	public static boolean isStringNurInt(String s) {
		try {
			// "", " 5" and numbers outside the int range all give false.
			Integer.parseInt(s);
			return true;
		} catch (NumberFormatException n) {
			return false;
		}
	}

	public static Player[] getOnlinePlayers() {
		return SharemarketMain.plugin.getServer().getOnlinePlayers();
	}

	/** null, wenn der Spieler nicht online ist */
	public static Player getOnlinePlayer(String name) {
		for (Player p : getOnlinePlayers()) {
			// Case is ignored, so "steve" finds "Steve".
			if (p.getName().equalsIgnoreCase(name)) return p;
		}
		return null;
	}

	/** null, wenn der Spieler nie auf dem Server war */
	public static OfflinePlayer getOfflinePlayer(String name) {
		OfflinePlayer p = SharemarketMain.plugin.getServer().getOfflinePlayer(name);
		return p.hasPlayedBefore() ? p : null;
	}

	/** Füllt allWorlds mit den Welten aus der Config-Liste "worlds" */
	public static void loadWorlds() {
		// The list is cleared first, so worlds removed from the config drop out. Names with no
		// loaded world are skipped without a message.
		SharemarketMain.plugin.allWorlds.clear();
		for (Object name : SharemarketMain.plugin.getConfig().getList("worlds")) {
			World w = SharemarketMain.plugin.getServer().getWorld(String.valueOf(name));
			if (w != null) SharemarketMain.plugin.allWorlds.add(w);
		}
	}

	/** Registrierte Schilder und die Blöcke, an denen sie hängen */
	public static boolean isSchildOderBlock(Block b) {
		String world = b.getWorld().getName();
		return Sign_ObjectMaps.isSignInMap(b.getX(), b.getY(), b.getZ(), world) || Sign_ObjectMaps.isBlockInMap(b.getX(), b.getY(), b.getZ(), world);
	}

	//----------------------Version

	/**
	 * Liest die neueste Version von der Adresse update_url (file: oder http:, nur der Versionstext)
	 * und vergleicht sie mit der Version aus plugin.yml. Ohne Adresse wird nichts gelesen.
	 */
	public static boolean isVersionOutdated() {
		String adresse = SharemarketMain.plugin.getConfig().getString("update_url");
		if (adresse == null || adresse.isEmpty()) return false;
		try {
			BufferedReader br = new BufferedReader(new InputStreamReader(new URL(adresse).openStream(), "UTF-8"));
			// Only the first line is read as the version.
			String neueste = br.readLine();
			br.close();
			if (neueste == null) return false;
			String[] neu = neueste.trim().split("\\.");
			String[] aktuell = SharemarketMain.plugin.getDescription().getVersion().split("\\.");
			// Segments compare as numbers, and a missing one counts as 0. So "1.2" equals "1.2.0",
			// and "1.10" is newer than "1.9".
			for (int i = 0; i < Math.max(neu.length, aktuell.length); i++) {
				int teilNeu = i < neu.length ? Integer.parseInt(neu[i]) : 0;
				int teilAktuell = i < aktuell.length ? Integer.parseInt(aktuell[i]) : 0;
				if (teilNeu != teilAktuell) return teilNeu > teilAktuell;
			}
			return false;
		} catch (IOException | NumberFormatException e) {
			LogFile.addLog("Update check failed: " + adresse, "Error");
			return false;
		}
	}
}
