/*
 * When a player joins, operators are sent a chat banner with the plugin name, version and a
 * download link. The text depends on the server version string. Every listed version gets the same
 * four lines, and any other version gets two extra lines saying the gui command is not available.
 * Players who are not operators get nothing.
 */
package dorbeza.me.events;

import dorbeza.me.utils.ColorUtil;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Holds no state, so the single instance registered in Main serves every join.
 */
public class JoinEvent implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        final Player p = e.getPlayer();
        // Only the op flag is checked. A player who has the spacepouches.* permission but is not
        // op sees nothing.
        if (p.isOp()) {
            // Each test is a substring match and the first match wins, so a string with 1.12.2
            // would also pass the plain 1.12 test below. This branch takes it first, but the
            // output is the same either way.
            if (Bukkit.getVersion().contains("1.12.2")) {
                // Blank lines above and below set the banner apart from other chat.
                p.sendMessage("");
                p.sendMessage(ColorUtil.translate("&3[&b!&3] &b&lEPIC POUCHES &3&lv1.4 &3[&b!&3]"));
                p.sendMessage(ColorUtil.translate("§b&nhttps://downloads.example/resources/plugin/"));
                p.sendMessage("");
                //check of server version is 1.12.1
            } else if (Bukkit.getVersion().contains("1.12.1")) {
                p.sendMessage("");
                p.sendMessage(ColorUtil.translate("&3[&b!&3] &b&lEPIC POUCHES &3&lv1.4 &3[&b!&3]"));
                p.sendMessage(ColorUtil.translate("§b&nhttps://downloads.example/resources/plugin/"));
                p.sendMessage("");
                //check of server version is 1.12
            } else if (Bukkit.getVersion().contains("1.12")) {
                p.sendMessage("");
                p.sendMessage(ColorUtil.translate("&3[&b!&3] &b&lEPIC POUCHES &3&lv1.4 &3[&b!&3]"));
                p.sendMessage(ColorUtil.translate("§b&nhttps://downloads.example/resources/plugin/"));
                p.sendMessage("");
                //check of server version is 1.8.7
            } else if (Bukkit.getVersion().contains("1.8.7")) {
                p.sendMessage("");
                p.sendMessage(ColorUtil.translate("&3[&b!&3] &b&lEPIC POUCHES &3&lv1.4 &3[&b!&3]"));
                p.sendMessage(ColorUtil.translate("§b&nhttps://downloads.example/resources/plugin/"));
                p.sendMessage("");
                //check of server version is 1.8.8
            } else if (Bukkit.getVersion().contains("1.8.8")) {
                p.sendMessage("");
                p.sendMessage(ColorUtil.translate("&3[&b!&3] &b&lEPIC POUCHES &3&lv1.4 &3[&b!&3]"));
                p.sendMessage(ColorUtil.translate("§b&nhttps://downloads.example/resources/plugin/"));
                p.sendMessage("");
                //check of server version is 1.10.0
            } else if (Bukkit.getVersion().contains("1.10.0")) {
                p.sendMessage("");
                p.sendMessage(ColorUtil.translate("&3[&b!&3] &b&lEPIC POUCHES &3&lv1.4 &3[&b!&3]"));
                p.sendMessage(ColorUtil.translate("§b&nhttps://downloads.example/resources/plugin/"));
                p.sendMessage("");
                //check of server version is 1.10.2
            } else if (Bukkit.getVersion().contains("1.10.2")) {
                p.sendMessage("");
                p.sendMessage(ColorUtil.translate("&3[&b!&3] &b&lEPIC POUCHES &3&lv1.4 &3[&b!&3]"));
                p.sendMessage(ColorUtil.translate("§b&nhttps://downloads.example/resources/plugin/"));
                p.sendMessage("");
                //check of server version is 1.11
            } else if (Bukkit.getVersion().contains("1.11")) {
                p.sendMessage("");
                p.sendMessage(ColorUtil.translate("&3[&b!&3] &b&lEPIC POUCHES &3&lv1.4 &3[&b!&3]"));
                p.sendMessage(ColorUtil.translate("§b&nhttps://downloads.example/resources/plugin/"));
                p.sendMessage("");
                //Check failed send message
            } else {
                p.sendMessage("");
                p.sendMessage(ColorUtil.translate("&3[&b!&3] &b&lEPIC POUCHES &3&lv1.4 &3[&b!&3]"));
                p.sendMessage(ColorUtil.translate("&c/pouch gui is not available in your server version"));
                p.sendMessage(ColorUtil.translate("&can update for this is coming soon!"));
                p.sendMessage(ColorUtil.translate("§b&nhttps://downloads.example/resources/plugin/"));
                p.sendMessage("");
            }
        }
    }

}
