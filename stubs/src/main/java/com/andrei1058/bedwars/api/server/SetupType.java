// Stand-in of BedWars1058's SetupType (the host plugin): how an arena setup session is run.
package com.andrei1058.bedwars.api.server;

public enum SetupType {
    ASSISTED, ADVANCED
}
