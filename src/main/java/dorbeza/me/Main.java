/*
 * Plugin entry point: on enable it starts bStats metrics, copies the bundled YAML resources into
 * the data folder, binds the pouch command to PouchCMD, and registers the redeem, interact and
 * join listeners. Coloured console lines mark each stage of loading.
 */
package dorbeza.me;

import dorbeza.me.commands.PouchCMD;
import dorbeza.me.events.JoinEvent;
import dorbeza.me.manager.InteractManager;
import dorbeza.me.manager.RedeemManager;

import java.io.File;

import org.bstats.bukkit.Metrics;
import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

@SuppressWarnings("unused")
public final class Main extends JavaPlugin {

    public static Main plugin;
    private File ConfigFile;
    private FileConfiguration ConfigCfg;
    private File messageYML;
    private FileConfiguration MessageCfg;

    /**
     * The permission used for
     * admin commands. [spacepouches.*]
     */
    public static String admin_permission = "spacepouches.*";

    @Override
    public void onEnable() {

        //BStats
        int pluginId = 15110;
        Metrics metrics = new Metrics(this, pluginId);

        //Console Message at load
        Bukkit.getConsoleSender().sendMessage("§b§lEPIC POUCHES v1.4");
        Bukkit.getConsoleSender().sendMessage("§aLoading config's...");

        //Save default config and messages files
        this.saveResource("messages.yml", false);
        // With false, a file already in the data folder is kept, so a server owner's edits survive
        // restarts, and only missing files are written from the jar.
        this.saveResource("config.yml", false);
        this.saveResource("inventory.yml", false);
        // The resource path keeps its folder, so the default pouch file is written inside a
        // pouches subfolder of the data folder.
        this.saveResource("pouches/default.yml", false);
        final Main plugin = JavaPlugin.getPlugin(Main.class);
        plugin.getResource("config.yml");

        //Console Message at load
        Bukkit.getConsoleSender().sendMessage("§aLoading command's...");

        //Pouch Command.
        getCommand("pouch").setExecutor(new PouchCMD());

        //Console Message at load
        Bukkit.getConsoleSender().sendMessage("§aLoading listener's...");

        //event class
        final PluginManager pm = Bukkit.getPluginManager();
        // Listeners registered under this plugin are tied to its lifecycle, and Bukkit drops them
        // when the plugin disables.
        pm.registerEvents(new RedeemManager(), this);
        pm.registerEvents(new InteractManager(), this);
        pm.registerEvents(new JoinEvent(), this);

        //Console Message at load
        Bukkit.getConsoleSender().sendMessage("§b§lEPIC POUCHES v1.4");
    }

}
