/*
 * While a player is in a setup session, stops them placing setup items as blocks. It compares the
 * placed block's material with the "Materials.<path>.Id" entries for the same sixteen setup items.
 * Only items that carry meta are checked. Matching is by material alone, so any item with meta and
 * a listed material is blocked during a session.
 */
package me.Welterio.ArenaSetup.Listeners;

import me.Welterio.ArenaSetup.ArenaSetup;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class Misc implements Listener {

    @EventHandler
    public void onBlockPlace (BlockPlaceEvent e) {
        // Players outside a setup session are never affected by this handler.
        if (ArenaSetup.getBedWars().isInSetupSession(e.getPlayer().getUniqueId())) {
            Material block = e.getBlock().getType();

            // Items without meta place normally even when their material matches a setup item.
            if (e.getItemInHand().hasItemMeta()) {
                if (block.equals(getConfigMaterial("General.teleportToCenter"))
                || block.equals(getConfigMaterial("General.goToSpawnSetup"))
                || block.equals(getConfigMaterial("General.goToGeneratorSetup"))
                || block.equals(getConfigMaterial("General.saveArena"))
                || block.equals(getConfigMaterial("Waiting.lobbySpawn"))
                || block.equals(getConfigMaterial("Waiting.spectatorSpawn"))
                || block.equals(getConfigMaterial("Waiting.createTeams"))
                || block.equals(getConfigMaterial("Waiting.waitingLoc1"))
                || block.equals(getConfigMaterial("Waiting.waitingLoc2"))
                || block.equals(getConfigMaterial("Spawn.teamSpawn"))
                || block.equals(getConfigMaterial("Spawn.teamGenerator"))
                || block.equals(getConfigMaterial("Spawn.killDrops"))
                || block.equals(getConfigMaterial("Spawn.setShop"))
                || block.equals(getConfigMaterial("Spawn.setUpgrade"))
                || block.equals(getConfigMaterial("Generators.emeraldGenerator"))
                || block.equals(getConfigMaterial("Generators.diamondGenerator"))
                ) e.setCancelled(true);
            }

        }
    }

    /**
     * For example, "General.saveArena" reads "Materials.General.saveArena.Id". Material.valueOf
     * throws IllegalArgumentException if the text is not an exact constant name, and
     * NullPointerException if the path is missing.
     */
    public static Material getConfigMaterial (String configPath) {
        return Material.valueOf(ArenaSetup.getPlugin().getConfig().getString("Materials." + configPath + ".Id"));
    }
}
