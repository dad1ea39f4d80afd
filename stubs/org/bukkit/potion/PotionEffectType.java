// Stand-in for the 1.15 server, see README.
package org.bukkit.potion;

public enum PotionEffectType
{
	SPEED(false), HEAL(true);

	private final boolean instant;

	PotionEffectType(final boolean instant)
	{
		this.instant = instant;
	}

	public String getName()
	{
		return name();
	}

	public boolean isInstant()
	{
		return instant;
	}
}
