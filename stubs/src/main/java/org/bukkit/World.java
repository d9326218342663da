// Stand-in of Bukkit's World (the Minecraft server API): a named world and nothing of its blocks.
package org.bukkit;

public class World {
    private final String name;

    public World(String name) { this.name = name; }

    public String getName() { return name; }
}
