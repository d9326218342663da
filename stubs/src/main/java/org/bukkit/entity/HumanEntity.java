// Stand-in of Bukkit's HumanEntity (the Minecraft server API): its inventories, the window it has
// open, and the messages it is sent, which it records.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public class HumanEntity implements CommandSender {
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private final Inventory enderChest = new Inventory(27, "Ender Chest");
    private InventoryView openInventory;
    /** Every message sent to this entity, in order. */
    public final List<String> messages = new ArrayList<>();

    public HumanEntity(String name) { this.name = name; }

    @Override
    public String getName() { return name; }

    @Override
    public void sendMessage(String message) { messages.add(message); }

    public PlayerInventory getInventory() { return inventory; }

    public Inventory getEnderChest() { return enderChest; }

    /** The window opened by openInventory, or null when none is open. */
    public InventoryView getOpenInventory() { return openInventory; }

    public InventoryView openInventory(Inventory inventory) { return openInventory = new InventoryView(inventory); }

    public void closeInventory() { openInventory = null; }
}
