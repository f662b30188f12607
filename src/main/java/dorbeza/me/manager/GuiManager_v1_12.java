/*
 * Builds and opens an inventory menu from the "inventory" config: a close button at a configured
 * slot, one item per pouch definition file in the pouches folder, then a filler item in every slot
 * still empty. Each call rebuilds the whole menu and stores it in a static field shared by all
 * players. The order of placement matters: the close item is set first, pouch items then take the
 * first free slots, and the filler goes last so it cannot take their places.
 */
package dorbeza.me.manager;

import dorbeza.me.ItemManager;
import dorbeza.me.config.Config;
import dorbeza.me.utils.ColorUtil;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GuiManager_v1_12 {

    /**
     * Reassigned on every create_gui call; a later call for another player replaces this reference
     * but leaves the menu already opened by an earlier player as it was.
     */
    private static Inventory inventory;
    /**
     * Name of the config read for size, title and the close and filler items; InteractManager
     * reads the same "inventory" config to recognise this menu by its title.
     */
    private static String file = "inventory";


    public static void create_gui(Player player) {
        // English grouping, so lore shows a value such as 1500 as "1,500" whatever the server
        // locale is.
        NumberFormat nf = NumberFormat.getInstance(Locale.ENGLISH);
        // Size must be a size Bukkit accepts for a chest inventory (a multiple of 9); the
        // translated Name becomes the title that the click listener compares against.
        inventory = Bukkit.createInventory(null, Config.get(file).getInt("Size"), ColorUtil.translate(Config.get(file).getString("Name")));


        /**
         * Close item
         */
        ItemStack closeItem = new ItemStack(Material.valueOf(Config.get(file).getString("Items.Close.Material")), 1, (byte) Config.get(file).getInt("Items.Close.Data"));
        ItemMeta closeMeta = closeItem.getItemMeta();
        List<String> closeLore = new ArrayList<>();
        for (String loreLine : Config.get(file).getStringList("Items.Close.Lore")) {
            // %player% becomes the viewer's name, so the lore is personalised on each opening.
            closeLore.add(ColorUtil.translate(loreLine).replace("%player%", player.getName()));
        }

        closeMeta.setDisplayName(ColorUtil.translate(Config.get(file).getString("Items.Close.Name")));
        // Glow adds a hidden Unbreaking enchant, so the item shows the enchantment shimmer while
        // HIDE_ENCHANTS keeps the enchant line out of the tooltip.
        if (Config.hasBooleanTrue(file, "Items.Close.Glow")) {
            closeMeta.addEnchant(Enchantment.DURABILITY, 1, true);
            closeMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        }
        closeMeta.setLore(closeLore);
        closeItem.setItemMeta(closeMeta);
        inventory.setItem(Config.get(file).getInt("Items.Close.Slot"), closeItem);

        /**
         * Set pouch item to inventory
         */
        for (File pouchFile : new File("plugins//EpicPouches//pouches//").listFiles()) {
            // Each file in the pouches folder becomes one menu item, read by its path through
            // Config.getRaw; Data is narrowed to a byte for the legacy material-data constructor.
            ItemStack pouchItem = new ItemStack(Material.valueOf(Config.getRaw(String.valueOf(pouchFile)).getString("Item.Material")), 1, (byte) Config.getRaw(String.valueOf(pouchFile)).getInt("Item.Data"));
            ItemMeta pouchMeta = pouchItem.getItemMeta();
            List<String> pouchLore = new ArrayList<>();
            for (String loreLine : Config.getRaw(String.valueOf(pouchFile)).getStringList("Item.Lore")) {
                // Min and max are read again for every lore line; with the English format a Min of
                // 1000 fills %min% as "1,000".
                Integer max = Config.getRaw(String.valueOf(pouchFile)).getInt("Random.Max");
                Integer min = Config.getRaw(String.valueOf(pouchFile)).getInt("Random.Min");
                pouchLore.add(ColorUtil.translate(loreLine).replace("%player%", player.getName()).replace("%type%", Config.getRaw(String.valueOf(pouchFile)).getString("Item.ID")).replace("%min%", nf.format(min)).replace("%max%", nf.format(max)));
            }
            pouchMeta.setDisplayName(ColorUtil.translate(Config.getRaw(String.valueOf(pouchFile)).getString("Item.Name")));
            if (Config.getRaw(String.valueOf(pouchFile)).getBoolean("Item.Glow")) {
                pouchMeta.addEnchant(Enchantment.DURABILITY, 1, true);
                pouchMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
            }
            // The localized name carries the pouch's Item.ID, which the click listener uses as the
            // PouchConfig key to find which pouch was clicked.
            pouchMeta.setLocalizedName(Config.getRaw(String.valueOf(pouchFile)).getString("Item.ID"));
            pouchMeta.setLore(pouchLore);
            pouchItem.setItemMeta(pouchMeta);
            // addItem fills the first empty slot, so the close slot is skipped and pouches take
            // slots in the order the folder is listed.
            inventory.addItem(pouchItem);

        }

        /**
         * Filler item
         */

        ItemStack item = new ItemStack(Material.valueOf(Config.get(file).getString("Items.Filler.Material")), 1, (byte) Config.get(file).getInt("Items.Filler.Data"));
        ItemStack filler = new ItemManager(item).setData((short) Config.get(file).getInt("Items.Filler.Data")).setDisplayName(ColorUtil.translate(Config.get(file).getString("Items.Filler.Name"))).build();
        // Any slot still null or AIR after close and pouch placement gets the filler, and a click
        // sound plays once per slot filled: a 27-slot menu with a close item and three pouches
        // plays 23 clicks.
        for (int i = 0; i < inventory.getSize(); i++) {
            if (inventory.getItem(i) == null || inventory.getItem(i).getType().equals(Material.AIR)) {
                inventory.setItem(i, filler);
                player.playSound(player.getLocation(), Sound.BLOCK_TRIPWIRE_CLICK_ON, 1, 1);
            }
        }

        player.openInventory(inventory);
    }
}
