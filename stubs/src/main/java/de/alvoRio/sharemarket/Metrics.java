// Stand-in for the plugin-statistics class, which reports to an outside server: it reports nothing.
package de.alvoRio.sharemarket;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {
	public Metrics(JavaPlugin plugin) throws IOException {
	}

	public boolean start() {
		return false;
	}
}
