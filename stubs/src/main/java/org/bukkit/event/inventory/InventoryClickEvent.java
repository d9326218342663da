// Stand-in of Bukkit's InventoryClickEvent (the Minecraft server API): a click on a slot of the
// window that the entity has open; InventoryView.OUTSIDE is outside the window.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
    private final HumanEntity whoClicked;
    private final InventoryView view;
    private final int slot;

    public InventoryClickEvent(HumanEntity whoClicked, int slot) {
        this.whoClicked = whoClicked;
        this.view = whoClicked.getOpenInventory();
        this.slot = slot;
    }

    public HumanEntity getWhoClicked() { return whoClicked; }

    public InventoryView getView() { return view; }

    public int getSlot() { return slot; }

    public ItemStack getCurrentItem() {
        return slot >= 0 && slot < view.getTopInventory().getSize() ? view.getTopInventory().getItem(slot) : null;
    }
}
