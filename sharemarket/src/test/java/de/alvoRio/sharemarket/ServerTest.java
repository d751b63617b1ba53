package de.alvoRio.sharemarket;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.After;
import org.junit.Before;

/**
 * Runs the built plugin on the stand-in server in the working folder target/server, fed with the
 * console lines of the README.
 */
public abstract class ServerTest {
	protected Server server;
	protected JavaPlugin plugin;
	private ByteArrayOutputStream out;

	@Before
	public void frischerOrdner() throws IOException {
		loeschen(new File("plugins"));
		new File("world.txt").delete();
		new File("players.txt").delete();
	}

	@After
	public void stop() throws IOException {
		if (server != null) server.stop();
		server = null;
	}

	/** Writes config.yml before the start; the plugin adds its defaults for the missing keys. */
	protected void config(String... zeilen) throws IOException {
		new File("plugins/sharemarket").mkdirs();
		Files.write(new File("plugins/sharemarket/config.yml").toPath(), String.join("\n", zeilen).getBytes(StandardCharsets.UTF_8));
	}

	/** Changes config.yml of a running plugin, as an admin edits it before /smreload. */
	protected void configAendern(String alt, String neu) throws IOException {
		Files.write(new File("plugins/sharemarket/config.yml").toPath(), datei("config.yml").replace(alt, neu).getBytes(StandardCharsets.UTF_8));
	}

	protected void start() throws Exception {
		out = new ByteArrayOutputStream();
		server = new Server(new PrintStream(out, true, "UTF-8"));
		plugin = server.loadPlugin(new File("../classes"));
	}

	protected void restart() throws Exception {
		server.stop();
		start();
	}

	/** Carries out the lines and returns what they printed. */
	protected String run(String... zeilen) throws IOException {
		int von = out.size();
		for (String zeile : zeilen) {
			server.line(zeile);
		}
		return new String(out.toByteArray(), von, out.size() - von, "UTF-8");
	}

	/** Runs one of the plugin's TimerTasks once instead of waiting for the timer. */
	protected void task(String klasse) throws Exception {
		((Runnable) plugin.getClass().getClassLoader().loadClass("de.alvoRio.sharemarket.Schedule." + klasse).getDeclaredConstructor().newInstance()).run();
	}

	protected static String datei(String name) throws IOException {
		return new String(Files.readAllBytes(new File("plugins/sharemarket/" + name).toPath()), StandardCharsets.UTF_8);
	}

	protected static void enthaelt(String text, String... teile) {
		for (String teil : teile) {
			assertTrue("expected \"" + teil + "\" in:\n" + text, text.contains(teil));
		}
	}

	private static void loeschen(File f) {
		File[] kinder = f.listFiles();
		if (kinder != null) {
			for (File k : kinder) {
				loeschen(k);
			}
		}
		f.delete();
	}
}
