/*
 * Wraps one item stack and edits it in place: setData sets its durability, setDisplayName its
 * shown name, each returning this for chaining; build returns that same stack.
 */
package dorbeza.me;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemManager {

    private final ItemStack item;

    public ItemManager(ItemStack item) {
        this.item = item;
    }

    public ItemManager setData(short data) {
        item.setDurability(data);
        return this;
    }

    public ItemManager setDisplayName(String name) {
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        return this;
    }

    public ItemStack build() {
        return item;
    }
}
