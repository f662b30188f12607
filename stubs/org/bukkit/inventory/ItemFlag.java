// Stand-in of the Bukkit API (stubs/, see README).
package org.bukkit.inventory;

/**
 * Bukkit defines more flags than this one.
 */
public enum ItemFlag {
    HIDE_ENCHANTS
}
