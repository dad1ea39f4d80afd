// Stand-in for the 1.15 server, see README.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class AsyncPlayerChatEvent
{
	private final Player player;
	private final String message;
	private boolean cancelled;

	public AsyncPlayerChatEvent(final Player player, final String message)
	{
		this.player = player;
		this.message = message;
	}

	public Player getPlayer()
	{
		return player;
	}

	public String getMessage()
	{
		return message;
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
