/*
 * Turns right-clicks with the tagged leave item into a toggle. The first click marks the player's
 * record as quitting, stores the player and arena, and sends the start message. The next click
 * clears the flag, removes the record and sends the cancel message. GamePlayerQuitRunnable reads
 * the flag set here and runs the countdown, and a second handler stops the item from being
 * dropped.
 */
package com.teldara.bedwars.leavedelay.listeners;

import com.andrei1058.bedwars.BedWars;
import com.andrei1058.bedwars.api.arena.IArena;
import com.andrei1058.bedwars.api.language.Language;
import com.andrei1058.bedwars.arena.Arena;
import com.teldara.bedwars.leavedelay.Main;
import com.teldara.bedwars.leavedelay.configuration.Messages;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractListener implements Listener {
    // Lobby return -> BW.nms.addCustomData
    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent e) {
        // Only right-clicks on air or on a block count, so left-clicks and physical actions pass
        // through.
        if (e.getAction() != Action.RIGHT_CLICK_BLOCK && e.getAction() != Action.RIGHT_CLICK_AIR)
            return;
        ItemStack i = BedWars.nms.getItemInHand(e.getPlayer());
        if (i == null ) return;
        if (i.getType() == Material.AIR) return;
        // Null items, air and items without BedWars custom data are rejected before getCustomData
        // is read.
        if (!BedWars.nms.isCustomBedWarsItem(i)) return;
        IArena arena = Arena.getArenaByPlayer(e.getPlayer());
        if (BedWars.nms.getCustomData(i).equals("BWLEAVEDELAY")) {
            // A record is created here if none exists, so the getPlayer lookups below find one.
            if (Main.getPDM().getPlayer(e.getPlayer().getName()) == null) {
                Main.getPDM().addPlayer(e.getPlayer());
            }
            if (!Main.getPDM().getPlayer(e.getPlayer().getName()).isPlayerQuit()) {
                Main.getPDM().addPlayer(e.getPlayer());
                Main.getPDM().getPlayer(e.getPlayer().getName()).setPlayer(e.getPlayer());
                Main.getPDM().getPlayer(e.getPlayer().getName()).setMatch(arena);
                // The flag is false on this branch, so toggling it sets it to true.
                Main.getPDM().getPlayer(e.getPlayer().getName()).setPlayerQuit(!Main.getPDM().getPlayer(e.getPlayer().getName()).isPlayerQuit());
                e.getPlayer().sendMessage(Language.getMsg(e.getPlayer(), Messages.LEAVE_DELAY_START));
                // Cancelling stops the click from also using the item, for example placing the bed
                // on a block.
                e.setCancelled(true);
            }else if(Main.getPDM().getPlayer(e.getPlayer().getName()).isPlayerQuit()){
                Main.getPDM().getPlayer(e.getPlayer().getName()).setPlayerQuit(false);
                // Removing the record discards its countdown, so the next start click builds a
                // fresh record with a count of 3.
                Main.getPDM().removePlayer(e.getPlayer());
                e.getPlayer().sendMessage(Language.getMsg(e.getPlayer(), Messages.LEAVE_DELAY_CANCEL));
                e.setCancelled(true);
            }
        }
    }
    @EventHandler
    public void ItemDrop(PlayerDropItemEvent e){
        ItemStack i = e.getItemDrop().getItemStack();
        String identifier = BedWars.nms.getCustomData(i);
        // Any drop of an item carrying this tag is cancelled, so the item stays in the inventory.
        if(identifier.equals("BWLEAVEDELAY")){
            e.setCancelled(true);
        }
    }
}
