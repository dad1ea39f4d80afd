/*
 * Reads one ItemStack and fills the given ItemLink with display text, doing all the work inside
 * the constructor so the caller only needs getIl afterwards. The steps run in a set order. The
 * name comes first, and the raw name is copied before enchantments color the name. Enchantments
 * follow and also raise bonus damage before the attack line is computed. Attack and armor values
 * are then read from the server-side copy of the item, followed by potion text and finally the
 * combined armory block built from the earlier results. Labels and enchantment names come from the
 * configuration that Main fills with defaults.
 */
package sh99.iteminchat.Utils;

import com.google.common.collect.Multimap;

import java.util.Iterator;
import java.util.Map;

import net.minecraft.server.v1_15_R1.AttributeModifier;
import net.minecraft.server.v1_15_R1.EnumItemSlot;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.v1_15_R1.inventory.CraftItemStack;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffectType;

import sh99.iteminchat.Entity.ItemLink;

public class Inspector
{
	private final static String ATTACKSPEED = "generic.attackSpeed";
	private final static String ATTACKDAMAGE = "generic.attackDamage";
	private final static String ARMOR = "generic.armor";
	private final static String ARMORTOUGHNESS = "generic.armorToughness";

	private ItemLink il;
	private ItemStack is;
	private FileConfiguration config;
	private Plugin plugin;


	public Inspector(ItemLink il, ItemStack is, FileConfiguration config, Plugin plugin)
	{
		this.il = il;
		this.is = is;
		this.config = config;
		this.plugin = plugin;

		// update name and enchantments
		updateCustomName();
		// Copied here, before updateEnchantments wraps the name in color codes, so the chat label
		// stays uncolored.
		this.il.setRawName(this.il.getName());
		updateEnchantments();

		// update attack damage and speed
		updateDamageable();

		// update armor for all entityEquipments
		updateItemSlot(EnumItemSlot.CHEST);
		updateItemSlot(EnumItemSlot.LEGS);
		updateItemSlot(EnumItemSlot.FEET);
		updateItemSlot(EnumItemSlot.HEAD);

		// update potion info
		updatePotion();

		// add armory info to item link
		updateAmoryInfo();
	}


	private void updateCustomName()
	{
		final ItemMeta im = is.getItemMeta();
		if ((null != im) && im.hasDisplayName())
		{
			il.setName(im.getDisplayName());
			return;
		}

		// Without a display name the material name is converted; if the result ends in a space,
		// that one space is removed.
		final String itemName = Capitalizer.decapitalizeSeperatedString(is.getType().name(), "_");
		final String lastChar = itemName.substring(itemName.length() - 1, itemName.length());
		if (lastChar.equals(" "))
		{
			il.setName(itemName.substring(0, itemName.length() - 1));
			return;
		}

		il.setName(itemName);
	}

	private void updateDamageable()
	{
		final net.minecraft.server.v1_15_R1.ItemStack nmsItemStack = CraftItemStack.asNMSCopy(is);
		// Works on a converted copy of the stack; the map obtained for MAINHAND is keyed by
		// attribute names, which are matched against the constants above.
		final Multimap<String, AttributeModifier> attr = nmsItemStack.getItem().a(EnumItemSlot.MAINHAND);
		if (null == attr)
			return;
		for (String key : attr.keySet())
			switch (key)
			{
				case ATTACKSPEED:
					for (AttributeModifier attrModi : attr.get(ATTACKSPEED))
					{
						// Adds 4 to the modifier and rounds to two decimals, so a modifier of -2.4
						// gives 1.6; if several modifiers share the key, the last one wins.
						il.setAttackSpeed(ChatColor.GREEN
								+ ""
								+ (double) Math.round((attrModi.getAmount() + 4) * 100) / 100
								+ " Attack Speed");
					}
					break;
				case ATTACKDAMAGE:
					for (AttributeModifier attrModi : attr.get(ATTACKDAMAGE))
					{
						// Adds 1, rounds to two decimals, adds bonus damage, then truncates to
						// int: a modifier of 5 with DAMAGE_ALL gives 5 + 1 + 3 = 9.
						il.setAttackDamage(ChatColor.GREEN
								+ ""
								+ (int) (((double) Math.round((attrModi.getAmount() + 1) * 100) / 100) + il.getBonusDamage())
								+ " Attack Damage");
					}
					break;
			}
	}

	public void updateItemSlot(EnumItemSlot enumItemSlot)
	{
		net.minecraft.server.v1_15_R1.ItemStack nmsItemStack = CraftItemStack.asNMSCopy(is);
		final Multimap<String, AttributeModifier> attr = nmsItemStack.getItem().a(enumItemSlot);

		if (null == attr)
			return;

		for (String key : attr.keySet())
			switch (key)
			{
				case ARMOR:
					for (AttributeModifier attrModi : attr.get(ARMOR))
					{
						// The amount is truncated to an int and stored in the field for the slot
						// being inspected; with several modifiers, the last one is kept.
						il.setArmor(
								enumItemSlot,
								ChatColor.BLUE
										+ "+"
										+ (int) attrModi.getAmount()
										+ " Armor");
					}
					break;
				case ARMORTOUGHNESS:
					for (AttributeModifier attrModi : attr.get(ARMORTOUGHNESS))
					{
						il.setArmorThoughness(
								enumItemSlot,
								ChatColor.BLUE
										+ "+"
										+ (int) attrModi.getAmount()
										+ " Armor Thoughness");
					}
					break;
			}
	}

	private void updateEnchantments()
	{
		Iterator<Map.Entry<Enchantment, Integer>> iterator = is.getEnchantments().entrySet().iterator();
		// Items whose meta is EnchantmentStorageMeta, such as enchanted books, hold their
		// enchantments as stored enchants, so for those the iterator switches to the stored map.
		if (is.getItemMeta() instanceof EnchantmentStorageMeta)
			iterator = ((EnchantmentStorageMeta) is.getItemMeta()).getStoredEnchants().entrySet().iterator();

		while (iterator.hasNext())
		{
			final Map.Entry<Enchantment, Integer> entry = iterator.next();
			final Enchantment mapEnchantment = entry.getKey();
			// DAMAGE_ALL adds a flat 3 regardless of its level.
			if (mapEnchantment.equals(Enchantment.DAMAGE_ALL))
				il.increaseBonusDamage(3);

			final String enchantmentName = config.getString("inspector.item.enchantments."
					+ mapEnchantment.getKey().getKey().toLowerCase());
			final int enchLevel = entry.getValue();
			String enchLevelSymbol = "";

			// Levels 1 to 6 map to Roman numerals; any other level leaves the symbol empty.
			switch (enchLevel)
			{
				case 1:
					enchLevelSymbol = "I";
					break;
				case 2:
					enchLevelSymbol = "II";
					break;
				case 3:
					enchLevelSymbol = "III";
					break;
				case 4:
					enchLevelSymbol = "IV";
					break;
				case 5:
					enchLevelSymbol = "V";
					break;
				case 6:
					enchLevelSymbol = "VI";
					break;
			}

			il.appendEnchantment(ChatColor.GRAY + "\n" + enchantmentName + " " + enchLevelSymbol + ChatColor.RESET);
			// The name is wrapped once per enchantment, so two enchantments wrap it twice.
			il.setName(ChatColor.AQUA + il.getName() + ChatColor.RESET);
		}
	}

	private void updateAmoryInfo()
	{
		// Each matching check below replaces the whole block, so only the last present section is
		// kept; an item with both attack values and head armor shows the head section. The format
		// gives a blank line, the gray label with a colon, then two value lines, and for armor the
		// toughness line comes before the armor line.
		final String armoryInfoStr = "\n\n" + ChatColor.GRAY + "%s:\n%s\n%s";

		if ((null != il.getAttackDamage()) && (null != il.getAttackSpeed()))
			il.setArmoryInfo(String.format(
					armoryInfoStr,
					config.getString("inspector.item.modifier.main_hand"),
					il.getAttackSpeed(),
					il.getAttackDamage()));

		if (null != il.getArmor(EnumItemSlot.CHEST))
			il.setArmoryInfo(String.format(
					armoryInfoStr,
					config.getString("inspector.item.modifier.body"),
					il.getArmorThoughness(EnumItemSlot.CHEST),
					il.getArmor(EnumItemSlot.CHEST)));

		if (null != il.getArmor(EnumItemSlot.LEGS))
			il.setArmoryInfo(String.format(
					armoryInfoStr,
					config.getString("inspector.item.modifier.legs"),
					il.getArmorThoughness(EnumItemSlot.LEGS),
					il.getArmor(EnumItemSlot.LEGS)));

		if (null != il.getArmor(EnumItemSlot.FEET))
			il.setArmoryInfo(String.format(
					armoryInfoStr,
					config.getString("inspector.item.modifier.feet"),
					il.getArmorThoughness(EnumItemSlot.FEET),
					il.getArmor(EnumItemSlot.FEET)));

		if (null != il.getArmor(EnumItemSlot.HEAD))
			il.setArmoryInfo(String.format(
					armoryInfoStr,
					config.getString("inspector.item.modifier.head"),
					il.getArmorThoughness(EnumItemSlot.HEAD),
					il.getArmor(EnumItemSlot.HEAD)));
	}

	private void updatePotion()
	{
		// return if itemstack is not a potion
		if (!is.getType().toString().toLowerCase().contains("potion"))
			return;

		// return if itemstack has no itemmeta
		if (null == is.getItemMeta())
			return;

		// return if itemstack is not on potionMeta
		if (!(is.getItemMeta() instanceof PotionMeta))
			return;

		final PotionMeta potionMeta = (PotionMeta) is.getItemMeta();
		final PotionEffectType potionEffectType = potionMeta.getBasePotionData().getType().getEffectType();
		// Base types without an effect type are skipped and get no potion text.
		if (null == potionEffectType)
			return;
		final boolean upgraded = potionMeta.getBasePotionData().isUpgraded();
		final boolean extended = potionMeta.getBasePotionData().isExtended();
		final boolean instant = potionEffectType.isInstant();
		final String effect = Capitalizer.decapitalizeSeperatedString(potionEffectType.getName(), "_");

		// Replaces both names, discarding any earlier enchantment coloring on the name.
		this.il.setName(effect + " Potion");
		this.il.setRawName(this.il.getName());

		String time = "";
		String upgrade = "";

		if (upgraded)
			upgrade = "II";

		if (instant)
		{
			time = "(x:xx)";
			if (extended)
				time = "(x:xx)";

		}

		il.setPotion("\n" + ChatColor.BLUE + effect + " " + upgrade + " " + time + ChatColor.RESET);
	}


	private String addToConfigIfNotExist(String path, String value)
	{
		return (String) addToConfigIfNotExist(path, (Object) value);
	}

	private Object addToConfigIfNotExist(String path, Object value)
	{
		Object obj;

		// add item to config if not exist
		obj = config.get("inspector." + path);
		if (null == obj)
		{
			config.set("inspector.enchantments." + path, value);
			obj = value;
			plugin.saveConfig();
		}

		return obj;
	}

	public ItemLink getIl()
	{
		return il;
	}
}
