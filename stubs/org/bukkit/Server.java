// Stand-in for the Minecraft server, written for this plug-in: it loads the plug-in that plugin.yml
// names and drives it with lines from standard input, as README.md shows.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	public static void main(String[] args) throws Exception {
		run(new BufferedReader(new InputStreamReader(System.in)));
	}

	@SuppressWarnings("unchecked")
	public static void run(BufferedReader in) throws Exception {
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		Map<String, Command> commands = new HashMap<String, Command>();
		for (Map.Entry<String, Map<String, String>> c : ((Map<String, Map<String, String>>) yml.get("commands")).entrySet()) {
			commands.put(c.getKey(), new Command(c.getKey(), c.getValue().get("usage")));
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.init((String) yml.get("name"), commands);
		Bukkit.pluginManager = new PluginManager();
		plugin.onEnable();

		Map<String, Player> players = new HashMap<String, Player>();
		Map<String, Block> blocks = new HashMap<String, Block>();
		for (String line; (line = in.readLine()) != null && !(line = line.trim()).equals("stop");) {
			String[] w = line.split(" +");
			// The lookup here is exact, so "/CSign" counts as unknown, whereas Bukkit matches
			// command names regardless of case.
			Command cmd = w.length > 1 && w[1].startsWith("/") ? plugin.getCommand(w[1].substring(1)) : null;
			if (w[0].equals("op") && w.length == 2) {
				players.computeIfAbsent(w[1], Player::new).setOp(true);
			} else if (w[0].equals("place") && w.length > 2) {
				String[] lines = w.length > 3 ? line.split(" +", 4)[3].split("\\|", -1) : new String[0];
				blocks.put(w[1], new Block(Material.valueOf(w[2]), lines));
			} else if (w[0].equals("show") && w.length == 2 && blocks.containsKey(w[1])) {
				Sign s = blocks.get(w[1]).getState();
				System.out.println(s.getLine(0) + "|" + s.getLine(1) + "|" + s.getLine(2) + "|" + s.getLine(3));
			} else if (cmd != null) {
				cmd.execute(w[0].equals("console") ? Bukkit.getConsoleSender()
						: players.computeIfAbsent(w[0], Player::new), cmd.getName(), Arrays.copyOfRange(w, 2, w.length));
			} else if (w.length == 3 && w[1].equals("click") && blocks.containsKey(w[2])) {
				Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(players.computeIfAbsent(w[0], Player::new),
						Action.RIGHT_CLICK_BLOCK, blocks.get(w[2])));
			} else if (!line.isEmpty()) {
				System.out.println("Unknown command: " + line);
			}
		}
		plugin.onDisable();
	}
}
