// Stand-in for the 1.15 server, see README.
package org.bukkit.craftbukkit.v1_15_R1.inventory;

import net.minecraft.server.v1_15_R1.Item;
import net.minecraft.server.v1_15_R1.ItemStack;

public class CraftItemStack
{
	public static ItemStack asNMSCopy(final org.bukkit.inventory.ItemStack original)
	{
		// Copies only the type; CraftBukkit copies meta too.
		return new ItemStack(new Item(original.getType()));
	}
}
