// Stand-in of BedWars1058's Arena (the host plugin): an arena with a status that players and
// spectators join and leave, firing PlayerJoinArenaEvent and PlayerLeaveArenaEvent.
package com.andrei1058.bedwars.arena;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.andrei1058.bedwars.api.arena.GameState;
import com.andrei1058.bedwars.api.arena.IArena;
import com.andrei1058.bedwars.api.events.player.PlayerJoinArenaEvent;
import com.andrei1058.bedwars.api.events.player.PlayerLeaveArenaEvent;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Arena implements IArena {
    private static final Map<Player, Arena> arenaByPlayer = new HashMap<>();
    private final GameState status;
    private final Set<Player> spectators = new HashSet<>();

    public Arena(GameState status) { this.status = status; }

    /** The arena the player is in, or null. */
    public static IArena getArenaByPlayer(Player player) { return arenaByPlayer.get(player); }

    @Override
    public GameState getStatus() { return status; }

    @Override
    public boolean isSpectator(Player player) { return spectators.contains(player); }

    /** The player joins, unless a listener cancels the join. */
    public void addPlayer(Player player, boolean spectator) {
        PlayerJoinArenaEvent event = new PlayerJoinArenaEvent(this, player, spectator);
        Bukkit.getPluginManager().callEvent(event);
        if (event.isCancelled()) return;
        arenaByPlayer.put(player, this);
        if (spectator) spectators.add(player);
    }

    @Override
    public void removePlayer(Player player, boolean disconnect) {
        if (arenaByPlayer.get(player) != this) return;
        arenaByPlayer.remove(player);
        spectators.remove(player);
        Bukkit.getPluginManager().callEvent(new PlayerLeaveArenaEvent(player));
    }
}
