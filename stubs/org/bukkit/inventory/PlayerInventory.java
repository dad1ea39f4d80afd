// Stand-in for the 1.15 server, see README.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory
{
	private ItemStack itemInMainHand = new ItemStack(Material.AIR);

	public ItemStack getItemInMainHand()
	{
		return itemInMainHand;
	}

	public void setItemInMainHand(final ItemStack itemInMainHand)
	{
		this.itemInMainHand = itemInMainHand;
	}
}
