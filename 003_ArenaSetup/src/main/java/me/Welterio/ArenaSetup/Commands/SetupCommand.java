/*
 * Handles /bwsetup by choosing a fixed list of item paths for the named stage. It then clears the
 * player's inventory and fills slots from 0 upward, one item per path. Each item takes its
 * material from Misc.getConfigMaterial and its display name from ItemDrop.getItemConfigName.
 */
package me.Welterio.ArenaSetup.Commands;

import me.Welterio.ArenaSetup.Listeners.ItemDrop;
import me.Welterio.ArenaSetup.Listeners.Misc;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * /bwsetup <waiting|spawn|generator> replaces the player's inventory with that stage's setup
 * items, the ones its listener matches. Paths are relative to "Items." and "Materials.".
 */
public class SetupCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Returning false makes Bukkit send the command's usage text, both for console senders and
        // for a wrong argument count; the tests expect "/bwsetup <waiting|spawn|generator>".
        if (!(sender instanceof Player) || args.length != 1) return false;

        String[] items;
        switch (args[0].toLowerCase()) {
            case "waiting":
                items = new String[] {"Waiting.lobbySpawn", "Waiting.spectatorSpawn", "Waiting.createTeams",
                        "Waiting.waitingLoc1", "Waiting.waitingLoc2", "General.goToSpawnSetup"};
                break;
            case "spawn":
                items = new String[] {"Spawn.teamSpawn", "Spawn.teamGenerator", "Spawn.killDrops", "Spawn.setShop",
                        "Spawn.setUpgrade", "General.teleportToCenter", "General.goToGeneratorSetup"};
                break;
            case "generator":
                items = new String[] {"Generators.emeraldGenerator", "Generators.diamondGenerator",
                        "General.teleportToCenter", "General.saveArena"};
                break;
            default:
                // An unknown stage returns before the inventory is touched.
                return false;
        }

        Player p = (Player) sender;
        p.getInventory().clear();
        // The list order is the slot order, so the waiting stage fills slots 0 to 5 with no gaps,
        // and the spawn stage fills slots 0 to 6.
        for (int slot = 0; slot < items.length; slot++) {
            ItemStack item = new ItemStack(Misc.getConfigMaterial(items[slot]));
            ItemMeta meta = item.getItemMeta();
            // The display name is set from the same path as the material, and the tests find each
            // item by this name.
            meta.setDisplayName(ItemDrop.getItemConfigName(items[slot]));
            item.setItemMeta(meta);
            p.getInventory().setItem(slot, item);
        }
        return true;
    }
}
