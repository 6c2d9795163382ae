/*
 * Runs the plugin on the stub server through scripted console lines, then checks what a player is
 * told and what config.yml holds. Each told call starts a fresh server on the same temporary
 * folder, so counts saved in one call carry into the next within a test.
 */
package me.Ruben1280.BrokenBlocks_RP;

import static org.junit.Assert.*;

import net.md_5.bungee.api.ChatColor;
import org.bukkit.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	// What the player is told by a server fed the lines.
	String told(String player, String... lines) throws Exception {
		// The constructor also sets Bukkit.server, so getPlayerExact below finds this run's
		// players.
		Server server = new Server(getClass().getClassLoader(), plugins.getRoot());
		for (String line : lines) server.run(line);
		return ChatColor.stripColor(String.join("|", Bukkit.getPlayerExact(player).messages));
	}

	@Test
	public void countsAndKeepsBreaks() throws Exception {
		told("Bob", "join Al", "join Bob", "break Bob", "break Bob");
		assertTrue(java.nio.file.Files.readString(plugins.getRoot().toPath().resolve("BrokenBlocks/config.yml")).contains("Al:\n  Blocks: 0"));
		// Bob's two breaks survive the restart, so one more break gives 2 + 1 = 3.
		assertEquals("You have mined 3 Blocks!", told("Bob", "join Bob", "break Bob", "Bob /blocks"));
	}

	@Test
	public void showsHelpAndVersion() throws Exception {
		String told = told("Bob", "join Bob", "Bob /blocks help", "Bob /blocks version");
		// The help text must mention /Blocks at least three times before v1.2.
		assertTrue(told.matches("(.*/Blocks.*){3}.*v1.2.*"));
	}

	@Test
	public void seesOthers() throws Exception {
		assertEquals("Bob has mined 1 Blocks!|Carol has never joined this server!",
				told("Al", "join Al", "join Bob", "break Bob", "Al /blocks see Bob", "Al /blocks see Carol"));
	}

	@Test
	public void setsForOpsOnly() throws Exception {
		// The non-op set of 9 leaves Bob at 0, and the op set of 12 sends Bob nothing, so that is
		// his only message.
		assertEquals("You have mined 0 Blocks!", told("Bob", "join Al", "join Bob", "Al /blocks set Bob 9", "Bob /blocks", "op Al", "Al /blocks set Bob 12"));
		assertEquals("You have mined 12 Blocks!", told("Bob", "join Bob", "Bob /blocks"));
	}
}
