/*
 * Covers sharemarket signs: placing each kind, clicking, permissions, editing, destroying,
 * redrawing, lasting through restarts and resisting fire, explosions, pistons and endermen. Every
 * test starts with op alice holding 1000 $ and stone (block id 1) at 0 64 0 and 1 64 0, so
 * standing signs at y 65 and wall signs at z 1 have a block to hang on. The four sign lines are
 * passed joined by "|".
 */
package de.alvoRio.sharemarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.GameMode;
import org.bukkit.enchantments.Enchantment;
import org.junit.Before;
import org.junit.Test;

public class SignTest extends ServerTest {

	@Before
	public void aliceAndStone() throws Exception {
		start();
		run("join alice op", "money alice 1000", "place 0 64 0 1", "place 1 64 0 1");
	}

	@Test
	public void placingEachKindOnStandingAndWallSigns() throws Exception {
		// A buy sign shows the taxed total, 2 x 5.50 = 11.00, while the sell sign below shows the
		// untaxed price.
		enthaelt(run("sign 0 65 0 sm|buy|coal|2", "show 0 65 0"), "Sign built", "0 65 0: [sharemarket] | Buy 2 | Coal | for 11.00");
		enthaelt(run("sign 1 64 1 north sharemarket|sell|diamond|1", "show 1 64 1"), "1 64 1: [sharemarket] | Sell 1 | Diamond | for 70.00");
		enthaelt(run("sign 2 65 0 sm|view|coal|", "show 2 65 0"), "2 65 0: [sharemarket] | Coal | Price: 5.00 | Trend: 1.000");
		// The "all" view sums the prices: 5 + 1 + 40 + 70 + 0.5 + 90 = 206.50.
		enthaelt(run("sign 3 65 0 sm|view|all|", "show 3 65 0"), "3 65 0: [sharemarket] | all | Price: 206.50 | Trend: 1.000");
		// A new trend sign has no history yet and shows only dashes.
		enthaelt(run("sign 4 65 0 sm|trend|wheat|", "show 4 65 0"), "4 65 0: [sm] Wheat | --------------- | --------------- | ---------------");
		enthaelt(run("sign 5 65 0 sm|totalshare|alle|", "show 5 65 0"), "5 65 0: [sharemarket] | all | 0 | Price: 0.00");
		enthaelt(run("sign 6 65 0 sm|totalshare|56|", "show 6 65 0"), "6 65 0: [sharemarket] | Diamond | 0 | Price: 0.00");
	}

	@Test
	public void wrongSignInputIsRefused() throws Exception {
		// Without an amount the sign stays as typed and is not registered, so clicking it later
		// changes no money.
		enthaelt(run("sign 0 65 0 sm|buy|coal|", "show 0 65 0"), "Write an amount", "0 65 0: sm | buy | coal | ");
		enthaelt(run("sign 2 65 0 sm|sell|foo|3"), "Invalid id/ name");
		enthaelt(run("sign 3 65 0 sm|trend|all|"), "Invalid id/ name");
		enthaelt(run("click 0 65 0", "money alice"), "alice has 1000.00");
	}

	@Test
	public void clickingEachKind() throws Exception {
		run("sign 0 65 0 sm|buy|coal|2", "sign 1 64 1 north sm|sell|coal|1", "sign 2 65 0 sm|view|coal|", "sign 3 65 0 sm|view|all|",
				"sign 4 65 0 sm|trend|coal|", "sign 5 65 0 sm|totalshare|coal|");
		// 1000 - 11.00 for the purchase + 5.00 for the sale = 994.
		enthaelt(run("click 0 65 0", "click 1 64 1", "money alice"), "You buy 2 Coal share(s) for 11.00 $.", "You sell 1 Coal share(s) for 5.00 $.", "alice has 994.00");
		enthaelt(run("click 2 65 0"), "Coal:\n      Buy: 5.50 $\n      Sell: 5.00 $");
		enthaelt(run("click 3 65 0"), "Coal: Buy: 5.00", "Emerald: Buy: 90.00");
		enthaelt(run("click 5 65 0"), "There are 1 Coal-shares at the server.");
		// Clicking a trend sign prints nothing at all.
		assertEquals("", run("click 4 65 0"));
		// A price change redraws the signs at once: buy 2 at 11.00 each is 22.00.
		enthaelt(run("/smshareprice coal 10", "show 0 65 0", "show 1 64 1", "show 2 65 0", "click 0 65 0"), "for 22.00", "Sell 1 | Coal | for 10.00", "Price: 10.00",
				"You buy 2 Coal share(s) for 22.00 $.");
	}

	@Test
	public void signsNeedTheirPermissions() throws Exception {
		// Bob has sm.user.* but neither create nor use rights for signs, and his balance starts at
		// 100.
		run("sign 0 65 0 sm|buy|coal|1", "sign 2 65 0 sm|view|coal|", "join bob", "perm bob sm.user.*");
		enthaelt(run("sign 3 65 0 sm|view|coal|"), "[bob] [sm] You have no permission for that");
		enthaelt(run("click 0 65 0", "click 2 65 0", "money bob"), "[bob] [sm] You have no permission for that", "bob has 100.00");
		// Breaking the sign or the stone it stands on is cancelled for bob, and the sign stays.
		enthaelt(run("break 0 65 0", "break 0 64 0", "show 0 65 0"), "break cancelled", "0 65 0: [sharemarket]");
		enthaelt(run("/smsigndestroy 0 65 0", "/smsignedit sell coal 1 0 65 0"), "You have no permission for that");
		enthaelt(run("perm bob sm.sign.use.buy", "click 0 65 0"), "[bob] [sm] You buy 1 Coal share(s) for 5.50 $.");
	}

	@Test
	public void signEditTurnsTheSignIntoAnotherKind() throws Exception {
		// "look" sets the block that /smsignedit and /smsigndestroy act on when they are given no
		// coordinates.
		run("sign 0 65 0 sm|buy|coal|2", "sign 4 65 0 sm|trend|coal|", "look 0 65 0");
		enthaelt(run("/smsignedit sell coal 3", "show 0 65 0", "click 0 65 0"), "Sign built", "0 65 0: [sharemarket] | Sell 3 | Coal | for 15.00", "You don't have enough shares");
		enthaelt(run("/smsignedit view diamond 4 65 0", "show 4 65 0", "click 4 65 0"), "4 65 0: [sharemarket] | Diamond | Price: 70.00", "Diamond:\n      Buy: 77.00 $");
		enthaelt(run("/smsignedit buy coal 0"), "Amount has to be more than 0");
		enthaelt(run("look 1 64 0", "/smsignedit buy coal"), "This block isn't a sign");
		// A sign that is not a sharemarket sign is refused just like a plain block.
		enthaelt(run("sign 6 65 0 a|b||", "look 6 65 0", "/smsignedit buy coal 1"), "This block isn't a sign");
		enthaelt(run("/smsignedit buy foo"), "Invalid id/ name");
	}

	@Test
	public void signDestroyByLookCoordinatesKindShareOrAll() throws Exception {
		run("sign 0 65 0 sm|buy|coal|2", "sign 1 65 0 sm|view|coal|", "sign 2 65 0 sm|view|wood|", "sign 3 65 0 sm|sell|wood|1",
				"sign 4 65 0 sm|trend|lapis|", "sign 5 65 0 sm|totalshare|all|");
		enthaelt(run("look 0 65 0", "/smsigndestroy", "show 0 65 0"), "Sign successfully destroyed", "0 65 0: block 0");
		enthaelt(run("/smsigndestroy 4 65 0", "show 4 65 0"), "4 65 0: block 0");
		// Destroying by kind removes both view signs but leaves the wood sell sign. That sign goes
		// next, by share name.
		enthaelt(run("/smsigndestroy view", "show 1 65 0", "show 2 65 0", "show 3 65 0"), "1 65 0: block 0", "2 65 0: block 0", "3 65 0: [sharemarket]");
		enthaelt(run("/smsigndestroy wood", "show 3 65 0"), "3 65 0: block 0");
		enthaelt(run("/smsigndestroy all", "show 5 65 0", "click 5 65 0"), "5 65 0: block 0");
		// After the restart the freed spot accepts a new sign, so the removal was saved.
		restart();
		enthaelt(run("join alice op", "sign 5 65 0 sm|view|coal|", "show 5 65 0"), "Sign built");
	}

	@Test
	public void allSignsStayAfterSignUpdateAndRestart() throws Exception {
		run("sign 3 65 0 sm|view|all|", "sign 5 65 0 sm|totalshare|alle|");
		enthaelt(run("/smsignupdate", "show 3 65 0"), "3 65 0: [sharemarket] | all | Price: 206.50");
		restart();
		enthaelt(run("show 3 65 0", "show 5 65 0"), "3 65 0: [sharemarket] | all | Price: 206.50", "5 65 0: [sharemarket] | all | 0 | Price: 0.00");
	}

	@Test
	public void signUpdateRedrawsThePrices() throws Exception {
		// The buy sign shows 2 x 5.50 = 11.00 at first.
		run("sign 0 65 0 sm|buy|coal|2");
		configAendern("tax_per_share: 10", "tax_per_share: 50");
		run("/smreload");
		enthaelt(run("show 0 65 0"), "for 11.00");
		// Unlike a price change, a tax change needs /smsignupdate: at 50 % it becomes 2 x 7.50 =
		// 15.00.
		enthaelt(run("/smsignupdate", "show 0 65 0"), "Signs successfully updated", "for 15.00");
	}

	@Test
	public void breakingASignOrItsBlockRemovesIt() throws Exception {
		run("sign 0 65 0 sm|buy|coal|1", "sign 1 64 1 north sm|buy|coal|1");
		enthaelt(run("break 0 65 0", "show 0 65 0", "click 0 65 0"), "Sign successfully destroyed", "0 65 0: block 0");
		// Breaking the block a wall sign hangs on removes the sign as well.
		enthaelt(run("break 1 64 0", "show 1 64 1", "show 1 64 0"), "1 64 1: block 0", "1 64 0: block 0");
		enthaelt(run("money alice"), "alice has 1000.00");
		restart();
		enthaelt(run("join alice op", "sign 0 65 0 sm|sell|coal|1", "show 0 65 0"), "Sign built");
	}

	@Test
	public void miningAShareBlockCountsTowardItsPrice() throws Exception {
		// Coal ore is mined normally and the wood is broken with silk touch, so only coal's trend
		// should rise.
		run("place 9 64 9 17", "place 10 64 10 16", "break 10 64 10");
		server.getPlayer("alice").getItemInHand().addUnsafeEnchantment(Enchantment.SILK_TOUCH, 1);
		run("break 9 64 9");
		task("Schedule_Verlauf");
		String raten = run("/smrates");
		assertTrue(raten, trend(raten, "Coal") > 1.04);
		assertTrue(raten, trend(raten, "Wood") < 1.01);
		// Blocks broken in creative mode do not count, so diamond's trend stays near 1.
		server.getPlayer("alice").setGameMode(GameMode.CREATIVE);
		run("place 11 64 11 56", "break 11 64 11");
		task("Schedule_Verlauf");
		assertTrue(trend(run("/smrates"), "Diamond") < 1.01);
	}

	/**
	 * Reads a share's trend from the /smrates output and fails the test if that share's line is
	 * missing.
	 */
	private static double trend(String raten, String aktie) {
		Matcher m = Pattern.compile(aktie + ": Buy: [0-9.]+ Trend: ([0-9.]+)").matcher(raten);
		assertTrue(raten, m.find());
		return Double.parseDouble(m.group(1));
	}

	@Test
	public void signsSurviveFireExplosionsPistonsAndEndermen() throws Exception {
		// Dirt (id 3) at 1 65 0 and 0 64 1 is not protected and serves as a control.
		run("sign 0 65 0 sm|buy|coal|1", "place 1 65 0 3", "place 0 64 1 3");
		String aus = run("burn 0 65 0", "burn 0 64 0", "piston 0 64 -1 south", "piston 0 65 -1 south", "enderman 0 64 0", "enderman 0 65 0", "explode 0 65 0");
		// Burning, pushing and taking by an enderman on both the sign and its stone give six
		// cancels. Splitting gives one more piece than there are matches, which holds here because
		// the explosion line comes last, so the text does not end with the word.
		assertEquals(6, aus.split("cancelled").length - 1);
		// The explosion itself goes ahead; the protected blocks are only left out of its list.
		enthaelt(aus, "3 blocks destroyed");
		enthaelt(run("show 0 65 0", "show 0 64 0", "show 1 65 0", "show 0 64 1"), "0 65 0: [sharemarket]", "0 64 0: block 1", "1 65 0: block 0", "0 64 1: block 0");
		// An unregistered block burns and can be taken by an enderman as usual.
		assertFalse(run("place 5 64 5 3", "burn 5 64 5", "enderman 5 64 5").contains("cancelled"));
	}
}
