// Stand-in for the start of a Bukkit server: loads every jar in plugins/ of the working folder,
// then reads console lines from standard input until "stop" or the end of the input.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.bukkit.Server;

public class Main {
	public static void main(String[] args) throws Exception {
		Server server = new Server(System.out);
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			server.loadPlugin(jar);
		}
		boolean echo = System.console() == null;
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		String line;
		boolean running = true;
		while (running && (line = in.readLine()) != null) {
			if (echo) System.out.println("> " + line);
			running = server.line(line);
		}
		if (running) server.stop();
		System.exit(0);
	}
}
