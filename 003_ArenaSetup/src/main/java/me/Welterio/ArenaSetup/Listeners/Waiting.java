/*
 * Right-click handler for the waiting-lobby setup items. It matches the held item's display name,
 * ignoring case, against config names. The lobby spawn, spectator spawn and the two waiting
 * positions each run one bw command at the player. The team item opens ModeMenu, where a clicked
 * mode creates the teams. The spawn-setup item runs "bwsetup spawn" to move on. Each match cancels
 * the event and stops further checks.
 */
package me.Welterio.ArenaSetup.Listeners;

import me.Welterio.ArenaSetup.ArenaSetup;
import me.Welterio.ArenaSetup.Menus.ModeMenu;
import me.Welterio.ArenaSetup.Utils;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class Waiting implements Listener {

    @EventHandler
    public void onWaitingSetup (PlayerInteractEvent e) {
        Player p = e.getPlayer();
        if (e.getItem() == null) return;
        // Only right-clicks, in air or on a block, continue.
        if (e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK) return;

        String item = e.getItem().getItemMeta().getDisplayName();

        if (item == null)
            return;

        if (item.equalsIgnoreCase(getConfigItemName("Items.Waiting.lobbySpawn"))) {
            p.performCommand("bw setWaitingSpawn");
            e.setCancelled(true);
            return;
        }
        if (item.equalsIgnoreCase(getConfigItemName("Items.Waiting.spectatorSpawn"))) {
            p.performCommand("bw setSpectSpawn");
            e.setCancelled(true);
            return;
        }
        if (item.equalsIgnoreCase(getConfigItemName("Items.Waiting.createTeams"))) {
            // A new menu is built on every click, so it reflects the config at that moment.
            ModeMenu menu = new ModeMenu();
            p.openInventory(menu.openMenu());
            e.setCancelled(true);
            return;
        }
        if (item.equalsIgnoreCase(getConfigItemName("Items.Waiting.waitingLoc1"))) {
            // Positions 1 and 2 are separate commands, one for each item, so both items are needed
            // to set the waiting area.
            p.performCommand("bw waitingPos 1");
            e.setCancelled(true);
            return;
        }
        if (item.equalsIgnoreCase(getConfigItemName("Items.Waiting.waitingLoc2"))) {
            p.performCommand("bw waitingPos 2");
            e.setCancelled(true);
            return;
        }
        if (item.equalsIgnoreCase(getConfigItemName("Items.General.goToSpawnSetup"))) {
            p.performCommand("bwsetup spawn");
            e.setCancelled(true);
        }
    }

    /**
     * Lookup is repeated for each branch, so a config change applies on the next click.
     */
    private String getConfigItemName (String configPath) {
        return Utils.color(ArenaSetup.getPlugin().getConfig().getString(configPath));
    }
}
