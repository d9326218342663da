/*
 * Keeps a PlayerData record for each player who joins the server and discards it when they quit,
 * so a pending leave request never outlives a disconnect.
 */
package com.teldara.bedwars.leavedelay.listeners;

import com.teldara.bedwars.leavedelay.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerListener implements Listener {
    @EventHandler
    public void PlayerJoin(PlayerJoinEvent e){
        Player p = e.getPlayer();
        Main.getPDM().addPlayer(p);
    }
    @EventHandler
    public void PlayerQuit(PlayerQuitEvent e){
        Player p = e.getPlayer();
        Main.getPDM().removePlayer(p);
    }
}
