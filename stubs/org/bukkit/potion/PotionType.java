// Stand-in for the 1.15 server, see README.
package org.bukkit.potion;

public enum PotionType
{
	WATER(null), SPEED(PotionEffectType.SPEED), INSTANT_HEAL(PotionEffectType.HEAL);

	private final PotionEffectType effectType;

	PotionType(final PotionEffectType effectType)
	{
		this.effectType = effectType;
	}

	public PotionEffectType getEffectType()
	{
		return effectType;
	}
}
