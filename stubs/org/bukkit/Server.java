// Stand-in for the 1.15 server, see README.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Server
{
	private final PluginManager pluginManager = new PluginManager(this);
	private final List<Player> onlinePlayers = new ArrayList<>();

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}

	public List<Player> getOnlinePlayers()
	{
		// Mutable here; Bukkit's online-player view is unmodifiable.
		return onlinePlayers;
	}
}
