// Stand-in of BedWars1058's PlayerLeaveArenaEvent (the host plugin).
package com.andrei1058.bedwars.api.events.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerLeaveArenaEvent extends Event {
    private final Player player;

    public PlayerLeaveArenaEvent(Player player) { this.player = player; }

    public Player getPlayer() { return player; }
}
