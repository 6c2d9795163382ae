// Stand-in for the Bukkit API: a player; messages print and are kept.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	public final List<String> messages = new ArrayList<>();

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * A notop default grants nothing here, whereas Bukkit grants it to non-ops.
	 */
	public boolean hasPermission(String permission) {
		Map<?, ?> declared = (Map<?, ?>) Bukkit.server.permissions.get(permission);
		Object allowed = declared == null ? "op" : declared.get("default");
		return Boolean.TRUE.equals(allowed) || "op".equals(allowed) && Bukkit.server.ops.contains(name);
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
		messages.add(message);
	}
}
