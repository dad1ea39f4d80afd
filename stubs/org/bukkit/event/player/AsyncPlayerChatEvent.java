// Stand-in for the 1.15 server, see README.
package org.bukkit.event.player;

import java.util.LinkedHashSet;
import java.util.Set;

import org.bukkit.entity.Player;

public class AsyncPlayerChatEvent
{
	private final Player player;
	/**
	 * Final here; Bukkit's event lets handlers change it through setMessage.
	 */
	private final String message;
	private final Set<Player> recipients;
	private boolean cancelled;

	public AsyncPlayerChatEvent(final Player player, final String message)
	{
		this.player = player;
		this.message = message;
		this.recipients = new LinkedHashSet<>(player.getServer().getOnlinePlayers());
	}

	public Player getPlayer()
	{
		return player;
	}

	public String getMessage()
	{
		return message;
	}

	public Set<Player> getRecipients()
	{
		return recipients;
	}

	public boolean isCancelled()
	{
		return cancelled;
	}

	public void setCancelled(final boolean cancelled)
	{
		this.cancelled = cancelled;
	}
}
