/*
 * Builds a pouch item from its PouchConfig entry, filling placeholders in its lore, and adds
 * amount copies to the player's inventory as a single stack. The localized name is set to the
 * configured Item.ID, and RedeemManager later uses the localized name as the PouchConfig key when
 * the item is right-clicked.
 */
package dorbeza.me.manager;

import dorbeza.me.config.PouchConfig;
import dorbeza.me.utils.ColorUtil;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PouchManager {
    /**
     * file is the PouchConfig key used for every lookup and also the text put into %type%.
     */
    public static void givePouch(Player player, String file, Integer amount) {
        NumberFormat nf = NumberFormat.getInstance(Locale.ENGLISH);
        Integer max = PouchConfig.get(file).getInt("Random.Max");
        Integer min = PouchConfig.get(file).getInt("Random.Min");
        ItemStack pouchItem = new ItemStack(Material.valueOf(PouchConfig.get(file).getString("Item.Material")), 1, (byte) PouchConfig.get(file).getInt("Item.Data"));
        ItemMeta pouchMeta = pouchItem.getItemMeta();
        List<String> pouchLore = new ArrayList<>();
        for (String loreLine : PouchConfig.get(file).getStringList("Item.Lore")) {
            // %min% and %max% use English grouping, so a Min of 500 and a Max of 2500 become "500"
            // and "2,500".
            pouchLore.add(ColorUtil.translate(loreLine).replace("%player%", player.getName()).replace("%type%", file).replace("%min%", nf.format(min)).replace("%max%", nf.format(max)));
        }
        pouchMeta.setDisplayName(ColorUtil.translate(PouchConfig.get(file).getString("Item.Name")));
        if (PouchConfig.hasBooleanTrue(file,"Item.Glow")) {
            pouchMeta.addEnchant(Enchantment.DURABILITY, 1, true);
            pouchMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        }
        // Only the count changes here; the meta set below is applied to the whole stack.
        pouchItem.setAmount(amount);
        pouchMeta.setLocalizedName(PouchConfig.get(file).getString("Item.ID"));
        pouchMeta.setLore(pouchLore);
        pouchItem.setItemMeta(pouchMeta);
        // Any part of the stack that does not fit is returned by addItem and not used here.
        player.getInventory().addItem(pouchItem);

    }

}
