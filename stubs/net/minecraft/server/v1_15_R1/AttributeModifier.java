// Stand-in for the 1.15 server, see README.
package net.minecraft.server.v1_15_R1;

public class AttributeModifier
{
	private final double amount;

	public AttributeModifier(final double amount)
	{
		this.amount = amount;
	}

	public double getAmount()
	{
		return amount;
	}
}
