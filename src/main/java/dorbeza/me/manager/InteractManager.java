/*
 * Handles inventory clicks while the pouch menu is open, recognising the menu by comparing the
 * open inventory's title with the translated configured Name. Every click there is cancelled; the
 * close button closes the menu, and a pouch item gives the clicker a freshly built copy of that
 * pouch. Pouch items are recognised by a localized name that PouchConfig knows and by a display
 * name that matches that pouch's configured Item.Name.
 */
package dorbeza.me.manager;

import dorbeza.me.config.Config;
import dorbeza.me.config.PouchConfig;
import dorbeza.me.utils.ColorUtil;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InteractManager implements Listener {

    @EventHandler
    public void onClick(InventoryClickEvent e) {

        Player p = (Player) e.getWhoClicked();
        // Clicking an empty slot can give a null item; returning here keeps the later getItemMeta
        // calls from running on it.
        if (e.getCurrentItem() == null) {
            return;
        }
        /**
         * Cancel clicks inside the pouch GUI
         */
        if (e.getInventory().getName().equalsIgnoreCase(ColorUtil.translate(Config.get("inventory").getString("Name")))) {
            // Cancelling before any other check means that even items without meta cannot be moved
            // while the menu is open.
            e.setCancelled(true);
            if (!e.getCurrentItem().hasItemMeta()) {
                return;
            }
        }

        /**
         * Close the GUI
         */
        if (e.getInventory().getName().equalsIgnoreCase(ColorUtil.translate(Config.get("inventory").getString("Name")))) {
            // The close button is matched by display name, ignoring case, not by its slot.
            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ColorUtil.translate(Config.get("inventory").getString("Items.Close.Name")))) {
                p.closeInventory();
                return;
            }
            /**
             * Give player pouch
             */
            if (!PouchConfig.exist(e.getCurrentItem().getItemMeta().getLocalizedName())) {
                return;
            }
            // Only items whose localized name is a known pouch reach this point, and their display
            // name must also match that pouch's configured name before anything is given.
            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ColorUtil.translate(PouchConfig.get(e.getCurrentItem().getItemMeta().getLocalizedName()).getString("Item.Name")))) {
                NumberFormat nf = NumberFormat.getInstance(Locale.ENGLISH);
                String file = e.getCurrentItem().getItemMeta().getLocalizedName();
                // English grouping turns a Max of 2500 into "2,500" in the lore.
                Integer max = PouchConfig.get(file).getInt("Random.Max");
                Integer min = PouchConfig.get(file).getInt("Random.Min");

                // A new stack of one is built from the pouch config instead of taking the clicked
                // item, so each click gives one pouch and the menu item stays where it is.
                ItemStack newItem = new ItemStack(Material.valueOf(PouchConfig.get(file).getString("Item.Material")), 1, (byte) PouchConfig.get(file).getInt("Item.Data"));
                ItemMeta newMeta = newItem.getItemMeta();
                List<String> newLore = new ArrayList<>();
                for (String loreLine : PouchConfig.get(file).getStringList("Item.Lore")) {
                    newLore.add(ColorUtil.translate(loreLine).replace("%player%", p.getName()).replace("%type%", file).replace("%min%", nf.format(min)).replace("%max%", nf.format(max)));
                }
                newMeta.setDisplayName(ColorUtil.translate(PouchConfig.get(file).getString("Item.Name")));
                if (PouchConfig.hasBooleanTrue(file,"Item.Glow")) {
                    newMeta.addEnchant(Enchantment.DURABILITY, 1, true);
                    newMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
                }
                // The localized name is the config key itself, which RedeemManager looks up on
                // right-click.
                newMeta.setLocalizedName(file);
                newMeta.setLore(newLore);
                newItem.setItemMeta(newMeta);
                // addItem returns what did not fit; that result is not used here, so a full
                // inventory receives nothing.
                p.getInventory().addItem(newItem);
            }
        }
    }

}
