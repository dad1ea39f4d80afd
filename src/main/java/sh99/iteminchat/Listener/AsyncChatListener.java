/*
 * Turns a chat message containing the configured identifier into a rich message in which each
 * identifier token becomes a hover component describing the sender's main-hand item. It reads the
 * identifier, color and permission flag from the shared configuration and builds an ItemLink
 * through Inspector. It then sends the composed component to the event's recipients and cancels
 * the plain message.
 */
package sh99.iteminchat.Listener;

import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

import sh99.iteminchat.Main;
import sh99.iteminchat.Entity.ItemLink;
import sh99.iteminchat.Utils.Inspector;

public class AsyncChatListener implements Listener
{
	private FileConfiguration config;
	private Plugin plugin;


	public AsyncChatListener(FileConfiguration config, Plugin plugin)
	{
		this.config = config;
		this.plugin = plugin;
	}


	/**
	 * Runs at HIGHEST, after other handlers may have cancelled the message or narrowed its
	 * recipients; it cancels the event and sends its own message to those recipients instead.
	 */
	@EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
	public void onAsyncItemOperator(AsyncPlayerChatEvent event)
	{
		// get message
		final String message = event.getMessage();
		// A cheap substring test comes first, so messages without the identifier leave the event
		// untouched.
		final String identifier = config.getString(Main.CFG_ITEMINCHAT_IDENTIFIER);
		if (!message.contains(identifier))
			return;

		// get player
		final Player player = event.getPlayer();
		// The permission is checked only when the config flag is true; otherwise anyone may link
		// items.
		if (config.getBoolean(Main.CFG_ITEMINCHAT_PERMISSION))
			if (!player.hasPermission(Main.PERM_ITEMINCHAT_SEND))
				return;

		final ItemStack itemStack = player.getInventory().getItemInMainHand();
		// An empty hand yields AIR, so nothing is inspected and the message passes through
		// normally.
		if (itemStack.getType().equals(Material.AIR))
			return;

		final ItemLink il = new ItemLink();
		final Inspector insp = new Inspector(il, itemStack, config, plugin);
		// Split on single spaces: only tokens exactly equal to the identifier become hover
		// components, so "[item]," stays plain text, and each token gets one trailing space back.
		final String[] splittedMessage = message.split(" ");
		TextComponent mainComp;

		// create main component
		mainComp = new TextComponent("<" + player.getDisplayName() + "> ");

		// create and append default strings and ie component
		for (String msgString : splittedMessage)
			if (!msgString.equals(identifier))
				mainComp.addExtra(msgString + " ");
			else
			{
				final TextComponent subComp = new TextComponent(ChatColor.GRAY + "<"
						+ config.getString(Main.CFG_ITEMINCHAT_COLOR) + insp.getIl().getRawName() + ChatColor.GRAY + ">");
				subComp.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(insp.getIl().getName()
						+ insp.getIl().getEnchantments()
						+ (null == insp.getIl().getArmoryInfo() ? "" : insp.getIl().getArmoryInfo()) + insp.getIl().getPotion())
								.create()));
				mainComp.addExtra(subComp);
				mainComp.addExtra(" ");
			}

		// send message
		event.getRecipients().forEach(onlinePlayer -> {
			onlinePlayer.spigot().sendMessage(mainComp);
		});

		// cancel chat event
		event.setCancelled(true);
	}
}
