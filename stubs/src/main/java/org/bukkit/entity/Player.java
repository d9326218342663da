// Stand-in of Bukkit's Player (the Minecraft server API): an online player of the stand-in server.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;

import standin.Server;

public class Player extends HumanEntity {
    private final UUID uniqueId = UUID.randomUUID();
    private Location location = new Location(Server.world, 0.5, 64, 0.5);

    public Player(String name) { super(name); }

    public UUID getUniqueId() { return uniqueId; }

    public Location getLocation() { return location; }

    public boolean teleport(Location location) {
        this.location = location;
        return true;
    }

    public boolean performCommand(String command) { return Bukkit.dispatchCommand(this, command); }

    /** Who sees whom is not modelled: every player is shown. */
    public void showPlayer(Player player) {}
}
