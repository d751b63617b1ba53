/*
 * Checks the player and admin commands end to end: each test starts a server with op alice holding
 * 1000 $, feeds console lines through run and looks for the printed text with enthaelt. Expected
 * amounts come from the default share prices and the 10 % tax in config.yml, so changing either
 * default breaks many assertions.
 */
package de.alvoRio.sharemarket;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Before;
import org.junit.Test;

public class CommandTest extends ServerTest {

	/**
	 * JUnit runs ServerTest's frischerOrdner before this method, so every test starts from an
	 * empty plugins folder.
	 */
	@Before
	public void alice() throws Exception {
		start();
		run("join alice op", "money alice 1000");
	}

	/** bob may only buy, and holds 3 coal shares. */
	private void bobHoldsCoal() throws Exception {
		// The closing "as alice" makes the following commands run as alice again.
		run("join bob", "perm bob sm.user.buy", "/smbuy 3 coal", "as alice");
	}

	@Test
	public void helpPages() throws Exception {
		enthaelt(run("/sm"), "Sharemarket helppage");
		enthaelt(run("/sharemarket 2"), "Helppage 2 of 6");
		enthaelt(run("/sm 6"), "Helppage 6 of 6");
		enthaelt(run("/sm sign 3"), "Helppage 3 of 4");
	}

	@Test
	public void introduction() throws Exception {
		enthaelt(run("/smintroduction"), "side 1 of 4");
		enthaelt(run("/smintroduction 4"), "side 4 of 4");
		enthaelt(run("/smintroduction x"), "/smintroduction ? for help");
	}

	@Test
	public void ratesOfAllSharesAndOfOneByIdOrName() throws Exception {
		enthaelt(run("/smrates"), "Coal: Buy: 5.00 Trend: 1.000 Profit: 0.00", "Emerald: Buy: 90.00");
		enthaelt(run("/smrates 56"), "Diamond:\n      Buy: 77.00 $\n      Sell: 70.00 $");
		enthaelt(run("/smrates wheat"), "Wheat:\n      Buy: 0.55 $");
		enthaelt(run("/smrates foo"), "Invalid id/ name");
	}

	@Test
	public void sharesAndTax() throws Exception {
		enthaelt(run("/smshares"), "16: Coal", "17: Wood", "21: Lapis", "56: Diamond", "59: Wheat", "129: Emerald");
		enthaelt(run("/smtax"), "Tax per share is 10 %");
	}

	@Test
	public void buyTakesThePriceWithTax() throws Exception {
		// Diamond 70 plus 10 % is 77, times 2 is 154, and emerald 90 becomes 99, so 1000 - 154 -
		// 99 = 747.
		enthaelt(run("/smbuy 2 diamond", "/smbuy 1 129", "money alice"), "You buy 2 Diamond share(s) for 154.00 $.", "You buy 1 Emerald share(s) for 99.00 $.", "alice has 747.00");
	}

	@Test
	public void buyRefusesWrongInput() throws Exception {
		enthaelt(run("/smbuy"), "Type arguments which have to be there");
		enthaelt(run("/smbuy 5"), "Not enough arguments");
		enthaelt(run("/smbuy 5 coal x"), "Too many arguments");
		enthaelt(run("/smbuy x coal"), "Amount is not a number");
		enthaelt(run("/smbuy 0 coal"), "Amount has to be more than 0");
		enthaelt(run("/smbuy 1 stone"), "Invalid id/ name");
		// Lapis costs 44 with tax, which is more than 10, so nothing is charged and no holdings
		// are recorded.
		enthaelt(run("money alice 10", "/smbuy 1 lapis", "money alice", "/smmyshares"), "You don't have enough $", "alice has 10.00", "You never bought some shares");
	}

	@Test
	public void sellPaysThePriceWithoutTax() throws Exception {
		// 4 lapis at 44 cost 176, leaving 824. Selling 3 at the untaxed 40 brings in 120, giving
		// 944.
		enthaelt(run("/smbuy 4 lapis", "/smsell 3 lapis", "money alice"), "You sell 3 Lapis share(s) for 120.00 $.", "alice has 944.00");
		// Only 1 lapis and no coal are left, so both sales are refused and the balance stays the
		// same.
		enthaelt(run("/smsell 2 lapis", "/smsell 1 coal", "money alice"), "You don't have enough shares", "alice has 944.00");
	}

	@Test
	public void myShares() throws Exception {
		bobHoldsCoal();
		enthaelt(run("/smmyshares"), "You never bought some shares");
		// Bob's 3 coal count in the totals: 1 of 4 coal is 25 %, and 3 of 3 wood at 1.00 is 100 %.
		// In total alice holds 4 of 7 shares (57.14 %), worth 5 + 3 = 8 $.
		enthaelt(run("/smbuy 1 coal", "/smbuy 3 wood", "/smmyshares"), "Coal : 1 (25.00% | 5.00 $)", "Wood : 3 (100.00% | 3.00 $)", "Total shares : 4 (57.14% | 8.00 $)");
	}

	@Test
	public void whoIs() throws Exception {
		bobHoldsCoal();
		// Whois works on an offline player: 3 of 3 coal at 5.00 gives 100 % and 15.00 $.
		enthaelt(run("quit bob", "/smwhois bob"), "Coal : 3 (100.00% | 15.00 $)");
		enthaelt(run("/smwhois nobody"), "nobody don't exist");
	}

	@Test
	public void giveAndTake() throws Exception {
		bobHoldsCoal();
		enthaelt(run("/smgive bob 2 coal"), "You gave bob 2 Coal share(s).", "[bob] [sm] You got 2 Coal share(s).");
		enthaelt(run("/smtake bob 4 coal"), "You took 4 Coal share(s) from bob.", "[bob] [sm] You lost 4 Coal share(s).");
		// Bob's 3 coal plus 2 given, minus 4 taken, leaves 1.
		enthaelt(run("/smwhois bob"), "Coal : 1");
	}

	@Test
	public void giveAndTakeReachAPlayerWhoJoinedAndNeverBought() throws Exception {
		// Max joined once, so the server knows him, but he has no holdings entry yet.
		run("join max", "quit max", "as alice");
		enthaelt(run("/smtake max 1 lapis"), "max has not enough Lapis shares");
		enthaelt(run("/smgive max 3 lapis", "/smwhois max"), "You gave max 3 Lapis share(s).", "Lapis : 3");
	}

	@Test
	public void giveAndTakeRefuseWrongInput() throws Exception {
		bobHoldsCoal();
		// A take larger than the holding is refused as a whole, so bob keeps all 3.
		enthaelt(run("/smtake bob 4 coal", "/smwhois bob"), "bob has not enough Coal shares", "Coal : 3");
		enthaelt(run("/smgive nobody 1 coal"), "nobody don't exist");
		enthaelt(run("/smgive bob 0 coal"), "Amount has to be more than 0");
		enthaelt(run("/smtake bob 1 stone"), "Invalid id/ name");
		enthaelt(run("/smgive bob 1"), "Not enough arguments");
	}

	@Test
	public void sharePrice() throws Exception {
		enthaelt(run("/smshareprice coal 8", "/smrates coal"), "Coal price edit to 8.00 $", "Buy: 8.80 $\n      Sell: 8.00 $");
		enthaelt(run("/smshareprice coal x"), "/smshareprice ? for help");
	}

	@Test
	public void dividendPaysOnlineHolders() throws Exception {
		run("join bob", "perm bob sm.user.buy", "/smbuy 5 coal", "quit bob", "as alice", "/smbuy 5 coal");
		// 5 of 10 coal shares at 5.00: 0.5 * 1.0 * 0.1 * 25.00 = 1.25; bob is offline
		enthaelt(run("/smdividend", "money alice", "money bob"), "You received a dividend of 1.25 $ for your Coal share(s).", "Dividend distributed to all players", "alice has 973.75", "bob has 72.50");
		enthaelt(run("/smrates coal"), "Profit: 0.15");
	}

	@Test
	public void addShareByNameOrIdSurvivesARestart() throws Exception {
		// The new shares get the buy tax like any other, so stone at 3 costs 3.30. Id 14 is shown
		// through its block name.
		enthaelt(run("/smaddshare stone 3", "/smaddshare 14 20", "/smshares", "/smbuy 1 stone"), "Successfully added a new share", "1: Stone", "14: Gold ore", "You buy 1 Stone share(s) for 3.30 $.");
		restart();
		enthaelt(run("join alice op", "/smshares", "/smmyshares"), "1: Stone", "Stone : 1");
		enthaelt(run("/smaddshare foo 3"), "Id/name don´t exist in Minecraft");
		enthaelt(run("/smaddshare 9999 3"), "Id/name don´t exist in Minecraft");
		// A rejected id must not be written into the shares list in config.yml.
		assertFalse(datei("config.yml").contains("9999"));
		enthaelt(run("/smaddshare stone x"), "Amount is not a number");
	}

	@Test
	public void removeShareTakesItsHoldings() throws Exception {
		run("/smbuy 2 wood", "/smbuy 1 coal");
		// Removing a share also drops it from every player's holdings, so only the coal shows.
		String danach = run("/smremoveshare wood", "/smshares", "/smmyshares");
		enthaelt(danach, "Successfully removed a share", "Coal : 1");
		assertFalse(danach.contains("Wood"));
		assertFalse(datei("config.yml").contains("17_1"));
		enthaelt(run("/smremoveshare wood"), "This share is not in your config");
		// Once removed, a share is refused even by its number, because the id no longer counts as
		// a share.
		enthaelt(run("/smremoveshare 17"), "Invalid id/ name");
	}

	@Test
	public void saveWritesTheFiles() throws Exception {
		// The files are deleted first, so the asserts below prove that /smsave wrote them.
		new File("plugins/sharemarket/sharemarket.ser").delete();
		new File("plugins/sharemarket/logfile.txt").delete();
		enthaelt(run("/smbuy 1 coal", "/smsave"), "All data saved in file or via MySQL");
		assertTrue(new File("plugins/sharemarket/sharemarket.ser").exists());
		assertTrue(new File("plugins/sharemarket/sharemarketsign.ser").exists());
		enthaelt(datei("logfile.txt"), "alice bought 1 coal shares");
	}

	@Test
	public void reloadReadsTheConfigAgain() throws Exception {
		configAendern("tax_per_share: 10", "tax_per_share: 20");
		// At 20 % tax coal costs 5 x 1.2 = 6.00, which shows the reloaded value is used right
		// away.
		enthaelt(run("/smreload", "/smtax", "/smbuy 1 coal"), "Config-File reloaded", "Tax per share is 20 %", "You buy 1 Coal share(s) for 6.00 $.");
	}

	@Test
	public void withoutPermissionsCommandsAreRefused() throws Exception {
		run("join bob");
		for (String befehl : new String[] {"/sm", "/smrates", "/smbuy 1 coal", "/smsell 1 coal", "/smtax", "/smgive alice 1 coal", "/smtake alice 1 coal",
				"/smwhois alice", "/smshareprice coal 9", "/smdividend", "/smaddshare stone 3", "/smremoveshare coal", "/smsave", "/smreload"}) {
			enthaelt(run(befehl), "[bob] [sm] You have no permission for that");
		}
		// Granting a single permission node unlocks exactly the command it belongs to.
		enthaelt(run("perm bob sm.user.rates", "/smrates coal", "perm bob sm.admin.shareprice", "/smshareprice coal 9"), "Coal:", "Coal price edit to 9.00 $");
	}
}
