/*
 * Gives the leave item to players who join an arena that is still waiting or starting. It also
 * clears the inventory and armor of non-spectators who respawn while a game is playing. giveItem
 * builds the item from the config and the player's language, then tags it with the custom data
 * that PlayerInteractListener looks for.
 */
package com.teldara.bedwars.leavedelay.listeners;

import com.andrei1058.bedwars.BedWars;
import com.andrei1058.bedwars.api.arena.GameState;
import com.andrei1058.bedwars.api.arena.IArena;
import com.andrei1058.bedwars.api.events.player.PlayerJoinArenaEvent;
import com.andrei1058.bedwars.api.language.Language;
import com.andrei1058.bedwars.arena.Arena;
import com.teldara.bedwars.leavedelay.Main;
import com.teldara.bedwars.leavedelay.configuration.Config;
import com.teldara.bedwars.leavedelay.configuration.Messages;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ArenaListener implements Listener {
    @EventHandler
    public void onBwArenaJoin(PlayerJoinArenaEvent e) {
        // Cancelled joins, spectators and arenas past the starting phase are skipped, so only
        // players in the pre-game lobby get the item.
        if (e.isCancelled()) return;
        if (e.isSpectator()) return;
        if (e.getArena() == null) return;
        if (!(e.getArena().getStatus() == GameState.waiting || e.getArena().getStatus() == GameState.starting))
            return;
        // The item is given 10 ticks later, not inside the event, so it is placed after the join
        // event has been handled.
        Bukkit.getScheduler().runTaskLater(Main.plugin, () -> giveItem(e.getPlayer()), 10);
    }

    @EventHandler
    public void onBwArenaDeath(PlayerRespawnEvent e) {
        Player p = e.getPlayer();
        // Respawns outside an arena and spectator respawns are ignored, and only the playing state
        // triggers the wipe.
        IArena arena = Arena.getArenaByPlayer(p);
        if (arena == null) return;
        if (arena.isSpectator(p)) return;
        if (arena.getStatus() == GameState.playing) {
            // Both tasks run 15 ticks after the respawn. The armor array is replaced by an array
            // of nulls of the same length, which empties each armor slot.
            Bukkit.getScheduler().runTaskLater(Main.plugin, () -> p.getInventory().clear(), 15);
            Bukkit.getScheduler().runTaskLater(Main.plugin, () -> p.getInventory().setArmorContents(new ItemStack[p.getInventory().getArmorContents().length]), 15);
        }
    }

    public void giveItem(Player p) {
        // The material name comes from the config. If createItemStack throws for it, the error is
        // logged and the wool material is used instead.
        String material = Config.config.getString(Config.SELECTOR_ITEM_STACK_MATERIAL);
        ItemStack i;

        try {
            i = BedWars.nms.createItemStack(material, 1, (short) 0);
        } catch (Exception ex) {
            Main.plugin.getLogger().severe("Leave-Delay Material is invalid!");
            ex.printStackTrace();
            i = BedWars.nms.createItemStack(BedWars.nms.woolMaterial().toString(), 1, (short) 0);
        }
        ItemMeta im = i.getItemMeta();
        im.setLore(Language.getList(p, Messages.LEAVE_DELAY_LORE));
        im.setDisplayName(Language.getMsg(p, Messages.LEAVE_DELAY_NAME));
        im.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);

        i.setItemMeta(im);
        // The stack returned by addCustomData carries the tag, so that result is what goes into
        // the slot.
        i = BedWars.nms.addCustomData(i, "BWLEAVEDELAY");

        // The slot index comes from the config (default 8) and overwrites whatever is in that
        // slot.
        p.getInventory().setItem(Config.config.getInt(Config.SELECTOR_SLOT), i);
    }

}
