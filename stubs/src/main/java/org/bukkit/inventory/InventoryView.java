// Stand-in of Bukkit's InventoryView (the Minecraft server API): the window a player has open.
package org.bukkit.inventory;

public class InventoryView {
    public static final int OUTSIDE = -999;

    private final Inventory topInventory;

    public InventoryView(Inventory topInventory) { this.topInventory = topInventory; }

    public Inventory getTopInventory() { return topInventory; }

    public String getTitle() { return topInventory.getTitle(); }
}
