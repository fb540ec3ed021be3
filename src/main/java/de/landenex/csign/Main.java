/*
 * Bukkit plugin entry point. On enable it writes the default config, stores a static instance,
 * creates the data folders, registers the csign command executor and the sign listener, and logs a
 * banner. The command and listener read config values through the static helpers here, which go
 * through getInstance, so those helpers only work once onEnable has set the instance.
 */
package de.landenex.csign;

import de.landenex.csign.commands.CSignCMD;
import de.landenex.csign.listener.SignListener;
import de.landenex.csign.manager.SignManager;

import java.io.File;
import java.io.IOException;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public static Main instance;

	@Override
	@EventHandler
	public void onEnable() {

		loadConfig();
		// Set before the executor and listener are registered, so the static config helpers they
		// call find an instance.
		instance = this;
		
		SignManager.create();
		
		getCommand("csign").setExecutor(new CSignCMD());
		
		Bukkit.getPluginManager().registerEvents(new SignListener(), this);
		

		sendConsoleMessage("§7§m---------------{ §b§lCSign §7§m}---------------");
        sendConsoleMessage("§7Plugin §aaktiviert §7Plugin entwickelt von §b§lNordwerk");
        sendConsoleMessage("§7§m---------------{ §b§lCSign §7§m}---------------");
	}
	
	
	public static void sendConsoleMessage(String msg) {
        // The configured prefix is joined before translation, so its '&' codes become colours,
        // while the '§' codes already in msg pass through unchanged.
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', getPrefix() + msg));
    }

	@Override
	@EventHandler
	public void onDisable() {

		sendConsoleMessage("§7§m---------------{ §b§lCSign §7§m}---------------");
        sendConsoleMessage("§7Plugin §cdeaktiviert §7Plugin entwickelt von §b§lNordwerk");
        sendConsoleMessage("§7§m---------------{ §b§lCSign §7§m}---------------");
		
	}

	public static Main getInstance() {
		return instance;
	}

	public static void save(File f, YamlConfiguration cfg) {
		try {
			// An IOException is only printed, so callers cannot tell whether the save succeeded.
			cfg.save(f);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void loadConfig() {
		// copyDefaults(true) fills keys missing from config.yml with the bundled defaults, and
		// saveConfig writes the merged result to disk.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}

	public static String getPrefix() {
		return getInstance().getConfig().getString("Config.prefix");
	}
	
	public static String getNoPermissionMessage() {
		String msg = getInstance().getConfig().getString("Config.nopermissions");
		// Only the %prefix% placeholder is colour-translated here; the caller translates the rest
		// of the message.
		msg = msg.replace("%prefix%", ChatColor.translateAlternateColorCodes('&', getPrefix()));
		return msg;
	}

	
}
