// Stand-in of BedWars1058's arena setup session (the host plugin): one a player, started and closed
// with SetupSessionStartEvent and SetupSessionCloseEvent.
package com.andrei1058.bedwars.api.server;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import com.andrei1058.bedwars.api.events.server.SetupSessionCloseEvent;
import com.andrei1058.bedwars.api.events.server.SetupSessionStartEvent;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * A class with a static registry of each player's open session in this stub, unlike BedWars1058,
 * where ISetupSession is an interface.
 */
public class ISetupSession {
    private static final Map<UUID, ISetupSession> sessions = new HashMap<>();
    private final Player player;
    private final SetupType setupType;

    private ISetupSession(Player player, SetupType setupType) {
        this.player = player;
        this.setupType = setupType;
    }

    public static ISetupSession start(Player player, SetupType setupType) {
        ISetupSession session = new ISetupSession(player, setupType);
        sessions.put(player.getUniqueId(), session);
        Bukkit.getPluginManager().callEvent(new SetupSessionStartEvent(session));
        return session;
    }

    /** The player's open session, or null. */
    public static ISetupSession get(UUID player) { return sessions.get(player); }

    public Player getPlayer() { return player; }

    public SetupType getSetupType() { return setupType; }

    public void close() {
        sessions.remove(player.getUniqueId());
        Bukkit.getPluginManager().callEvent(new SetupSessionCloseEvent(this));
    }
}
