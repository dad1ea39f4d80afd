// Stand-in for the 1.15 server, see README.
package org.bukkit;

public class NamespacedKey
{
	private final String key;

	public NamespacedKey(final String key)
	{
		this.key = key;
	}

	public String getKey()
	{
		return key;
	}
}
