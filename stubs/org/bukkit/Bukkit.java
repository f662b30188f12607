// Stand-in of the Bukkit API (stubs/, see README).
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

/**
 * The plugin's way to the console server in {@link Server}.
 */
public final class Bukkit {

    private Bukkit() {
    }

    public static String getVersion() {
        return "git-StandIn (MC: 1.12.2)";
    }

    public static ConsoleCommandSender getConsoleSender() {
        return Server.CONSOLE;
    }

    public static PluginManager getPluginManager() {
        return (listener, plugin) -> Server.LISTENERS.add(listener);
    }

    public static Collection<? extends Player> getOnlinePlayers() {
        return Server.PLAYERS.values();
    }

    public static Player getPlayer(String name) {
        return Server.PLAYERS.get(name.toLowerCase());
    }

    /**
     * Sends the message to every online player and the console.
     */
    public static int broadcastMessage(String message) {
        getOnlinePlayers().forEach(player -> player.sendMessage(message));
        getConsoleSender().sendMessage(message);
        return Server.PLAYERS.size();
    }

    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        // The owner is dropped in this stub; Bukkit keeps it as the inventory's holder.
        return new Server.SlotInventory(title, size);
    }
}
