// Stand-in for a Bukkit server: one plugin, console lines (README.md).
package org.bukkit;

import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.*;
import org.yaml.snakeyaml.*;

public class Server {
	public final Map<?, ?> permissions, commands;
	public final Set<String> ops = new HashSet<>();
	public final File dataFolder;
	final Map<String, Player> players = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final JavaPlugin plugin;

	public Server(ClassLoader loader, File plugins) throws Exception {
		Map<?, ?> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		permissions = (Map<?, ?>) yml.get("permissions");
		commands = (Map<?, ?>) yml.get("commands");
		dataFolder = new File(plugins, (String) yml.get("name"));
		Bukkit.server = this;
		plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getConstructor().newInstance();
		plugin.onEnable();
	}

	/**
	 * Bukkit returns a separate PluginManager; this stub returns the server itself.
	 */
	public Server getPluginManager() {
		return this;
	}

	/**
	 * The plugin argument is ignored here.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	/**
	 * Handlers run in registration order, whereas Bukkit orders them by EventPriority.
	 */
	void fire(Object event) throws Exception {
		for (Listener l : listeners)
			for (Method m : l.getClass().getMethods())
				if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) m.invoke(l, event);
	}

	public void run(String line) {
		String[] w = line.trim().split("\\s+");
		String label = w.length > 1 && w[1].startsWith("/") ? w[1].substring(1) : "", name = label.toLowerCase();
		try {
			if (w[0].equals("join")) {
				players.put(w[1], new Player(w[1]));
				fire(new PlayerJoinEvent(players.get(w[1])));
			} else if (w[0].equals("op")) ops.add(w[1]);
			else if (w[0].equals("break")) fire(new BlockBreakEvent(players.get(w[1])));
			else if (commands.containsKey(name))
				plugin.onCommand(players.get(w[0]), new Command(name), label, Arrays.copyOfRange(w, 2, w.length));
		} catch (Exception e) {
			System.out.println("An internal error occurred: " + e);
		}
	}

	public static void main(String[] args) throws Exception {
		URL[] jar = {new File(args[0]).toURI().toURL()};
		Server server = new Server(new URLClassLoader(jar, Server.class.getClassLoader()), new File("plugins"));
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) server.run(in.nextLine());
	}
}
