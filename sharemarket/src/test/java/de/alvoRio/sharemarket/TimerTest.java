package de.alvoRio.sharemarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

public class TimerTest extends ServerTest {

	@Test
	public void joinGivesTheIntroductionHintToNewPlayersOnly() throws Exception {
		start();
		enthaelt(run("join alice"), "[alice] [sm] /smintroduction learn more about the sharemarket plugin");
		restart();
		assertFalse(run("join alice").contains("/smintroduction"));
		stop();
		config("introduction_command: false");
		start();
		assertFalse(run("join bob").contains("/smintroduction"));
	}

	@Test
	public void joinTellsAdminsOfANewerVersion() throws Exception {
		File neueste = new File("newest.txt");
		Files.write(neueste.toPath(), "1.2\n".getBytes(StandardCharsets.UTF_8));
		config("update_url: '" + neueste.toURI() + "'");
		start();
		enthaelt(run("join alice op"), "[alice] [sm] Version outdated.");
		assertFalse(run("join bob").contains("outdated"));
		Files.write(neueste.toPath(), "1.1\n".getBytes(StandardCharsets.UTF_8));
		assertFalse(run("join carol op").contains("outdated"));
		stop();
		Files.write(neueste.toPath(), "1.2\n".getBytes(StandardCharsets.UTF_8));
		config("update_url: '" + neueste.toURI() + "'", "update_message: false");
		start();
		assertFalse(run("join alice op").contains("outdated"));
	}

	@Test
	public void theMinuteUpdateMovesPricesAndRedrawsSigns() throws Exception {
		start();
		run("join alice op", "money alice 1000", "/smbuy 10 coal", "place 10 64 10 16", "break 10 64 10",
				"sign 0 65 0 sm|buy|coal|1", "sign 1 65 0 sm|view|coal|", "sign 2 65 0 sm|trend|coal|", "sign 3 65 0 sm|trend|wood|");
		task("Schedule_Verlauf");
		String preis = run("/smrates coal");
		assertFalse(preis, preis.contains("Sell: 5.00 $"));
		enthaelt(run("show 1 65 0"), "Trend: 1.0", "↗");
		assertFalse(run("show 0 65 0").contains("for 5.50"));
		enthaelt(run("show 2 65 0"), "[sm] Coal | 0-------------- | --------------- | ---------------");
		enthaelt(run("show 3 65 0"), "[sm] Wood | --------------- | 0-------------- | ---------------");
	}

	@Test
	public void buyingAfterAMinuteOfSellingRaisesThePrice() throws Exception {
		start();
		run("join alice op", "money alice 1000", "/smbuy 10 coal");
		task("Schedule_Verlauf");
		run("/smsell 5 coal");
		task("Schedule_Verlauf");
		enthaelt(run("/smrates coal"), "Trend: 0.9");
		run("/smbuy 5 coal");
		task("Schedule_Verlauf");
		enthaelt(run("/smrates coal"), "Trend: 1.03");
	}

	@Test
	public void withNobodyOnlineTheMinuteUpdateWaits() throws Exception {
		start();
		run("join alice op", "/smbuy 10 coal", "quit alice");
		task("Schedule_Verlauf");
		enthaelt(run("join alice op", "/smrates coal"), "Sell: 5.00 $\n      Trend: 1.000");
	}

	@Test
	public void dividendAndSaveTasks() throws Exception {
		start();
		run("join alice op", "/smbuy 10 coal");
		new File("plugins/sharemarket/sharemarket.ser").delete();
		task("Schedule_Dividende");
		task("Schedule_Speichern");
		enthaelt(run("money alice"), "alice has 48.25");
		assertTrue(new File("plugins/sharemarket/sharemarket.ser").exists());
		enthaelt(datei("logfile.txt"), "alice bought 10 coal shares");
	}

	@Test(timeout = 120000)
	public void theTimersRunAtTheConfiguredIntervals() throws Exception {
		config("dividend_intervall: 1", "data_save_intervall: 1");
		start();
		run("join alice op", "/smbuy 10 coal", "place 10 64 10 16", "break 10 64 10", "sign 2 65 0 sm|trend|coal|");
		new File("plugins/sharemarket/sharemarket.ser").delete();
		String aus = run("wait 65");
		enthaelt(aus, "[alice] [sm] You received a dividend of 3.25 $ for your Coal share(s).");
		assertTrue(new File("plugins/sharemarket/sharemarket.ser").exists());
		assertFalse(run("/smrates coal").contains("Trend: 1.000"));
		assertEquals(1, run("show 2 65 0").split("0-").length - 1);
	}
}
