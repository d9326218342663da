// Stand-in of BedWars1058's PlayerLeaveArenaEvent (the host plugin).
package com.andrei1058.bedwars.api.events.player;

import com.andrei1058.bedwars.api.arena.IArena;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerLeaveArenaEvent extends Event {
    private final Player player;
    private final IArena arena;

    public PlayerLeaveArenaEvent(Player player, IArena arena) {
        this.player = player;
        this.arena = arena;
    }

    public Player getPlayer() { return player; }

    public IArena getArena() { return arena; }
}
