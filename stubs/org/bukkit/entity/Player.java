// Stand-in for the 1.15 server, see README.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Server;
import org.bukkit.inventory.PlayerInventory;

public class Player
{
	private final Server server;
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Set<String> permissions = new HashSet<>();
	private final List<BaseComponent> received = new ArrayList<>();

	/**
	 * The player joins the server, so it is online from here on.
	 */
	public Player(final Server server, final String name)
	{
		this.server = server;
		this.name = name;
		server.getOnlinePlayers().add(this);
	}

	public Server getServer()
	{
		return server;
	}

	public String getDisplayName()
	{
		return name;
	}

	public PlayerInventory getInventory()
	{
		return inventory;
	}

	public void addPermission(final String permission)
	{
		permissions.add(permission);
	}

	public boolean hasPermission(final String permission)
	{
		return permissions.contains(permission);
	}

	public Spigot spigot()
	{
		return new Spigot();
	}

	/**
	 * What this player's client was sent, in order.
	 */
	public List<BaseComponent> getReceived()
	{
		return received;
	}

	public class Spigot
	{
		public void sendMessage(final BaseComponent component)
		{
			// Kept in a list instead of sent to a client, so tests read it back through
			// getReceived.
			received.add(component);
		}
	}
}
