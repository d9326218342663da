/*
 * Holds one player's leave request: the quitting flag, the remaining countdown, the Player and the
 * arena to leave. PlayerInteractListener sets the flag and the arena, and GamePlayerQuitRunnable
 * reads them and counts down.
 */
package com.teldara.bedwars.leavedelay.manager;

import com.andrei1058.bedwars.BedWars;
import com.andrei1058.bedwars.api.arena.IArena;

import org.bukkit.entity.Player;

public class PlayerData {
    private boolean playerQuit;
    private Player player;
    /**
     * Counts runner passes left before the leave, and 3 is the start and reset value everywhere.
     */
    private int playerQuittime;
    /**
     * This is set on each start click, and the runnable calls removePlayer on it when the count
     * reaches 0.
     */
    private IArena arena;
    public PlayerData(Player player, boolean quit, int time, BedWars plugin){
        this.player = player;
        this.playerQuit = quit;
        this.playerQuittime = time;
    }

    public boolean isPlayerQuit() {
        return playerQuit;
    }

    public void setPlayerQuit(boolean playerQuit) {
        this.playerQuit = playerQuit;
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public int getPlayerQuittime() {
        return playerQuittime;
    }

    public void setPlayerQuittime(int playerQuittime) {
        this.playerQuittime = playerQuittime;
    }

    public IArena getMatch(){
        return this.arena;
    }

    public void setMatch(IArena arena){
        this.arena = arena;
    }
}
