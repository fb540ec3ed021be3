/*
 * Each test feeds command lines to Server.run, captures what it prints, and checks that text and
 * the files under plugins/CSign. The @Before step deletes the plugins folder, so every test starts
 * without a config or user files. Players print as "[name] message", so the assertions match that
 * form and the '§' codes the plug-in makes from '&'.
 */
package de.landenex.csign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Before;
import org.junit.Test;

/** Runs the plug-in through the stand-in server, in target/ (surefire's working folder). */
public class CSignTest {

	/**
	 * The config's default prefix as it appears in output, with '&' already turned into '§'.
	 */
	private static final String PREFIX = "§7[§bCSign§7] ";
	private static final String USAGE = "/csign <copy|reload>";
	private static final Path CONFIG = Paths.get("plugins/CSign/config.yml");

	@Before
	public void clean() throws IOException {
		if (Files.exists(Paths.get("plugins"))) {
			// Reverse order puts each path after its contents, so files are deleted before their
			// folders; a folder that still holds files would not delete.
			Files.walk(Paths.get("plugins")).sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
		}
	}

	private static String run(BufferedReader in) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Encoding and decoding with UTF-8 keeps '§' and 'ü' intact for the comparisons.
		System.setOut(new PrintStream(bytes, true, "UTF-8"));
		try {
			Server.run(in);
		} finally {
			// Restored in finally, so a run that throws does not send later tests' output into
			// this buffer.
			System.setOut(out);
		}
		return bytes.toString("UTF-8");
	}

	private static String run(String... lines) throws Exception {
		return run(new BufferedReader(new StringReader(String.join("\n", lines))));
	}

	@Test
	public void enablingWritesConfigAndUsers() throws Exception {
		// With no input lines the server only enables and then disables the plug-in, which is
		// enough to write the files.
		run();
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(CONFIG.toFile());
		assertEquals("&7[&bCSign&7] ", cfg.getString("Config.prefix"));
		assertEquals("%prefix%&cDazu hast du keine Rechte", cfg.getString("Config.nopermissions"));
		assertEquals("csign.use", cfg.getString("Config.permission_to_use"));
		assertTrue(new File("plugins/CSign/Users").isDirectory());
	}

	@Test
	public void copyPastesOnce() throws Exception {
		String out = run("place A SIGN_POST &aHallo|&bWelt", "place B WALL_SIGN alt", "place C SIGN", "op Steve",
				"Steve /csign copy", "Steve click A", "Steve click B", "show B", "Steve click C", "show C");
		assertTrue(out.contains("[Steve] " + PREFIX + "Das Schild wurde übertragen"));
		// B shows A's four lines with '&' translated and the two empty lines kept; C, clicked
		// after the paste, still shows four empty lines, so one copy pastes once.
		assertTrue(out.contains("\n§aHallo|§bWelt||\n|||\n"));
		assertFalse(new File("plugins/CSign/Users/Steve.yml").exists());
		assertFalse(out.contains(USAGE));
	}

	@Test
	public void reloadReadsChangedPrefix() throws Exception {
		String out = run(new BufferedReader(new StringReader("op Alex\nAlex /csign reload")) {
			@Override
			public String readLine() throws IOException {
				String line = super.readLine();
				if ("Alex /csign reload".equals(line)) {
					// Rewrites the file after onEnable saved it but before the reload line is
					// handed over, so "&eNeu" can only come from a fresh read of the disk.
					Files.write(CONFIG, new String(Files.readAllBytes(CONFIG), "UTF-8").replace("&bCSign", "&eNeu").getBytes("UTF-8"));
				}
				return line;
			}
		});
		assertTrue(out.contains("[Alex] §7[§eNeu§7] Die Config wurde neu geladen"));
		assertFalse(out.contains(USAGE));
	}

	@Test
	public void helpNoPermissionAndConsole() throws Exception {
		String out = run("op Steve", "Steve /csign", "Steve /csign foo", "Bob /csign copy", "console /csign copy");
		// Three pieces mean the help line appears exactly twice, once for "/csign" and once for
		// "/csign foo".
		assertEquals(3, out.split("/CSign copy - Kopiere ein Schild").length);
		assertTrue(out.contains("[Bob] " + PREFIX + "§cDazu hast du keine Rechte\n"));
		// Console text has no "[name] " in front, and the usage line follows because the command
		// returned false there.
		assertTrue(out.contains("\n" + PREFIX + "Du bist kein Spieler\n" + USAGE + "\n"));
	}
}
