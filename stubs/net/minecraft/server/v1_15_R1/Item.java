// Stand-in for the 1.15 server, see README.
package net.minecraft.server.v1_15_R1;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;

import org.bukkit.Material;

public class Item
{
	private final Material material;

	public Item(final Material material)
	{
		this.material = material;
	}

	/**
	 * The attribute modifiers that the item gives in the slot: the vanilla 1.15 figures.
	 */
	public Multimap<String, AttributeModifier> a(final EnumItemSlot slot)
	{
		// Only the diamond sword and four diamond armor pieces get modifiers here; the real server
		// also gives them to other swords, tools and armor.
		final Multimap<String, AttributeModifier> modifiers = ArrayListMultimap.create();
		switch (material)
		{
			case DIAMOND_SWORD:
				if (EnumItemSlot.MAINHAND == slot)
				{
					modifiers.put("generic.attackDamage", new AttributeModifier(6.0));
					modifiers.put("generic.attackSpeed", new AttributeModifier(-2.4));
				}
				break;
			case DIAMOND_HELMET:
				putArmor(modifiers, slot, EnumItemSlot.HEAD, 3);
				break;
			case DIAMOND_CHESTPLATE:
				putArmor(modifiers, slot, EnumItemSlot.CHEST, 8);
				break;
			case DIAMOND_LEGGINGS:
				putArmor(modifiers, slot, EnumItemSlot.LEGS, 6);
				break;
			case DIAMOND_BOOTS:
				putArmor(modifiers, slot, EnumItemSlot.FEET, 3);
				break;
		}
		return modifiers;
	}

	private static void putArmor(final Multimap<String, AttributeModifier> modifiers, final EnumItemSlot slot, final EnumItemSlot armorSlot, final int armor)
	{
		if (armorSlot != slot)
			return;
		modifiers.put("generic.armor", new AttributeModifier(armor));
		modifiers.put("generic.armorToughness", new AttributeModifier(2.0));
	}
}
