// Stand-in for the 1.15 server, see README.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;

public class ItemStack
{
	private final Material type;
	private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
	private ItemMeta itemMeta;

	/**
	 * Books keep stored enchantments, potions their potion data, and air has no meta at all.
	 */
	public ItemStack(final Material type)
	{
		this.type = type;
		if (Material.ENCHANTED_BOOK == type)
			itemMeta = new EnchantmentStorageMeta();
		else if (Material.POTION == type)
			itemMeta = new PotionMeta();
		else if (Material.AIR != type)
			itemMeta = new ItemMeta();
	}

	public Material getType()
	{
		return type;
	}

	public void addEnchantment(final Enchantment enchantment, final int level)
	{
		enchantments.put(enchantment, level);
	}

	public Map<Enchantment, Integer> getEnchantments()
	{
		return enchantments;
	}

	public ItemMeta getItemMeta()
	{
		// Returns the stored meta itself, so edits show at once; Bukkit returns a copy that must
		// be set back.
		return itemMeta;
	}

	public void setItemMeta(final ItemMeta itemMeta)
	{
		this.itemMeta = itemMeta;
	}
}
