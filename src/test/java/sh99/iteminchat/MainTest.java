/*
 * Drives the plug-in end to end against the stub server. Each test may write a config.yml into a
 * temporary plugins folder, then enables the plug-in that plugin.yml names. It then puts an item
 * in Alex's main hand and fires a chat event through the plug-in manager. Assertions check whether
 * the event was cancelled and what each player's client received: the plain text of each line and
 * the hover text of its parts. Alex and Steve both join in their constructors, so every chat event
 * starts with both as recipients.
 */
package sh99.iteminchat;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.bukkit.craftbukkit.Main.hoverText;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionData;
import org.bukkit.potion.PotionType;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest
{
	/**
	 * JUnit gives each test a fresh empty folder, used as the plugins folder, so no config carries
	 * over between tests.
	 */
	@TempDir
	File folder;

	private final Server server = new Server();
	private final Player alex = new Player(server, "Alex");
	private final Player steve = new Player(server, "Steve");

	/**
	 * Writes config.yml where JavaPlugin.getConfig will read it, so it must run before enable; the
	 * ItemInChat folder has to match the name in plugin.yml.
	 */
	private File writeConfig(final String yaml) throws Exception
	{
		final File file = new File(folder, "ItemInChat/config.yml");
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), yaml.getBytes(UTF_8));
		return file;
	}

	/**
	 * loadPlugin only creates and initialises the plug-in, so onEnable is called here by hand.
	 */
	private void enable() throws Exception
	{
		server.getPluginManager().loadPlugin(folder).onEnable();
	}

	/**
	 * callEvent only runs the registered handlers and nothing sends the plain message afterwards,
	 * so a player receives a line only if a listener sends one.
	 */
	private AsyncPlayerChatEvent chat(final ItemStack item, final String message) throws Exception
	{
		alex.getInventory().setItemInMainHand(item);
		final AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(alex, message);
		server.getPluginManager().callEvent(event);
		return event;
	}

	/**
	 * Reads Steve's newest line; get(-1) throws if he has received nothing yet.
	 */
	private BaseComponent lastReceived()
	{
		return steve.getReceived().get(steve.getReceived().size() - 1);
	}

	/**
	 * hoverText joins the hover text of every part of the line, so the message holds only the
	 * single token.
	 */
	private String hover(final ItemStack item) throws Exception
	{
		chat(item, "[item]");
		return hoverText(lastReceived());
	}

	@Test
	void enableWritesDefaultsAndKeepsEditedValues() throws Exception
	{
		// Only the identifier is set; enabling must fill every missing default while keeping this
		// value.
		final File file = writeConfig("iteminchat:\n  identifier: '{hand}'\n");
		enable();

		final FileConfiguration saved = FileConfiguration.load(file);
		assertEquals("{hand}", saved.getString("iteminchat.identifier"));
		assertEquals("§6", saved.getString("iteminchat.color"));
		// get rather than getBoolean, so a missing key fails instead of reading as false.
		assertEquals(false, saved.get("iteminchat.permission"));
		for (Enchantment enchantment : Enchantment.values())
			assertNotNull(saved.get("inspector.item.enchantments." + enchantment.getKey().getKey()));
		// Matches what Capitalizer gives for fire_aspect split on "_": each part capitalised and
		// followed by one space.
		assertEquals("Fire Aspect ", saved.getString("inspector.item.enchantments.fire_aspect"));
		for (String label : new String[] {"main_hand", "body", "legs", "feet", "head"})
			assertNotNull(saved.get("inspector.item.modifier." + label));

		// With the identifier changed, [item] is plain text and the event goes through
		// uncancelled.
		assertFalse(chat(new ItemStack(Material.DIAMOND_SWORD), "my [item]").isCancelled());
		assertTrue(chat(new ItemStack(Material.DIAMOND_SWORD), "my {hand}").isCancelled());
	}

	@Test
	void itemTokenBecomesLinkForEveryPlayer() throws Exception
	{
		enable();
		// The plug-in cancels the original chat and sends its own line to each recipient instead.
		assertTrue(chat(new ItemStack(Material.DIAMOND_SWORD), "look at my [item]").isCancelled());
		for (Player player : server.getOnlinePlayers())
		{
			assertEquals(1, player.getReceived().size());
			assertEquals("<Alex> look at my §7<§6Diamond Sword§7> ", player.getReceived().get(0).toPlainText());
			assertFalse(hoverText(player.getReceived().get(0)).isEmpty());
		}

		// This handler runs at NORMAL, and at equal priority callEvent runs listeners in
		// registration order, after the plug-in's. The assertions below need the plug-in's handler
		// to see Steve already removed, so it must run at a later priority.
		server.getPluginManager().registerEvents(new Listener()
		{
			@EventHandler
			public void ignoreOrMute(final AsyncPlayerChatEvent event)
			{
				event.getRecipients().remove(steve);
				event.setCancelled(event.getMessage().startsWith("muted"));
			}
		}, null);
		chat(new ItemStack(Material.DIAMOND_SWORD), "[item]");
		assertTrue(chat(new ItemStack(Material.DIAMOND_SWORD), "muted [item]").isCancelled());
		// Alex: one line from the first part of this test plus the [item] line, and nothing for
		// the muted one, so 1 + 1 + 0 = 2; Steve keeps his first line only.
		assertEquals(2, alex.getReceived().size());
		assertEquals(1, steve.getReceived().size());
	}

	@Test
	void weaponShowsEnchantmentAndMainHandStats() throws Exception
	{
		enable();
		final ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
		sword.addEnchantment(Enchantment.DAMAGE_ALL, 1);
		// The stub's Item gives raw main-hand modifiers of -2.4 speed and 6.0 damage, which the
		// plug-in turns into these figures; the enchanted title is prefixed with §b.
		assertEquals("§bDiamond Sword§r§7\nSharpness  I§r\n\n§7When in main hand:\n§a1.6 Attack Speed\n§a10 Attack Damage", hover(sword));
		// The chat link keeps the configured color even though the hover title is colored
		// differently.
		assertEquals("<Alex> §7<§6Diamond Sword§7> ", lastReceived().toPlainText());
	}

	@Test
	void armorShowsItsOwnSlot() throws Exception
	{
		enable();
		// The stub only gives modifiers in the matching slot, CHEST for the chestplate, shown
		// under the configured body label; unenchanted titles carry no color prefix.
		assertEquals("Diamond Helmet\n\n§7When on head:\n§9+2 Armor Thoughness\n§9+3 Armor", hover(new ItemStack(Material.DIAMOND_HELMET)));
		assertEquals("Diamond Chestplate\n\n§7When on body:\n§9+2 Armor Thoughness\n§9+8 Armor", hover(new ItemStack(Material.DIAMOND_CHESTPLATE)));
		assertEquals("Diamond Leggings\n\n§7When on legs:\n§9+2 Armor Thoughness\n§9+6 Armor", hover(new ItemStack(Material.DIAMOND_LEGGINGS)));
		assertEquals("Diamond Boots\n\n§7When on feet:\n§9+2 Armor Thoughness\n§9+3 Armor", hover(new ItemStack(Material.DIAMOND_BOOTS)));
	}

	@Test
	void enchantedBookListsStoredEnchantmentsWithNumeralsUpToSix() throws Exception
	{
		enable();
		final ItemStack book = new ItemStack(Material.ENCHANTED_BOOK);
		final EnchantmentStorageMeta meta = (EnchantmentStorageMeta) book.getItemMeta();
		// Levels 6 and 7 bracket the limit in the test name: 6 shows as VI, while 7 shows nothing
		// after the name.
		meta.addStoredEnchant(Enchantment.FIRE_ASPECT, 6);
		meta.addStoredEnchant(Enchantment.DURABILITY, 7);
		book.setItemMeta(meta);
		assertEquals("§b§bEnchanted Book§r§r§7\nFire Aspect  VI§r§7\nUnbreaking  §r", hover(book));
	}

	@Test
	void potionIsNamedAfterItsEffect() throws Exception
	{
		enable();
		// The effect name replaces the material name in both the hover title and the chat link; an
		// upgraded potion shows level II.
		assertEquals("Speed  Potion\n§9Speed  II §r", hover(potion(PotionType.SPEED, true)));
		assertEquals("<Alex> §7<§6Speed  Potion§7> ", lastReceived().toPlainText());
		assertEquals("Heal  Potion\n§9Heal   (x:xx)§r", hover(potion(PotionType.INSTANT_HEAL, false)));
		// WATER has no effect type, so the title falls back to the material name and no effect
		// line follows.
		assertEquals("Potion", hover(potion(PotionType.WATER, false)));
	}

	/**
	 * Builds a potion whose base data has the given type; extended is always false here.
	 */
	private static ItemStack potion(final PotionType type, final boolean upgraded)
	{
		final ItemStack potion = new ItemStack(Material.POTION);
		final PotionMeta meta = (PotionMeta) potion.getItemMeta();
		meta.setBasePotionData(new PotionData(type, false, upgraded));
		potion.setItemMeta(meta);
		return potion;
	}

	@Test
	void customNameReplacesMaterialName() throws Exception
	{
		enable();
		final ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
		final ItemMeta meta = sword.getItemMeta();
		// A display name set through the meta replaces the material name in the chat link.
		meta.setDisplayName("Excalibur");
		sword.setItemMeta(meta);
		chat(sword, "[item]");
		assertEquals("<Alex> §7<§6Excalibur§7> ", lastReceived().toPlainText());
	}

	@Test
	void normalChatStaysNormal() throws Exception
	{
		// With permission required, Alex starts without iteminchat.send, so the token is left
		// alone.
		writeConfig("iteminchat:\n  permission: true\n");
		enable();
		assertFalse(chat(new ItemStack(Material.DIAMOND_SWORD), "[item]").isCancelled());
		alex.addPermission("iteminchat.send");
		assertFalse(chat(new ItemStack(Material.DIAMOND_SWORD), "hello").isCancelled());
		// An empty hand (AIR) also leaves the chat alone, even with the token present.
		assertFalse(chat(new ItemStack(Material.AIR), "[item]").isCancelled());
		// Uncancelled events send nothing in this harness, so Steve's empty list shows the plug-in
		// sent nothing for any of the three messages.
		assertTrue(steve.getReceived().isEmpty());

		// Permission, a held item and the token together make the plug-in take over.
		assertTrue(chat(new ItemStack(Material.DIAMOND_SWORD), "[item]").isCancelled());
		assertEquals(1, steve.getReceived().size());
	}
}
