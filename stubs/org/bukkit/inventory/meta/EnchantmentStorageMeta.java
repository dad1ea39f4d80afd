// Stand-in for the 1.15 server, see README.
package org.bukkit.inventory.meta;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

public class EnchantmentStorageMeta extends ItemMeta
{
	private final Map<Enchantment, Integer> storedEnchants = new LinkedHashMap<>();

	public void addStoredEnchant(final Enchantment enchantment, final int level)
	{
		// Accepts any level; Bukkit's takes a restriction flag.
		storedEnchants.put(enchantment, level);
	}

	public Map<Enchantment, Integer> getStoredEnchants()
	{
		return storedEnchants;
	}
}
