/*
 * Enables the arena setup addon. It keeps itself and the BedWars API, loaded from the Bukkit
 * ServicesManager, in static fields, then writes the bundled config.yml unless one exists. It
 * registers eight listeners and routes /bwsetup to SetupCommand. getPlugin and getBedWars return
 * null until onEnable has run.
 */
package me.Welterio.ArenaSetup;

import com.andrei1058.bedwars.api.BedWars;

import me.Welterio.ArenaSetup.Commands.SetupCommand;
import me.Welterio.ArenaSetup.Listeners.Generators;
import me.Welterio.ArenaSetup.Listeners.InventoryClick;
import me.Welterio.ArenaSetup.Listeners.ItemDrop;
import me.Welterio.ArenaSetup.Listeners.Misc;
import me.Welterio.ArenaSetup.Listeners.Session.SessionEnd;
import me.Welterio.ArenaSetup.Listeners.Session.SessionStart;
import me.Welterio.ArenaSetup.Listeners.Spawn;
import me.Welterio.ArenaSetup.Listeners.Waiting;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class ArenaSetup extends JavaPlugin {

    private static ArenaSetup plugin;
    private static BedWars bedWars;

    public static ArenaSetup getPlugin() {
        return plugin;
    }

    //BedWars1058's API, served to addons
    public static BedWars getBedWars() {
        return bedWars;
    }

    @Override
    public void onEnable() {
        plugin = this;
        // ServicesManager.load gives null when no provider of the API is registered.
        bedWars = Bukkit.getServicesManager().load(BedWars.class);
        saveDefaultConfig();

        PluginManager pm = Bukkit.getPluginManager();
        pm.registerEvents(new Generators(), this);
        pm.registerEvents(new InventoryClick(), this);
        pm.registerEvents(new ItemDrop(), this);
        pm.registerEvents(new Misc(), this);
        pm.registerEvents(new Spawn(), this);
        pm.registerEvents(new Waiting(), this);
        pm.registerEvents(new SessionStart(), this);
        pm.registerEvents(new SessionEnd(), this);

        // The bwsetup command must be declared in plugin.yml, because getCommand gives null
        // otherwise and this line would throw.
        getCommand("bwsetup").setExecutor(new SetupCommand());
    }
}
