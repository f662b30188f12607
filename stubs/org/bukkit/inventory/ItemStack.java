// Stand-in of the Bukkit API (stubs/, see README).
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

    private final Material type;
    private int amount;
    private short durability;
    private Meta meta;

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.durability = damage;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setDurability(short durability) {
        this.durability = durability;
    }

    public boolean hasItemMeta() {
        return meta != null;
    }

    /**
     * A stack used up to 0 is air on the server, and air has no meta.
     */
    public ItemMeta getItemMeta() {
        if (amount <= 0) {
            return null;
        }
        // Hands back the stored meta itself, so edits take effect without setItemMeta, whereas
        // Bukkit returns a clone.
        return meta != null ? meta : new Meta();
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        // Keeps the given object without cloning and always returns true, whereas Bukkit returns
        // false for meta that does not fit the material.
        meta = (Meta) itemMeta;
        return true;
    }

    /**
     * As the stand-in server prints it: material[:data] xamount "name" [lore] glow.
     */
    @Override
    public String toString() {
        return type + (durability != 0 ? ":" + durability : "") + " x" + amount + (meta != null ? " " + meta : "");
    }

    private static class Meta implements ItemMeta {

        private String displayName;
        private String localizedName;
        private List<String> lore = new ArrayList<>();
        private final Map<Enchantment, Integer> enchants = new HashMap<>();
        private final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String name) {
            displayName = name;
        }

        public String getLocalizedName() {
            return localizedName;
        }

        public void setLocalizedName(String name) {
            localizedName = name;
        }

        public boolean hasLocalizedName() {
            return localizedName != null;
        }

        public void setLore(List<String> lore) {
            this.lore = lore;
        }

        public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
            return !Integer.valueOf(level).equals(enchants.put(ench, level));
        }

        public void addItemFlags(ItemFlag... itemFlags) {
            Collections.addAll(flags, itemFlags);
        }

        @Override
        public String toString() {
            return "\"" + displayName + "\" " + lore + (enchants.isEmpty() ? "" : " glow");
        }
    }
}
