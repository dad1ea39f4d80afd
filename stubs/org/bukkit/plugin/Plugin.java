// Stand-in for the 1.15 server, see README.
package org.bukkit.plugin;

public interface Plugin
{
	void saveConfig();
}
