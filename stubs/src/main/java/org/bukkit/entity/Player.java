// Stand-in for a Bukkit player: name, op, permissions, online state, world, the block looked at,
// the item in hand and the game mode. Messages print as "[NAME] text" on the server's output.
package org.bukkit.entity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender, OfflinePlayer {
	private final Server server;
	private final String name;
	private final Map<String, Boolean> permissions = new HashMap<String, Boolean>();
	private boolean op;
	private boolean online;
	private boolean playedBefore;
	private World world;
	private Block target;
	private final ItemStack itemInHand = new ItemStack();
	private GameMode gameMode = GameMode.SURVIVAL;

	public Player(Server server, String name) {
		this.server = server;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		server.print("[" + name + "] " + ChatColor.stripColor(message));
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/** As in Bukkit, a permission nobody has set is granted to operators only. */
	public boolean hasPermission(String permission) {
		Boolean set = permissions.get(permission.toLowerCase());
		return set != null ? set : op;
	}

	public void addPermission(String permission, boolean value) {
		permissions.put(permission.toLowerCase(), value);
	}

	public boolean isOnline() {
		return online;
	}

	public void setOnline(boolean online) {
		this.online = online;
		if (online) playedBefore = true;
	}

	public boolean hasPlayedBefore() {
		return playedBefore;
	}

	public World getWorld() {
		return world;
	}

	public void setWorld(World world) {
		this.world = world;
	}

	public void setTargetBlock(Block target) {
		this.target = target;
	}

	/** The block the player looks at; without one, the air block at the world's origin. */
	public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance) {
		// Both arguments are ignored; Bukkit traces the sight line up to maxDistance.
		return target != null ? target : world.getBlockAt(0, 0, 0);
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public boolean performCommand(String commandLine) {
		return server.dispatchCommand(this, commandLine);
	}
}
