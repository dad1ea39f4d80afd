// Stand-in for the 1.15 server, see README.
package net.minecraft.server.v1_15_R1;

public class ItemStack
{
	private final Item item;

	public ItemStack(final Item item)
	{
		this.item = item;
	}

	public Item getItem()
	{
		return item;
	}
}
