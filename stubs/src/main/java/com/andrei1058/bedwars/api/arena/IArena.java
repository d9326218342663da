// Stand-in of BedWars1058's IArena (the host plugin): what the addons ask of an arena.
package com.andrei1058.bedwars.api.arena;

import org.bukkit.entity.Player;

public interface IArena {
    GameState getStatus();

    boolean isSpectator(Player player);

    void removePlayer(Player player, boolean disconnect);
}
