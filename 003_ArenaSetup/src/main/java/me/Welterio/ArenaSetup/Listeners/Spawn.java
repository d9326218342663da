/*
 * Right-click handler for the spawn-stage setup items, using the same name matching and
 * first-match return as the other interact listeners. The team spawn item opens ColorsMenu, whose
 * clicks set the chosen team's spawn. The team generator item adds both Iron and Gold generators.
 * The center item teleports the player while squaring their facing. The generator-setup item runs
 * "bwsetup generator" to move to the next stage.
 */
package me.Welterio.ArenaSetup.Listeners;

import me.Welterio.ArenaSetup.ArenaSetup;
import me.Welterio.ArenaSetup.Menus.ColorsMenu;
import me.Welterio.ArenaSetup.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class Spawn implements Listener {

    @EventHandler
    public void onSpawnSetup (PlayerInteractEvent e) {
        Player p = e.getPlayer();
        if (e.getItem() == null) return;
        if (e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK) return;

        String item = e.getItem().getItemMeta().getDisplayName();

        if (item == null)
            return;

        if (item.equalsIgnoreCase(getConfigItemName("Items.Spawn.teamSpawn"))) {
            ColorsMenu menu = new ColorsMenu();
            p.openInventory(menu.openMenu());
            e.setCancelled(true);
            return;
        }
        if (item.equalsIgnoreCase(getConfigItemName("Items.Spawn.teamGenerator"))) {
            // Two commands in a row, so one click places both resource generators at the player's
            // position.
            p.performCommand("bw addGenerator Iron");
            p.performCommand("bw addGenerator Gold");
            e.setCancelled(true);
            return;
        }
        if (item.equalsIgnoreCase(getConfigItemName("Items.Spawn.killDrops"))) {
            p.performCommand("bw setKillDrops");
            e.setCancelled(true);
            return;
        }
        // Generators.onGeneratorSetup matches the same config name, but it teleports with yaw and
        // pitch at 0 instead of snapping them.
        if (item.equalsIgnoreCase(getConfigItemName("Items.General.teleportToCenter"))) {

            Location loc = p.getLocation();

            int x = loc.getBlockX();
            int y = loc.getBlockY();
            int z = loc.getBlockZ();

            float yaw = loc.getYaw();

            float pitch = loc.getPitch();

            // Yaw and pitch are carried over here, then overridden below.
            Location location = new Location(Bukkit.getWorld(loc.getWorld().getName()), x, y, z, yaw, pitch);

            // Centers on the block and lifts y by 0.6. For example, (3.2, 70.0, 8.9) becomes (3.5,
            // 70.6, 8.5).
            location.add(0.5, 0.1+0.5, 0.5);

            // Pitch 0 makes the player look level.
            location.setPitch(0f);

            // Snaps yaw to the nearest quarter turn. For example, 100 becomes 90, -60 becomes -90,
            // and 170 becomes -180. At the exact boundaries, the earlier branch wins: 45 becomes
            // 0, -135 becomes -90, and 135 becomes -180.
            if (yaw <= 45 && yaw >= -45)
                location.setYaw(0f);
            else if (yaw <= -45 && yaw >= -135)
                location.setYaw(-90f);
            else if ((yaw <= -135 && yaw >= -180) || (yaw >= 135 && yaw <= 180))
                location.setYaw(-180f);
            else if (yaw <= 135 && yaw >= 45)
                location.setYaw(90f);


            // If yaw falls outside -180 to 180, none of the branches match and the original yaw is
            // kept.
            p.teleport(location);

            e.setCancelled(true);
            return;
        }
        if (item.equalsIgnoreCase(getConfigItemName("Items.Spawn.setShop"))) {
            p.performCommand("bw setShop");
            e.setCancelled(true);
            return;
        }
        if (item.equalsIgnoreCase(getConfigItemName("Items.Spawn.setUpgrade"))) {
            p.performCommand("bw setUpgrade");
            e.setCancelled(true);
            return;
        }
        if (item.equalsIgnoreCase(getConfigItemName("Items.General.goToGeneratorSetup"))) {
            p.performCommand("bwsetup generator");
            e.setCancelled(true);
        }
    }

    /**
     * Reads the config on each lookup, with the full path given by the caller.
     */
    private String getConfigItemName (String configPath) {
        return Utils.color(ArenaSetup.getPlugin().getConfig().getString(configPath));
    }
}
