// Stand-in of Bukkit's Listener (the Minecraft server API).
package org.bukkit.event;

public interface Listener {
}
