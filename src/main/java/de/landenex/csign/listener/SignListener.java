/*
 * Runs a two-click sign copy. When a player in CSignCMD.use right-clicks a sign, its four lines
 * are stored in that player's user file, and the player moves from use to load. The next sign the
 * player right-clicks gets the stored lines, and then the file is deleted. The use branch is
 * tested first, so one click never both copies and pastes.
 */
package de.landenex.csign.listener;

import de.landenex.csign.Main;
import de.landenex.csign.commands.CSignCMD;
import de.landenex.csign.manager.SignManager;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class SignListener implements Listener {

	/**
	 * Players who have copied a sign and are waiting to click the target; a name is removed on
	 * paste.
	 */
	public static ArrayList<String> load = new ArrayList<String>();

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {

		Player p = e.getPlayer();

		// For RIGHT_CLICK_BLOCK, getClickedBlock is not null, so the type checks below can call it
		// directly.
		if (e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
			// Schild
			if ((e.getClickedBlock().getType() == Material.SIGN) || (e.getClickedBlock().getType() == Material.SIGN_POST) || (e.getClickedBlock().getType() == Material.WALL_SIGN)) {

				if (CSignCMD.use.contains(p.getName())) {

					Sign s = (Sign) e.getClickedBlock().getState();

					p.sendMessage(ChatColor.translateAlternateColorCodes('&',
							Main.getPrefix() + "Du hast das Schild kopiert"));

					p.sendMessage(ChatColor.translateAlternateColorCodes('&',
							Main.getPrefix() + "Klicke nun ein Schild an, um den Text zu übertragen"));
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
					
					// The lines are stored under keys "1" to "4", as returned by getLine, colour
					// codes included.
					SignManager.set(p.getName(), s.getLine(0), s.getLine(1), s.getLine(2), s.getLine(3));
					
					// Moving the name from use to load sends the player's next sign click to the
					// paste branch.
					CSignCMD.use.remove(p.getName());
					
					if (!load.contains(p.getName())) {
						load.add(p.getName());
					}

				} else if (load.contains(p.getName())) {

					// Removed before writing, so a later click does not paste a second time.
					load.remove(p.getName());
					
					Sign s = (Sign) e.getClickedBlock().getState();
					
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getPrefix() + "Das Schild wurde übertragen"));
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
					
					// '&' codes in the stored text are translated; the keys match the ones written
					// by SignManager.set.
					s.setLine(0, ChatColor.translateAlternateColorCodes('&', SignManager.get(p.getName(), "1")));
					s.setLine(1, ChatColor.translateAlternateColorCodes('&', SignManager.get(p.getName(), "2")));
					s.setLine(2, ChatColor.translateAlternateColorCodes('&', SignManager.get(p.getName(), "3")));
					s.setLine(3, ChatColor.translateAlternateColorCodes('&', SignManager.get(p.getName(), "4")));
					// setLine only changes the state snapshot; update() writes it back to the
					// block in the world.
					s.update();
					
					
					// Deleting the file means the player has to run /csign copy again before the
					// next paste.
					SignManager.deleteUser(p.getName());
				}

			}

		}

	}

}
