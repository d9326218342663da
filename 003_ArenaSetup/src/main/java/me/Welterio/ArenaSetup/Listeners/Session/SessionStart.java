/*
 * Reacts when a BedWars arena setup session opens: an assisted session gets a configured error
 * message, and any other type gets a start message and then runs the waiting-location setup
 * command for the player.
 */
package me.Welterio.ArenaSetup.Listeners.Session;

import com.andrei1058.bedwars.api.events.server.SetupSessionStartEvent;
import com.andrei1058.bedwars.api.server.SetupType;

import me.Welterio.ArenaSetup.ArenaSetup;
import me.Welterio.ArenaSetup.Utils;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class SessionStart implements Listener {

    //Listen to check is players setup type is Basic
    @EventHandler
    public void onPlayerSession(SetupSessionStartEvent e){
        // Only ASSISTED is rejected; every other setup type falls through to the start branch.
        if(e.getSetupSession().getSetupType().equals(SetupType.ASSISTED)){
            e.getSetupSession().getPlayer().sendMessage(Utils.color(ArenaSetup.getPlugin().getConfig().getString("Messages.Errors.notBasicMode")));
        }else{
            e.getSetupSession().getPlayer().sendMessage(Utils.color(ArenaSetup.getPlugin().getConfig().getString("Messages.setupStarted")));
            e.getSetupSession().getPlayer().performCommand("bwsetup waiting");
        }
    }

}
