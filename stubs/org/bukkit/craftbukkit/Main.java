// Stand-in for the 1.15 server, see README.
package org.bukkit.craftbukkit;

import java.io.File;
import java.util.Arrays;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Enables the plug-in from plugin.yml with its data folder in plugins/, lets the first of two
 * players chat with the item named by the first argument in hand, and prints what each received.
 */
public class Main
{
	public static void main(final String[] args) throws Exception
	{
		final Server server = new Server();
		final JavaPlugin plugin = server.getPluginManager().loadPlugin(new File("plugins"));
		plugin.onEnable();

		final Player player = new Player(server, "Alex");
		new Player(server, "Steve");
		player.getInventory().setItemInMainHand(new ItemStack(Material.valueOf(args[0])));
		final AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, String.join(" ", Arrays.copyOfRange(args, 1, args.length)));
		server.getPluginManager().callEvent(event);

		for (Player onlinePlayer : server.getOnlinePlayers())
		{
			if (!event.isCancelled() && event.getRecipients().contains(onlinePlayer))
				onlinePlayer.spigot().sendMessage(new TextComponent("<" + player.getDisplayName() + "> " + event.getMessage()));
			for (BaseComponent line : onlinePlayer.getReceived())
			{
				final String hover = hoverText(line);
				System.out.println(onlinePlayer.getDisplayName() + " received: " + line.toLegacyText()
						+ (hover.isEmpty() ? "" : "\n  hover: " + hover.replace("\n", "\n         ")));
			}
		}
		plugin.onDisable();
	}

	/**
	 * The text shown when hovering over the parts of a chat line, empty where none has any.
	 */
	public static String hoverText(final BaseComponent line)
	{
		String hover = "";
		if (null != line.getExtra())
			for (BaseComponent part : line.getExtra())
				if (null != part.getHoverEvent())
					hover += BaseComponent.toPlainText(part.getHoverEvent().getValue());
		return hover;
	}
}
