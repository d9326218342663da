/*
 * Turns right-clicks with named setup items into arena setup actions. The held item's display name
 * is compared, ignoring case, with a config name passed through Utils.color. The emerald and
 * diamond items run "bw addGenerator", the save item runs "bw save", and the center item moves the
 * player to the middle of their current block. A match cancels the interaction and returns, so the
 * first match wins and later checks are skipped.
 */
package me.Welterio.ArenaSetup.Listeners;

import me.Welterio.ArenaSetup.ArenaSetup;
import me.Welterio.ArenaSetup.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class Generators implements Listener {
    @EventHandler
    public void onGeneratorSetup (PlayerInteractEvent e) {
        Player p = e.getPlayer();
        if (e.getItem() == null) return;
        // Left clicks and physical actions return here, so only right-clicks trigger setup items.
        if (e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK) return;

        String item = e.getItem().getItemMeta().getDisplayName();

        if (item == null)
            return;

        if (item.equalsIgnoreCase(getConfigItemName("Items.Generators.emeraldGenerator"))) {
            p.performCommand("bw addGenerator Emerald");
            e.setCancelled(true);
            return;
        }
        if (item.equalsIgnoreCase(getConfigItemName("Items.Generators.diamondGenerator"))) {
            p.performCommand("bw addGenerator Diamond");
            e.setCancelled(true);
            return;
        }

        if (item.equalsIgnoreCase(getConfigItemName("Items.General.teleportToCenter"))) {

            Location loc = p.getLocation();

            int x = loc.getBlockX();
            int y = loc.getBlockY();
            int z = loc.getBlockZ();

            // The block coordinates drop the fractional part. This constructor takes no yaw or
            // pitch, so both are 0 after the teleport.
            Location location = new Location(Bukkit.getWorld(loc.getWorld().getName()), x, y, z);

            // Centers on x and z and lifts y by 0.6. For example, standing at (10.8, 64.0, -3.2)
            // gives block (10, 64, -4) and a target of (10.5, 64.6, -3.5).
            location.add(0.5, 0.1+0.5, 0.5);

            p.teleport(location);
            e.setCancelled(true);
            return;
        }

        if (item.equalsIgnoreCase(getConfigItemName("Items.General.saveArena"))) {
            p.performCommand("bw save");
            e.setCancelled(true);
        }
    }

    /**
     * Reads the config on every lookup, and nothing is cached here.
     */
    private String getConfigItemName (String configPath) {
        return Utils.color(ArenaSetup.getPlugin().getConfig().getString(configPath));
    }
}
