// Stand-in part: the state of a sign block, four lines that update() writes to the block.
package org.bukkit.block;

class SignSnapshot extends BlockSnapshot implements Sign {
	private final String[] lines;

	SignSnapshot(Block block) {
		super(block);
		lines = block.getLines();
	}

	public String getLine(int index) {
		return lines[index];
	}

	public void setLine(int index, String line) {
		lines[index] = line;
	}

	@Override
	public boolean update() {
		if (!super.update()) return false;
		block.setLines(lines);
		return true;
	}
}
