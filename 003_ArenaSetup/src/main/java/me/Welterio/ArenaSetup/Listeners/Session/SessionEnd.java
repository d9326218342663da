package me.Welterio.ArenaSetup.Listeners.Session;

import com.andrei1058.bedwars.api.events.server.SetupSessionCloseEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class SessionEnd implements Listener {

    //Listen if player finished arena setup and remove items
    @EventHandler
    public void onPlayerSession(SetupSessionCloseEvent e){
        // Clears every slot, not only the items given for setup.
        e.getSetupSession().getPlayer().getInventory().clear();
    }

}
