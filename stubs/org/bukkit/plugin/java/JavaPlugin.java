// Stand-in of the Bukkit API (stubs/, see README).
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

    private static JavaPlugin loaded;
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private File dataFolder;
    private boolean enabled;

    /**
     * Called by the server that loads the plugin: its data folder and the commands of its plugin.yml.
     */
    public final void init(File dataFolder, Collection<String> commandNames) {
        this.dataFolder = dataFolder;
        commandNames.forEach(name -> commands.put(name, new PluginCommand()));
        loaded = this;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Never calls onDisable when turned off, unlike Bukkit.
        if (enabled) {
            onEnable();
        }
    }

    public void onEnable() {
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
        // Casts the last plugin loaded; Bukkit finds the plugin by the class's loader.
        return clazz.cast(loaded);
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public InputStream getResource(String filename) {
        return getClass().getClassLoader().getResourceAsStream(filename);
    }

    /**
     * Copies the packaged file into the data folder, leaving one that is there alone unless replace.
     */
    public void saveResource(String resourcePath, boolean replace) {
        File file = new File(dataFolder, resourcePath);
        if (replace || !file.exists()) {
            file.getParentFile().mkdirs();
            try (InputStream in = getResource(resourcePath)) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
