/*
 * Keeps the PlayerData records in a list, at most one per player name compared case-insensitively.
 * The listeners and the runnable look records up by name.
 */
package com.teldara.bedwars.leavedelay.manager;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class PlayerDataManager {
    private List<PlayerData> playerdatas = new ArrayList<>();
    public void addPlayer(Player player) {
        for (PlayerData p : playerdatas) {
            // If a record with this name exists, the call returns at once, keeping that record's
            // flag and countdown.
            if(p.getPlayer().getName().equalsIgnoreCase(player.getName())) { return; }
        }
        // New records start with the flag off, a countdown of 3 and no plugin argument.
        playerdatas.add(new PlayerData(player, false, 3, null));
    }

    public void removePlayer(Player player) {
        if(this.getPlayer(player.getName()) != null ) {
            if (playerdatas.contains(this.getPlayer(player.getName()))) {
                // If no record matches the name, removePlayer changes nothing.
                playerdatas.remove(this.getPlayer(player.getName()));
            }
        }
    }
    public PlayerData getPlayer(String name) {
        for(PlayerData p : playerdatas ) {
            if(p.getPlayer().getName().equalsIgnoreCase(name)) { return p; }
        }
        return null;
    }

    public List<PlayerData> getPlayerdatas(){
        // Returns the list field itself, which the runnable iterates directly.
        return playerdatas;
    }

    public void setPlayerdatas(List<PlayerData> playerdatas){this.playerdatas = playerdatas;}
}
