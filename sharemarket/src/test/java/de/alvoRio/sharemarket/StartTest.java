package de.alvoRio.sharemarket;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class StartTest extends ServerTest {

	@Test
	public void startWritesDefaultsLoadsSharesAndHooksTheEconomy() throws Exception {
		start();
		enthaelt(datei("config.yml"), "language: English", "- '16_5'", "tax_per_share: 10", "dividend_intervall: 15", "update_url: ''");
		assertTrue(new File("plugins/sharemarket/sharemarket.ser").exists());
		assertTrue(new File("plugins/sharemarket/sharemarketsign.ser").exists());
		enthaelt(datei("logfile.txt"), "sharemarket logfile");
		enthaelt(run("join alice op", "/smrates"), "Coal: Buy: 5.00", "Wood: Buy: 1.00", "Lapis: Buy: 40.00", "Diamond: Buy: 70.00", "Wheat: Buy: 0.50", "Emerald: Buy: 90.00");
		enthaelt(run("/smbuy 5 coal", "money alice"), "You buy 5 Coal share(s) for 27.50 $.", "alice has 72.50");
	}

	@Test
	public void stopSavesAndARestartKeepsHoldingsAndSigns() throws Exception {
		start();
		run("join alice op", "/smbuy 5 coal", "sign 0 65 0 sm|buy|coal|1");
		server.stop();
		enthaelt(datei("logfile.txt"), "alice bought 5 coal shares for 27.50.", "[Sharemarket] Disabled");
		start();
		enthaelt(run("join alice op", "/smmyshares", "click 0 65 0"), "Coal : 5", "You buy 1 Coal share(s) for 5.50 $.");
	}

	@Test
	public void aConfigValueOfTheWrongTypeStopsTheStart() throws Exception {
		start();
		run("join alice op", "/smbuy 5 coal");
		server.stop();
		configAendern("tax_per_share: 10", "tax_per_share: ten");
		start();
		String log = datei("logfile.txt");
		enthaelt(log, "[InvalidConfig]", "[Sharemarket] Disabled");
		assertFalse(log.substring(log.indexOf("[InvalidConfig]")).contains("[Sharemarket] Enabled"));
		enthaelt(run("join alice op", "/smmyshares"), "plugin is disabled");
		server.stop();
		configAendern("tax_per_share: ten", "tax_per_share: 10");
		start();
		enthaelt(run("join alice op", "/smmyshares"), "Coal : 5");
	}
}
