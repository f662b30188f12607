package dorbeza.me.commands;

import dorbeza.me.Main;
import dorbeza.me.config.Config;
import dorbeza.me.config.PouchConfig;
import dorbeza.me.manager.GuiManager_v1_12;
import dorbeza.me.manager.PouchManager;
import dorbeza.me.utils.ColorUtil;
import dorbeza.me.utils.MessageUtil;
import dorbeza.me.utils.PermissionUtil;
import dorbeza.me.utils.PrefixUtil;

import java.text.NumberFormat;
import java.util.Locale;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * A plain string switch would match case-sensitively, and every branch here uses equalsIgnoreCase,
 * so the if/else chain stays.
 */
@SuppressWarnings("IfCanBeSwitch")
public class PouchCMD implements CommandExecutor {

    private Main plugin;

    //Defult cmd name
    private String cmd = "Pouch";

    /**
     * Handles the /pouch subcommands for holders of the admin permission. reload, gui and list are
     * matched first, with any number of arguments. giveall needs at least three arguments and
     * give/sgive at least four, so shorter forms fall through with no reply. Always returns false,
     * which Bukkit treats as wrong usage and answers with the usage text from plugin.yml when one
     * is set.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // Every subcommand sits behind this one check, including list and the help text. Without
        // the permission the sender only gets the no-permission message.
        if (sender.hasPermission(PermissionUtil.admin_permission())) {

            // This must come before any read of args[0], or an empty call throws
            // ArrayIndexOutOfBoundsException.
            if (args.length == 0) {
                //send msg if no args
                for (String message : Config.get("messages").getStringList("Main")) {
                    // Placeholders are filled after color translation, so color codes inside the
                    // prefix or the command name are not translated here.
                    sender.sendMessage(ColorUtil.translate(message).replace("%prefix%", PrefixUtil.main()).replace("%command%", cmd));
                }
            } else if (args[0].equalsIgnoreCase("reload")) {
                //reload command
                Config.reload("messages");
                Config.reload("config");
                // Both files are reloaded before RELOAD is read, so the reply already uses the new
                // text. If the RELOAD key is missing, getString returns null and this line throws.
                MessageUtil.sendSenderTranslatedMessage(sender, Config.get("messages").getString("RELOAD").replace("%prefix%", PrefixUtil.main()));
                //gui command
            } else if (args[0].equalsIgnoreCase("gui")) {
                // Precondition: the sender must be a player. A console sender fails this cast with
                // ClassCastException.
                Player player = (Player) sender;
                //check of server version is 1.12.2
                if (Bukkit.getVersion().contains("1.12.2")) {
                    // Every listed version opens the same GUI, so branch order has no effect while
                    // the branches are identical. "1.12" also matches 1.12.1 and 1.12.2, so any
                    // new 1.12.x branch with different behaviour must go above that check.
                    GuiManager_v1_12.create_gui(player);
                    //check of server version is 1.12.1
                } else if (Bukkit.getVersion().contains("1.12.1")) {
                    GuiManager_v1_12.create_gui(player);
                    //check of server version is 1.12
                } else if (Bukkit.getVersion().contains("1.12")) {
                    GuiManager_v1_12.create_gui(player);
                    //check of server version is 1.8.7
                } else if (Bukkit.getVersion().contains("1.8.7")) {
                    GuiManager_v1_12.create_gui(player);
                    //check of server version is 1.8.8
                } else if (Bukkit.getVersion().contains("1.8.8")) {
                    GuiManager_v1_12.create_gui(player);
                    //check of server version is 1.10.0
                } else if (Bukkit.getVersion().contains("1.10.0")) {
                    GuiManager_v1_12.create_gui(player);
                    //check of server version is 1.10.2
                } else if (Bukkit.getVersion().contains("1.10.2")) {
                    GuiManager_v1_12.create_gui(player);
                    //check of server version is 1.11
                } else if (Bukkit.getVersion().contains("1.11")) {
                    GuiManager_v1_12.create_gui(player);
                    //Check failed send message
                } else {
                    // Versions not listed end here. This text is fixed and is not taken from
                    // messages.yml. Keep this version list in step with the one in JoinEvent.
                    sender.sendMessage(PrefixUtil.main() + "§cThis is currently not available for your version!");
                }
            } else if (args[0].equalsIgnoreCase("list")) {
                //list command
                for (String message : Config.get("messages").getStringList("List")) {
                    sender.sendMessage(ColorUtil.translate(message).replace("%prefix%", PrefixUtil.main()).replace("%command%", cmd));
                }
            } else if (args.length >= 3) {
                //give all command
                if (args[0].equalsIgnoreCase("giveall")) {
                    // giveall takes the pouch file at args[1], while give and sgive take the
                    // player there and the file at args[2].
                    String file = args[1];
                    // Non-numeric text makes Integer.valueOf throw NumberFormatException before
                    // any check runs. The cap of 63 is checked only after the file is found, so a
                    // missing file is reported even when the amount is too large.
                    Integer amount = Integer.valueOf(args[2]);
                    //check if file exists
                    if (PouchConfig.exist(file)) {
                        //check if max gene is not higher than allowed
                        if (amount <= 63) {
                            //command for all players online to give pouch to
                            for (Player player : Bukkit.getOnlinePlayers()) {
                                //give actions
                                PouchManager.givePouch(player, file, amount);
                            }
                            //format number
                            NumberFormat nf = NumberFormat.getInstance(Locale.ENGLISH);
                            //send message to command executor
                            sender.sendMessage(MessageUtil.gave_all().replace("%pouch%", args[1]).replace("%players%", nf.format(Bukkit.getOnlinePlayers().size())).replace("%amount%", args[2]));
                            //checks if message is enabled
                            if (!Config.get("messages").getString("GIVE-ALL-BROADCAST").isEmpty()) {
                                //broadcast message to all players online
                                Bukkit.broadcastMessage(MessageUtil.gave_all_broadcast().replace("%pouch%", args[1]).replace("%players%", nf.format(Bukkit.getOnlinePlayers().size())).replace("%amount%", args[2]));
                            }
                            //max is higher than allowed
                        } else {
                            //send message
                            sender.sendMessage(MessageUtil.number_to_large());
                        }
                        //file not found
                    } else {
                        //send message
                        sender.sendMessage(MessageUtil.file_not_exist().replace("%file%", args[1]));
                    }
                } else if (args.length >= 4) {
                    //give command
                    if (args[0].equalsIgnoreCase("give")) {
                        //player
                        Player player = Bukkit.getPlayer(args[1]);
                        //file
                        String file = args[2];
                        //amount
                        Integer amount = Integer.valueOf(args[3]);
                        //check if player is online
                        if (Bukkit.getOnlinePlayers().contains(player)) {
                            //check if file exists
                            if (PouchConfig.exist(file)) {
                                //check if max gene is not higher than allowed
                                if (amount <= 63) {
                                    //give actions
                                    PouchManager.givePouch(player, file, amount);
                                    //send message to command sender
                                    sender.sendMessage(MessageUtil.gave_pouch().replace("%player%", args[1]).replace("%pouch%", args[2]).replace("%amount%", args[3]));
                                    //send message to player that got the pouch
                                    player.sendMessage(MessageUtil.received_pouch().replace("%pouch%", args[2]).replace("%amount%", args[3]));
                                    //max is higher than allowed
                                } else {
                                    //send message
                                    sender.sendMessage(MessageUtil.number_to_large());
                                }
                                //file not found
                            } else {
                                //send message
                                sender.sendMessage(MessageUtil.file_not_exist().replace("%file%", args[2]));
                            }
                            //target is not online
                        } else {
                            //send message
                            sender.sendMessage(MessageUtil.not_online().replace("%player%", args[1]));
                        }
                        //silent give
                    } else if (args[0].equalsIgnoreCase("sgive")) {
                        //player
                        Player player = Bukkit.getPlayer(args[1]);
                        //file
                        String file = args[2];
                        //amount
                        Integer amount = Integer.valueOf(args[3]);
                        //check if player is online
                        if (Bukkit.getOnlinePlayers().contains(player)) {
                            //check if file exists
                            if (PouchConfig.exist(file)) {
                                //check if max gene is not higher than allowed
                                if (amount <= 63) {
                                    //give actions
                                    PouchManager.givePouch(player, file, amount);
                                    //send message to sender
                                    sender.sendMessage(MessageUtil.gave_silent_pouch().replace("%player%", args[1]).replace("%pouch%", args[2]).replace("%amount%", args[3]));
                                    //max is higher than allowed
                                } else {
                                    //send message
                                    sender.sendMessage(MessageUtil.number_to_large());
                                }
                                //file not found
                            } else {
                                //send message
                                sender.sendMessage(MessageUtil.file_not_exist().replace("%file%", args[2]));
                            }
                            //target is not online
                        } else {
                            //send message
                            sender.sendMessage(MessageUtil.not_online().replace("%player%", args[1]));
                        }
                    }
                }
            }
            //no permission
        } else {
            //send message to sender
            sender.sendMessage(MessageUtil.no_permission());
        }

        //return false
        return false;
    }
}
