/*
 * Sends plain or '&'-color-translated text to players, command senders or the whole server, plays
 * sounds, and builds user-facing messages. Each message getter looks up one key in the "messages"
 * config, translates its color codes, then replaces %prefix% with the translated prefix from
 * PrefixUtil. The result is ready to pass to the plain send methods without further translation.
 */
package dorbeza.me.utils;

import dorbeza.me.config.Config;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MessageUtil {
    public static void sendPlayerMessage(Player player, String message) {
        player.sendMessage(message);
    }

    /**
     * The translated variants apply '&' color codes before sending. The plain variants send text
     * exactly as given, so strings that are already translated, such as those from the getters
     * below, go through those.
     */
    public static void sendPlayerTranslatedMessage(Player player, String message) {
        player.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
    }

    public static void sendSenderMessage(CommandSender sender, String message) {
        sender.sendMessage(message);
    }

    public static void sendSenderTranslatedMessage(CommandSender sender, String message) {
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
    }

    public static void sendBroadcast(String message) {
        Bukkit.broadcastMessage(message);
    }

    public static void sendTranslatedBroadcast(String message) {
        Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', message));
    }

    /**
     * Volume and pitch are unboxed and widened to float for Player.playSound, so a null argument
     * throws NullPointerException. Only this player hears the sound, played at the given location.
     */
    public static void playSound(Player player, Location location, Sound sound, Integer volume, Integer pitch) {
        player.playSound(location, sound, volume, pitch);
    }

    /**
     * Translation runs before the %prefix% replacement, and the prefix is translated separately in
     * PrefixUtil.main. For example, "%prefix% &cOffline" with a Prefix of "&7[P]" gives "§7[P]
     * §cOffline". Only %prefix% is replaced here.
     */
    public static String not_online() {
        return ColorUtil.translate(Config.get("messages").getString("NOT-ONLINE")).replace("%prefix%", PrefixUtil.main());
    }

    public static String no_permission() {
        return ColorUtil.translate(Config.get("messages").getString("NO-PERMISSION")).replace("%prefix%", PrefixUtil.main());
    }

    public static String file_not_exist() {
        return ColorUtil.translate(Config.get("messages").getString("FILE-NOT-EXIST")).replace("%prefix%", PrefixUtil.main());
    }

    public static String number_to_large() {
        return ColorUtil.translate(Config.get("messages").getString("NUMBER-TO-LARGE")).replace("%prefix%", PrefixUtil.main());
    }
    public static String gave_pouch() {
        return ColorUtil.translate(Config.get("messages").getString("GIVE-POUCH")).replace("%prefix%", PrefixUtil.main());
    }
    public static String received_pouch() {
        return ColorUtil.translate(Config.get("messages").getString("RECEIVED-POUCH")).replace("%prefix%", PrefixUtil.main());
    }
    public static String gave_silent_pouch() {
        return ColorUtil.translate(Config.get("messages").getString("GIVE-SILENT-POUCH")).replace("%prefix%", PrefixUtil.main());
    }
    public static String gave_all() {
        return ColorUtil.translate(Config.get("messages").getString("GIVE-ALL")).replace("%prefix%", PrefixUtil.main());
    }
    public static String gave_all_broadcast() {
        return ColorUtil.translate(Config.get("messages").getString("GIVE-ALL-BROADCAST")).replace("%prefix%", PrefixUtil.main());
    }
    public static String denied_world() {
        return ColorUtil.translate(Config.get("messages").getString("DENIED-WORLD")).replace("%prefix%", PrefixUtil.main());
    }
}
