// Stand-in for the 1.15 server, see README.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin
{
	private Server server;
	private File configFile;
	private FileConfiguration config;

	public void init(final Server server, final File dataFolder)
	{
		this.server = server;
		this.configFile = new File(dataFolder, "config.yml");
	}

	public Server getServer()
	{
		return server;
	}

	/**
	 * Reads config.yml from the data folder on the first call only.
	 */
	public FileConfiguration getConfig()
	{
		if (null == config)
			config = FileConfiguration.load(configFile);
		return config;
	}

	public void saveConfig()
	{
		getConfig().save(configFile);
	}

	public void onEnable()
	{
	}

	public void onDisable()
	{
	}
}
