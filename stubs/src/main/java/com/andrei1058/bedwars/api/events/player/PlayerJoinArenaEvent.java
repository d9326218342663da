// Stand-in of BedWars1058's PlayerJoinArenaEvent (the host plugin).
package com.andrei1058.bedwars.api.events.player;

import com.andrei1058.bedwars.api.arena.IArena;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerJoinArenaEvent extends Event {
    private final IArena arena;
    private final Player player;
    private final boolean spectator;

    public PlayerJoinArenaEvent(IArena arena, Player player, boolean spectator) {
        this.arena = arena;
        this.player = player;
        this.spectator = spectator;
    }

    public IArena getArena() { return arena; }

    public Player getPlayer() { return player; }

    public boolean isSpectator() { return spectator; }
}
