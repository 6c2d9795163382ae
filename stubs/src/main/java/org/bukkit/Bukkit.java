// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.entity.Player;

public class Bukkit {
	public static Server server;

	public static Player getPlayerExact(String name) {
		return server.players.get(name);
	}
}
