// Stand-in of Bukkit's BlockPlaceEvent (the Minecraft server API): a player places the held item.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class BlockPlaceEvent extends Event {
    private final Player player;
    private final ItemStack itemInHand;
    private final Block block;

    public BlockPlaceEvent(Player player, ItemStack itemInHand) {
        this.player = player;
        this.itemInHand = itemInHand;
        this.block = new Block(itemInHand.getType());
    }

    public Player getPlayer() { return player; }

    public ItemStack getItemInHand() { return itemInHand; }

    public Block getBlock() { return block; }
}
