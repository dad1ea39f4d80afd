// Stand-in for the 1.15 server, see README.
package org.bukkit;

public enum Material
{
	/**
	 * Only these exist here; Bukkit's Material lists every item.
	 */
	AIR, DIAMOND_SWORD, DIAMOND_HELMET, DIAMOND_CHESTPLATE, DIAMOND_LEGGINGS, DIAMOND_BOOTS, ENCHANTED_BOOK, POTION
}
