// Stand-in of the Bukkit API (stubs/, see README).
package org.bukkit.plugin;

public interface Plugin {
}
