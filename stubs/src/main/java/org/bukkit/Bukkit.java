// Stand-in of Bukkit's static server access (the Minecraft server API), written from this project's
// callers; it hands each call on to the stand-in server, standin.Server.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.scheduler.BukkitScheduler;

import standin.Server;

public final class Bukkit {
    private Bukkit() {}

    public static PluginManager getPluginManager() { return Server.plugins; }

    public static BukkitScheduler getScheduler() { return Server.scheduler; }

    public static ServicesManager getServicesManager() { return Server.services; }

    public static Collection<Player> getOnlinePlayers() { return new ArrayList<>(Server.players); }

    public static CommandSender getConsoleSender() { return Server.CONSOLE; }

    public static World getWorld(String name) { return Server.world.getName().equals(name) ? Server.world : null; }

    public static Inventory createInventory(Object owner, int size, String title) { return new Inventory(size, title); }

    /** Runs a command line ("bw setSpawn Red") as the sender, without a leading slash. */
    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        PluginCommand command = Server.commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }
}
