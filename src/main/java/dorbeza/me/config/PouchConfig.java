/*
 * Reads pouch definitions from YAML files in the pouches folder of the plugin's data folder; get
 * reads the file again on every call, with no cache, so edits on disk show at once.
 */
package dorbeza.me.config;

import dorbeza.me.Main;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class PouchConfig {

    /**
     * Whether pouches/<name>.yml is in the data folder.
     */
    public static boolean exist(String name) {
        return file(name).exists();
    }

    public static FileConfiguration get(String name) {
        return Config.getRaw(file(name).getPath());
    }

    public static boolean hasBooleanTrue(String name, String path) {
        // A key that is missing or not a boolean gives false.
        return get(name).getBoolean(path);
    }

    private static File file(String name) {
        return new File(JavaPlugin.getPlugin(Main.class).getDataFolder(), "pouches/" + name + ".yml");
    }
}
