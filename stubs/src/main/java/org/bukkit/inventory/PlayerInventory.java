// Stand-in of Bukkit's PlayerInventory (the Minecraft server API): 36 slots, the first nine the
// hotbar, one of them held, and four armour slots apart from them.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
    private ItemStack[] armor = new ItemStack[4];
    private int heldItemSlot;

    public PlayerInventory() { super(36, "Player"); }

    public ItemStack[] getArmorContents() { return armor.clone(); }

    public void setArmorContents(ItemStack[] items) { armor = items.clone(); }

    public void setHeldItemSlot(int slot) { heldItemSlot = slot; }

    public ItemStack getItemInHand() { return getItem(heldItemSlot); }
}
