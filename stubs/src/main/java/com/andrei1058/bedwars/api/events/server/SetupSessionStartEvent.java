// Stand-in of BedWars1058's SetupSessionStartEvent (the host plugin).
package com.andrei1058.bedwars.api.events.server;

import com.andrei1058.bedwars.api.server.ISetupSession;

import org.bukkit.event.Event;

public class SetupSessionStartEvent extends Event {
    private final ISetupSession setupSession;

    public SetupSessionStartEvent(ISetupSession setupSession) { this.setupSession = setupSession; }

    public ISetupSession getSetupSession() { return setupSession; }
}
