// Stand-in of Bukkit's Inventory (the Minecraft server API): numbered slots and a title.
package org.bukkit.inventory;

import java.util.Arrays;

/**
 * setContents leaves slots past the given array unchanged; CraftBukkit empties them.
 */
public class Inventory {
    private final ItemStack[] contents;
    private final String title;

    public Inventory(int size, String title) {
        this.contents = new ItemStack[size];
        this.title = title;
    }

    public int getSize() { return contents.length; }

    public String getTitle() { return title; }

    public ItemStack getItem(int slot) { return contents[slot]; }

    public void setItem(int slot, ItemStack item) { contents[slot] = item; }

    public ItemStack[] getContents() { return contents.clone(); }

    public void setContents(ItemStack[] items) { System.arraycopy(items, 0, contents, 0, items.length); }

    public void clear() { Arrays.fill(contents, null); }
}
