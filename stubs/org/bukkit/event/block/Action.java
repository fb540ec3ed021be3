// Stand-in for the Bukkit API, written for this plug-in; a real server brings its own.
package org.bukkit.event.block;

public enum Action {
	RIGHT_CLICK_BLOCK
}
