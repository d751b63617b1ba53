// Stand-in for a Bukkit world: a map of blocks with numeric type ids; unset positions are air. The
// server keeps it in a text file between starts, a line per block that is not air.
package org.bukkit;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;

public class World {
	private final String name;
	private final Map<String, Block> blocks = new ConcurrentHashMap<String, Block>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + "_" + y + "_" + z, k -> new Block(this, x, y, z));
	}

	/** Lines "x y z typeId face|line1|line2|line3|line4"; face is "-" for all but wall signs. */
	public void save(File file) throws IOException {
		List<String> lines = new ArrayList<String>();
		for (Block b : blocks.values()) {
			if (b.getTypeId() == 0) continue;
			String face = b.getAttachedFace() == null ? "-" : b.getAttachedFace().name();
			lines.add(b.getX() + " " + b.getY() + " " + b.getZ() + " " + b.getTypeId() + " " + face + "|" + String.join("|", b.getLines()));
		}
		Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
	}

	public void load(File file) throws IOException {
		if (!file.exists()) return;
		for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
			String[] parts = line.split("\\|", -1);
			String[] w = parts[0].split(" ");
			Block b = getBlockAt(Integer.parseInt(w[0]), Integer.parseInt(w[1]), Integer.parseInt(w[2]));
			b.setTypeId(Integer.parseInt(w[3]));
			if (b.isSign()) {
				b.setSign(w[4].equals("-") ? null : BlockFace.valueOf(w[4]));
				b.setLines(new String[] {parts[1], parts[2], parts[3], parts[4]});
			}
		}
	}
}
