// Stand-in for the 1.15 server, see README.
package org.bukkit.inventory.meta;

public class ItemMeta
{
	private String displayName;

	public boolean hasDisplayName()
	{
		return null != displayName;
	}

	public String getDisplayName()
	{
		return displayName;
	}

	public void setDisplayName(final String displayName)
	{
		this.displayName = displayName;
	}
}
