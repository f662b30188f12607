// Stand-in of the Bukkit API (stubs/, see README).
package org.bukkit;

public enum Sound {
    BLOCK_TRIPWIRE_CLICK_ON
}
