// Stand-in for Bukkit's MaterialData: the type of a block state.
package org.bukkit.material;

import org.bukkit.Material;

public class MaterialData {
	private final int typeId;

	public MaterialData(int typeId) {
		this.typeId = typeId;
	}

	public Material getItemType() {
		return Material.getMaterial(typeId);
	}
}
