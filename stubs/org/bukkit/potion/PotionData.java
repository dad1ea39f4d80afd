// Stand-in for the 1.15 server, see README.
package org.bukkit.potion;

public class PotionData
{
	private final PotionType type;
	private final boolean extended;
	private final boolean upgraded;

	/**
	 * Unlike Bukkit, accepts any flag combination.
	 */
	public PotionData(final PotionType type, final boolean extended, final boolean upgraded)
	{
		this.type = type;
		this.extended = extended;
		this.upgraded = upgraded;
	}

	public PotionType getType()
	{
		return type;
	}

	public boolean isExtended()
	{
		return extended;
	}

	public boolean isUpgraded()
	{
		return upgraded;
	}
}
