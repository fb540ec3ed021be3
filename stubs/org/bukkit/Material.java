// Stand-in for the Bukkit API, written for this plug-in; a real server brings its own.
package org.bukkit;

public enum Material {
	SIGN, SIGN_POST, WALL_SIGN, STONE
}
