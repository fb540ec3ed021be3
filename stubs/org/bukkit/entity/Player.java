// Stand-in for the Bukkit API, written for this plug-in; a real server brings its own.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private final String name;
	private boolean op;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/** No node is declared, so only an operator has it. */
	public boolean hasPermission(String node) {
		return op;
	}

	public Location getLocation() {
		return new Location();
	}

	@Override
	public void sendMessage(String msg) {
		System.out.println("[" + name + "] " + msg);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println("[" + name + "] plays " + sound);
	}
}
