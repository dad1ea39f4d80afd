/*
 * Holds the display strings built for one held item: its name, an uncolored raw name, attack and
 * per-slot armor lines, enchantment lines, a combined armory block, potion text and an integer
 * bonus damage. Inspector fills it while inspecting an item, and the chat listener reads it to
 * build hover text. Each slot-based value has four fixed fields, one each for chest, legs, feet
 * and head, reached through switches on the slot.
 */
package sh99.iteminchat.Entity;

import net.minecraft.server.v1_15_R1.EnumItemSlot;

public class ItemLink
{
	private String name;
	private String rawName;
	private String attackSpeed;
	private String attackDamage;
	private String chestThoughness;
	private String legThoughness;
	private String feetThougness;
	private String headThoughness;
	private String chest;
	private String legs;
	private String feet;
	private String head;
	private int bonusDamage = 0;
	private String enchantments;
	private String armoryInfo;
	private String potion;


	/**
	 * Null marks a value as not yet found, and Inspector tests for null before using the attack
	 * and armor fields; enchantments and potion start empty instead, because they are appended to
	 * or concatenated straight into hover text.
	 */
	public ItemLink()
	{
		name = null;
		rawName = null;
		enchantments = "";
		attackDamage = null;
		attackSpeed = null;
		chest = null;
		chestThoughness = null;
		legs = null;
		legThoughness = null;
		feet = null;
		feetThougness = null;
		head = null;
		headThoughness = null;
		armoryInfo = null;
		potion = "";
	}


	public void setName(final String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public void setRawName(final String rawName)
	{
		this.rawName = rawName;
	}

	public String getRawName()
	{
		return rawName;
	}

	public void setAttackSpeed(final String attackSpeed)
	{
		this.attackSpeed = attackSpeed;
	}

	public String getAttackSpeed()
	{
		return attackSpeed;
	}

	public void setAttackDamage(final String attackDamage)
	{
		this.attackDamage = attackDamage;
	}

	public String getAttackDamage()
	{
		return attackDamage;
	}

	public void setArmorThoughness(final EnumItemSlot enumItemSlot, final String armorThoughness)
	{
		switch (enumItemSlot)
		{
			case CHEST:
				chestThoughness = armorThoughness;
				break;
			case LEGS:
				legThoughness = armorThoughness;
				break;
			case FEET:
				feetThougness = armorThoughness;
				break;
			case HEAD:
				headThoughness = armorThoughness;
				break;
		}
	}

	public String getArmorThoughness(EnumItemSlot enumItemSlot)
	{
		switch (enumItemSlot)
		{
			case CHEST:
				return chestThoughness;
			case LEGS:
				return legThoughness;
			case FEET:
				return feetThougness;
			case HEAD:
				return headThoughness;
		}
		// Slots other than the four armor slots, such as MAINHAND, have no field and give an empty
		// string rather than null.
		return "";
	}

	public void setArmor(final EnumItemSlot enumItemSlot, final String armor)
	{
		switch (enumItemSlot)
		{
			case CHEST:
				chest = armor;
				break;
			case LEGS:
				legs = armor;
				break;
			case FEET:
				feet = armor;
				break;
			case HEAD:
				head = armor;
				break;
		}
	}

	public String getArmor(EnumItemSlot enumItemSlot)
	{
		switch (enumItemSlot)
		{
			case CHEST:
				return chest;
			case LEGS:
				return legs;
			case FEET:
				return feet;
			case HEAD:
				return head;
		}
		return "";
	}

	public void setBonusDamage(int bonusDamage)
	{
		this.bonusDamage = bonusDamage;
	}

	/**
	 * Adds to the running total instead of replacing it, so repeated calls accumulate; two
	 * additions of 3 give 6.
	 */
	public void increaseBonusDamage(int increment)
	{
		this.bonusDamage += increment;
	}

	public int getBonusDamage()
	{
		return this.bonusDamage;
	}

	public void setEnchantments(final String enchantments)
	{
		this.enchantments = enchantments;
	}

	/**
	 * Concatenates with no separator; callers supply their own leading newline for each entry.
	 */
	public void appendEnchantment(String enchantment)
	{
		this.enchantments += enchantment;
	}

	public String getEnchantments()
	{
		return enchantments;
	}

	public void setArmoryInfo(final String armoryInfo)
	{
		this.armoryInfo = armoryInfo;
	}

	public String getArmoryInfo()
	{
		return armoryInfo;
	}

	public void setPotion(final String potion)
	{
		this.potion = potion;
	}

	public String getPotion()
	{
		return potion;
	}
}
