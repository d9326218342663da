/*
 * Starts the leave-delay addon. onEnable publishes this instance in the static plugin field and a
 * new PlayerDataManager behind getPDM, writes the config defaults and messages, registers three
 * listeners, and starts GamePlayerQuitRunnable after a first delay of 20 ticks.
 */
package com.teldara.bedwars.leavedelay;

import com.teldara.bedwars.leavedelay.configuration.Config;
import com.teldara.bedwars.leavedelay.configuration.Messages;
import com.teldara.bedwars.leavedelay.listeners.ArenaListener;
import com.teldara.bedwars.leavedelay.listeners.PlayerInteractListener;
import com.teldara.bedwars.leavedelay.listeners.PlayerListener;
import com.teldara.bedwars.leavedelay.manager.PlayerDataManager;
import com.teldara.bedwars.leavedelay.runnable.GamePlayerQuitRunnable;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    public static Main plugin;
    private static PlayerDataManager pdm;

    /**
     * Returns null until onEnable has run; each enable replaces the manager with a new one.
     */
    public static PlayerDataManager getPDM() {
        return pdm;
    }

    @Override
    public void onEnable() {
        plugin = this;
        pdm = new PlayerDataManager();
        Config.addDefaultConfig();
        Messages.setupMessages();
        Bukkit.getPluginManager().registerEvents(new PlayerListener(), this);
        Bukkit.getPluginManager().registerEvents(new PlayerInteractListener(), this);
        Bukkit.getPluginManager().registerEvents(new ArenaListener(), this);
        // One run a second (20 ticks): the leave countdown counts in these runs.
        new GamePlayerQuitRunnable().runTaskTimer(this, 20, 20);
    }
}
