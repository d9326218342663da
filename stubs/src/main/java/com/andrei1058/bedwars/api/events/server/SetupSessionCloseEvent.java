// Stand-in of BedWars1058's SetupSessionCloseEvent (the host plugin).
package com.andrei1058.bedwars.api.events.server;

import com.andrei1058.bedwars.api.server.ISetupSession;

import org.bukkit.event.Event;

public class SetupSessionCloseEvent extends Event {
    private final ISetupSession setupSession;

    public SetupSessionCloseEvent(ISetupSession setupSession) { this.setupSession = setupSession; }

    public ISetupSession getSetupSession() { return setupSession; }
}
