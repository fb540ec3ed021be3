/*
 * Handles /csign for players with the configured permission. "reload" rereads config.yml, and
 * "copy" creates the player's user file and puts the player's name in the shared use list. Any
 * other argument shows a help block. SignListener reads and clears that list, treating a listed
 * player's next sign right-click as the source to copy.
 */
package de.landenex.csign.commands;

import de.landenex.csign.Main;
import de.landenex.csign.manager.SignManager;

import java.util.ArrayList;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CSignCMD implements CommandExecutor {

	/**
	 * Names of players waiting to click a source sign. Names are added here and removed by
	 * SignListener after the first sign click.
	 */
	public static ArrayList<String> use = new ArrayList<String>();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// The console gets a message and false, which makes Bukkit print the command's usage text.
		if (!(sender instanceof Player)) {
			Bukkit.getConsoleSender().sendMessage(
					ChatColor.translateAlternateColorCodes('&', Main.getPrefix() + "Du bist kein Spieler"));
			return false;
		}
		Player p = (Player) sender;

		// The permission node is read from Config.permission_to_use on every call, so a reload
		// changes it without a restart.
		if (p.hasPermission(Main.getInstance().getConfig().getString("Config.permission_to_use"))) {

			if (cmd.getName().equalsIgnoreCase("csign")) {
				if (args.length == 1) {
					if (args[0].equalsIgnoreCase("reload")) {
						
						// The prefix is read from config on every call, so this reply already uses
						// the reloaded prefix.
						Main.getInstance().reloadConfig();
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getPrefix() + "Die Config wurde neu geladen"));
					
					} else if(args[0].equalsIgnoreCase("copy")) {
						
						// Creates an empty file that SignManager.set fills when the source sign is
						// clicked.
						SignManager.createUserFile(p.getName());
						p.sendMessage(ChatColor.translateAlternateColorCodes('&',
								Main.getPrefix() + "Klicke nun auf das Schild, das du kopieren möchtest"));
						p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
						
						// The check keeps each name in the list at most once. ArrayList.remove
						// drops only the first match, so a duplicate name would keep the player in
						// copy mode after one click.
						if (!use.contains(p.getName())) {
							use.add(p.getName());
						}
						
						
					} else {
						// Any single argument other than reload or copy gets the same help as a
						// wrong argument count.
						p.sendMessage(ChatColor.translateAlternateColorCodes('&',
								Main.getPrefix() + "§7§m--------------{§r §b§lCSign §7§m}---------------"));
						p.sendMessage(ChatColor.translateAlternateColorCodes('&',
								Main.getPrefix() + "/CSign reload - Reloade die Config"));
						p.sendMessage(ChatColor.translateAlternateColorCodes('&',
								Main.getPrefix() + "/CSign copy - Kopiere ein Schild"));
						p.sendMessage(ChatColor.translateAlternateColorCodes('&',
								Main.getPrefix() + "§7§m--------------{§r §b§lCSign §7§m}---------------"));
					}
				} else {
					// Reached with zero arguments or with two or more.
					p.sendMessage(ChatColor.translateAlternateColorCodes('&',
							Main.getPrefix() + "§7§m--------------{§r §b§lCSign §7§m}---------------"));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&',
							Main.getPrefix() + "/CSign reload - Reloade die Config"));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&',
							Main.getPrefix() + "/CSign copy - Kopiere ein Schild"));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&',
							Main.getPrefix() + "§7§m--------------{§r §b§lCSign §7§m}---------------"));
				}
			}

			// Ohne Berechtigung
		} else {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getNoPermissionMessage()));

		}

		// Handled for a player, so Bukkit sends no usage text.
		return true;
	}

}
