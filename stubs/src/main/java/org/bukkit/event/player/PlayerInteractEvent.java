// Stand-in of Bukkit's PlayerInteractEvent (the Minecraft server API): a click with the held item.
package org.bukkit.event.player;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent extends PlayerEvent {
    private final Action action;
    private final ItemStack item;

    public PlayerInteractEvent(Player player, Action action) {
        super(player);
        this.action = action;
        ItemStack held = player.getInventory().getItemInHand();
        this.item = held == null || held.getType() == Material.AIR ? null : held;
    }

    public Action getAction() { return action; }

    /** The held item, or null for an empty hand. */
    public ItemStack getItem() { return item; }
}
