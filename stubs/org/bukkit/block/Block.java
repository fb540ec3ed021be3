// Stand-in for the Bukkit API, written for this plug-in; a real server brings its own.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {

	private final Material type;
	final String[] lines = { "", "", "", "" };

	public Block(Material type, String... lines) {
		this.type = type;
		System.arraycopy(lines, 0, this.lines, 0, Math.min(lines.length, 4));
	}

	public Material getType() {
		return type;
	}

	/** A copy of the block's lines; Sign.update writes them back. */
	public Sign getState() {
		return new Sign(this);
	}
}
