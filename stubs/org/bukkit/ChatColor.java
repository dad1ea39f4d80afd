// Stand-in for the 1.15 server, see README.
package org.bukkit;

public enum ChatColor
{
	/**
	 * Only five of Bukkit's colours and formats exist here.
	 */
	AQUA('b'), BLUE('9'), GRAY('7'), GREEN('a'), RESET('r');

	private final char code;

	ChatColor(final char code)
	{
		this.code = code;
	}

	@Override
	public String toString()
	{
		return "§" + code;
	}
}
