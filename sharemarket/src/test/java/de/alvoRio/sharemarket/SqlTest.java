package de.alvoRio.sharemarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The plugin with its tables in the MariaDB or MySQL at localhost:3306, database test. */
public class SqlTest extends ServerTest {
	private static final String[] SQL = {"SQL:", "  host: localhost", "  port: '3306'", "  user: root", "  password: ''", "  database: test"};
	private Connection db;

	@Before
	public void leereTabellen() throws Exception {
		db = DriverManager.getConnection("jdbc:mysql://localhost:3306/test?useSSL=false", "root", "");
		db.createStatement().executeUpdate("DROP TABLE IF EXISTS sm_player, sm_all, sm_share, sm_sign, sm_signblock");
		config(SQL);
		start();
		run("join alice op", "money alice 1000");
	}

	@After
	public void schliessen() throws SQLException {
		db.close();
	}

	/** The rows of a query, columns joined by "," and rows by ";". */
	private String zeilen(String sql) throws SQLException {
		StringBuilder sb = new StringBuilder();
		try (Statement st = db.createStatement(); ResultSet rs = st.executeQuery(sql)) {
			while (rs.next()) {
				for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
					sb.append(i > 1 ? "," : "").append(rs.getString(i));
				}
				sb.append(";");
			}
		}
		return sb.toString();
	}

	@Test
	public void startCreatesTheTablesWithTheConfiguredShares() throws Exception {
		assertEquals("16,5;17,1;21,40;56,70;59,0.5;129,90;", zeilen("SELECT share, price FROM sm_share ORDER BY share"));
		assertEquals("alice;", zeilen("SELECT player FROM sm_player"));
		run("/smsave");
		enthaelt(datei("logfile.txt"), "[SQL] SQL connected");
	}

	@Test
	public void tradingWritesHoldingsAndCounts() throws Exception {
		enthaelt(run("/smbuy 3 coal", "/smbuy 1 emerald", "/smsell 1 coal", "money alice"), "You buy 1 Emerald share(s) for 99.00 $.", "You sell 1 Coal share(s) for 5.00 $.", "alice has 889.50");
		run("join bob", "as alice");
		enthaelt(run("/smgive bob 4 wood", "/smtake bob 1 wood", "/smsell 5 coal"), "You gave bob 4 Wood share(s).", "You took 1 Wood share(s) from bob.", "You don't have enough shares");
		assertEquals("alice,16,2;alice,129,1;bob,17,3;", zeilen("SELECT player, share_id, amount FROM sm_all JOIN sm_player ON player_id = sm_player.id ORDER BY player, share_id"));
		assertEquals("16,2;17,3;129,1;", zeilen("SELECT share, amount FROM sm_share WHERE amount > 0 ORDER BY share"));
		enthaelt(run("/smmyshares", "/smwhois bob"), "Coal : 2 (100.00% | 10.00 $)", "Emerald : 1 (100.00% | 90.00 $)", "Wood : 3 (100.00% | 3.00 $)");
		run("/smsell 2 coal", "/smbuy 4 coal");
		assertEquals("4;", zeilen("SELECT amount FROM sm_all WHERE share_id = 16"));
	}

	@Test
	public void adminCommandsWriteTheShareTable() throws Exception {
		run("/smbuy 2 wood", "/smbuy 4 coal");
		enthaelt(run("/smshareprice coal 8", "/smrates coal"), "Coal: Buy: 8.00");
		enthaelt(run("/smdividend"), "You received a dividend of 2.08 $ for your Coal share(s).");
		run("/smaddshare stone 3", "/smbuy 1 stone", "/smremoveshare wood");
		assertEquals("1,3,1;16,8,4;", zeilen("SELECT share, price, amount FROM sm_share WHERE share IN (1, 16, 17) ORDER BY share"));
		assertEquals("0.24", zeilen("SELECT dividend FROM sm_share WHERE share = 16").substring(0, 4));
		assertEquals("1;16;", zeilen("SELECT share_id FROM sm_all ORDER BY share_id"));
		enthaelt(run("/smshares"), "1: Stone");
	}

	@Test
	public void signsAndMiningUseTheTables() throws Exception {
		run("place 0 64 0 1", "sign 0 65 0 sm|buy|coal|2", "sign 1 65 0 sm|view|all|");
		assertEquals("16,1,2,0,65,0;0,3,0,1,65,0;", zeilen("SELECT id, kind, amount, x, y, z FROM sm_sign ORDER BY x"));
		assertEquals("0,64,0,DOWN;1,64,0,DOWN;", zeilen("SELECT x, y, z, face FROM sm_signblock ORDER BY x"));
		enthaelt(run("click 0 65 0", "click 1 65 0", "burn 0 64 0"), "You buy 2 Coal share(s) for 11.00 $.", "Emerald: Buy: 90.00", "burn cancelled");
		enthaelt(run("/smsigndestroy 0 65 0", "show 0 65 0"), "0 65 0: block 0");
		assertEquals("1,65;", zeilen("SELECT x, y FROM sm_sign"));
		run("place 10 64 10 16", "break 10 64 10");
		assertEquals("1;", zeilen("SELECT block_complete FROM sm_share WHERE share = 16"));
		task("Schedule_Verlauf");
		assertFalse(zeilen("SELECT trend FROM sm_share WHERE share = 16").startsWith("1;"));
	}

	@Test
	public void aRestartKeepsEverything() throws Exception {
		run("/smbuy 3 diamond", "/smaddshare 14 20", "sign 0 65 0 sm|sell|diamond|1");
		restart();
		enthaelt(run("join alice op", "/smmyshares", "click 0 65 0", "/smshares"), "Diamond : 3", "You sell 1 Diamond share(s) for 70.00 $.", "14: Gold ore");
		assertEquals("2;", zeilen("SELECT amount FROM sm_all WHERE share_id = 56"));
	}

	@Test
	public void withoutAnAnsweringServerTheFilesAreUsed() throws Exception {
		stop();
		frischerOrdner();
		config(SQL[0], SQL[1], "  port: '1'", SQL[3], SQL[4], SQL[5]);
		start();
		run("join alice op", "/smbuy 1 coal", "/smsave");
		enthaelt(datei("logfile.txt"), "SQL not found using flat-file");
		assertTrue(new File("plugins/sharemarket/sharemarket.ser").exists());
		assertEquals("", zeilen("SELECT * FROM sm_all"));
	}
}
