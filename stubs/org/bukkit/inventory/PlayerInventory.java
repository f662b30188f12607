// Stand-in of the Bukkit API (stubs/, see README).
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {
}
