// Stand-in of the Bukkit API (stubs/, see README).
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
