// Stand-in for the 1.15 server, see README.
package org.bukkit.enchantments;

import org.bukkit.NamespacedKey;

public enum Enchantment
{
	/**
	 * Four here; Bukkit defines many more.
	 */
	DAMAGE_ALL("sharpness"), DURABILITY("unbreaking"), FIRE_ASPECT("fire_aspect"), PROTECTION_ENVIRONMENTAL("protection");

	private final NamespacedKey key;

	Enchantment(final String key)
	{
		this.key = new NamespacedKey(key);
	}

	public NamespacedKey getKey()
	{
		return key;
	}
}
