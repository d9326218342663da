// Stand-in of Bukkit's ItemFlag (the Minecraft server API).
package org.bukkit.inventory;

public enum ItemFlag {
    HIDE_ATTRIBUTES
}
