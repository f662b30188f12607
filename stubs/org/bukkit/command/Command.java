// Stand-in of the Bukkit API (stubs/, see README).
package org.bukkit.command;

public abstract class Command {
}
