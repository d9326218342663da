// Stand-in of BedWars1058's GameState (the host plugin).
package com.andrei1058.bedwars.api.arena;

public enum GameState {
    waiting, starting, playing, restarting
}
