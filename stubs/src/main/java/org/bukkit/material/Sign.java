// Stand-in for Bukkit's sign material data: standing or wall sign, and the face it hangs on.
package org.bukkit.material;

import org.bukkit.Material;
import org.bukkit.block.BlockFace;

public class Sign extends MaterialData {
	private final BlockFace attachedFace;

	public Sign(int typeId, BlockFace attachedFace) {
		super(typeId);
		this.attachedFace = attachedFace;
	}

	public boolean isWallSign() {
		return getItemType() == Material.WALL_SIGN;
	}

	public BlockFace getAttachedFace() {
		return isWallSign() ? attachedFace : BlockFace.DOWN;
	}
}
