package dorbeza.me.config;

import dorbeza.me.Main;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Config {

    private static final Map<String, FileConfiguration> configs = new HashMap<>();

    /**
     * The configuration of <name>.yml in the plugin's
     * data folder, read once and kept.
     */
    public static FileConfiguration get(String name) {
        // Each name is read from disk once; later edits to the file show only after reload.
        return configs.computeIfAbsent(name, Config::load);
    }

    public static void reload(String name) {
        // Replaces the cached entry, so callers still holding the old object keep the old values.
        configs.put(name, load(name));
    }

    public static boolean hasBooleanTrue(String name, String path) {
        return get(name).getBoolean(path);
    }

    /**
     * The configuration of the YAML file at that path.
     */
    public static FileConfiguration getRaw(String path) {
        // Not cached: every call reads the file again.
        return YamlConfiguration.loadConfiguration(new File(path));
    }

    private static FileConfiguration load(String name) {
        return getRaw(new File(JavaPlugin.getPlugin(Main.class).getDataFolder(), name + ".yml").getPath());
    }
}
