/*
 * Converts '&'-prefixed color codes in a message into Bukkit chat color codes.
 */
package dorbeza.me.utils;

import org.bukkit.ChatColor;

public class ColorUtil {
    public static String translate(String message) {
        return ChatColor.translateAlternateColorCodes('&', message);
    }
}
