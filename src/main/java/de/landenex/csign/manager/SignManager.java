/*
 * Stores each player's copied sign text in a YAML file under plugins/CSign/Users, named after the
 * player, with keys "1" to "4" for the four lines. Every method rebuilds the path from the name
 * and reads or writes the file directly, with no cache. create must run before user files are made
 * so that the Users folder exists.
 */
package de.landenex.csign.manager;

import de.landenex.csign.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class SignManager {
	
	
	public static void create() {
		
		File or = new File("plugins//CSign");
		// mkdir creates only one level, so the CSign folder has to exist before Users is made
		// below.
		if (!or.exists())
			or.mkdir();
		
		
		File f = new File("plugins//CSign//Users");
		
		if (!f.exists())
			f.mkdir();
		
	}
	
	public static void createUserFile(String user) {
		
		File f = new File("plugins//CSign//Users//" + user + ".yml");
		
		if (!f.exists()) {
			
			try {
				// If the Users folder is missing, this throws an IOException, which is only
				// printed.
				f.createNewFile();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			
		}
		
	}
	
	public static boolean userExists(String user) {
		
		File f = new File("plugins//CSign//Users//" + user + ".yml");
		
		if (f.exists()) {
			return true;
		}
		
		return false;
		
	}
	
	
	public static void deleteUser(String user) {
		
		File f = new File("plugins//CSign//Users//" + user + ".yml");
		
		f.delete();
		
	}
	
	public static void set(String user, String line1, String line2, String line3, String line4) {
		
		File f = new File("plugins//CSign//Users//" + user + ".yml");
		// A missing file loads as an empty configuration, so set still works without
		// createUserFile; save then writes the file.
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(f);
		
		cfg.set("1", line1);
		cfg.set("2", line2);
		cfg.set("3", line3);
		cfg.set("4", line4);
		
		Main.save(f, cfg);
		
	}
	
	public static String get(String user, String line) {
		
		File f = new File("plugins//CSign//Users//" + user + ".yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(f);
		
		// Returns null when the file or the key is missing.
		return cfg.getString(line);
	}
	
	
	public static String getPath() {
		return "plugins//CSign//Users";
	}

}
