// Stand-in for a Bukkit block: one position of a world with its type id; a sign block also keeps
// its four lines and, for a wall sign, the face toward the block it hangs on.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	private final World world;
	private final int x;
	private final int y;
	private final int z;
	private int typeId;
	private BlockFace attachedFace;
	private String[] lines = {"", "", "", ""};

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}

	public int getTypeId() {
		return typeId;
	}

	public Material getType() {
		return Material.getMaterial(typeId);
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
		attachedFace = null;
		lines = new String[] {"", "", "", ""};
	}

	/** Makes this block a standing sign, or with a face a wall sign hanging on the block toward it. */
	public void setSign(BlockFace attachedFace) {
		setTypeId(attachedFace == null ? Material.SIGN_POST.getId() : Material.WALL_SIGN.getId());
		this.attachedFace = attachedFace;
	}

	public BlockFace getAttachedFace() {
		return attachedFace;
	}

	public String[] getLines() {
		return lines.clone();
	}

	public void setLines(String[] lines) {
		this.lines = lines.clone();
	}

	public boolean isSign() {
		return typeId == Material.SIGN_POST.getId() || typeId == Material.WALL_SIGN.getId();
	}

	public Block getRelative(BlockFace face) {
		return world.getBlockAt(x + face.getModX(), y + face.getModY(), z + face.getModZ());
	}

	public BlockState getState() {
		return isSign() ? new SignSnapshot(this) : new BlockSnapshot(this);
	}

	/**
	 * Only turns the block to air and drops nothing, unlike Bukkit, which drops the block's items.
	 */
	public boolean breakNaturally() {
		boolean wasBlock = typeId != 0;
		setTypeId(0);
		return wasBlock;
	}
}
