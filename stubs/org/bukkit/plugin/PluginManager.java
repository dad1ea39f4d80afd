// Stand-in for the 1.15 server, see README.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager
{
	private final Server server;
	private final List<Listener> listeners = new ArrayList<>();

	public PluginManager(final Server server)
	{
		this.server = server;
	}

	/**
	 * Creates the class that plugin.yml on the classpath names, with its data folder under the
	 * given folder; the caller enables it.
	 */
	public JavaPlugin loadPlugin(final File pluginsFolder) throws Exception
	{
		final Map<String, Object> description;
		try (InputStream in = PluginManager.class.getResourceAsStream("/plugin.yml"))
		{
			description = new Yaml().load(in);
		}
		final JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.init(server, new File(pluginsFolder, (String) description.get("name")));
		return plugin;
	}

	public void registerEvents(final Listener listener, final Plugin plugin)
	{
		// The plugin is ignored, so null works here; Bukkit requires an enabled plugin.
		listeners.add(listener);
	}

	/**
	 * Calls each registered handler whose parameter takes the event, lowest priority first,
	 * skipping those that ignore a cancelled event once it is cancelled.
	 */
	public void callEvent(final AsyncPlayerChatEvent event) throws ReflectiveOperationException
	{
		for (EventPriority priority : EventPriority.values())
			for (Listener listener : listeners)
				for (Method method : listener.getClass().getMethods())
				{
					final EventHandler handler = method.getAnnotation(EventHandler.class);
					if ((null != handler) && (priority == handler.priority()) && method.getParameterTypes()[0].isInstance(event)
							&& !(handler.ignoreCancelled() && event.isCancelled()))
					{
						method.setAccessible(true);
						method.invoke(listener, event);
					}
				}
	}
}
