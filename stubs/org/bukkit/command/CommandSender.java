// Stand-in for the Bukkit API, written for this plug-in; a real server brings its own.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String msg);
}
