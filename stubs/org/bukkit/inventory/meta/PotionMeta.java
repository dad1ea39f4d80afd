// Stand-in for the 1.15 server, see README.
package org.bukkit.inventory.meta;

import org.bukkit.potion.PotionData;
import org.bukkit.potion.PotionType;

public class PotionMeta extends ItemMeta
{
	/**
	 * Starts as WATER; CraftBukkit starts as UNCRAFTABLE.
	 */
	private PotionData basePotionData = new PotionData(PotionType.WATER, false, false);

	public PotionData getBasePotionData()
	{
		return basePotionData;
	}

	public void setBasePotionData(final PotionData basePotionData)
	{
		this.basePotionData = basePotionData;
	}
}
