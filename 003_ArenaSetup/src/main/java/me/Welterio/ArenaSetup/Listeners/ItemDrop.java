/*
 * Stops setup items from being dropped. The dropped stack's display name is compared with sixteen
 * config names under "Items.", covering the general, waiting, spawn and generator items. A match
 * cancels the drop, and any other item is left as it was.
 */
package me.Welterio.ArenaSetup.Listeners;

import me.Welterio.ArenaSetup.ArenaSetup;
import me.Welterio.ArenaSetup.Utils;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class ItemDrop implements Listener {
    @EventHandler
    public void onPlayerDropItem (PlayerDropItemEvent e) {
        // Items without meta or without a display name can always be dropped.
        if (e.getItemDrop().getItemStack().getItemMeta() == null) return;
        // The name is read again rather than kept from the meta check, because the null check
        // above only guards the meta.
        String item = e.getItemDrop().getItemStack().getItemMeta().getDisplayName();
        if (item == null) return;
        // Uses exact, case-sensitive equals, unlike the interact listeners, which ignore case. Only
        // setup items are cancelled, so a drop another plugin cancelled stays cancelled.
        if (
                item.equals(getItemConfigName("General.teleportToCenter"))
                        || item.equals(getItemConfigName("General.goToSpawnSetup"))
                        || item.equals(getItemConfigName("General.goToGeneratorSetup"))
                        || item.equals(getItemConfigName("General.saveArena"))
                        || item.equals(getItemConfigName("Waiting.lobbySpawn"))
                        || item.equals(getItemConfigName("Waiting.spectatorSpawn"))
                        || item.equals(getItemConfigName("Waiting.createTeams"))
                        || item.equals(getItemConfigName("Waiting.waitingLoc1"))
                        || item.equals(getItemConfigName("Waiting.waitingLoc2"))
                        || item.equals(getItemConfigName("Spawn.teamSpawn"))
                        || item.equals(getItemConfigName("Spawn.teamGenerator"))
                        || item.equals(getItemConfigName("Spawn.killDrops"))
                        || item.equals(getItemConfigName("Spawn.setShop"))
                        || item.equals(getItemConfigName("Spawn.setUpgrade"))
                        || item.equals(getItemConfigName("Generators.emeraldGenerator"))
                        || item.equals(getItemConfigName("Generators.diamondGenerator"))
        ) e.setCancelled(true);
    }

    /**
     * Prefixes "Items." so callers pass a path inside that section; for example, "Spawn.setShop"
     * reads "Items.Spawn.setShop". The || chain short-circuits, so lookups stop at the first
     * match.
     */
    public static String getItemConfigName (String configPath) {
        return Utils.color(ArenaSetup.getPlugin().getConfig().getString("Items." + configPath));
    }
}
