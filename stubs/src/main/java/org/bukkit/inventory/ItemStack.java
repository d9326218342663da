// Stand-in of Bukkit's ItemStack (the Minecraft server API): a material, a data value, the meta and
// the custom tag that BedWars1058 writes on it; amounts are not kept.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable {
    private final Material type;
    private final short durability;
    private ItemMeta meta;
    /** The item's custom tag, set by BedWars1058's stand-in; null when untagged. */
    public String tag;

    public ItemStack(Material type) { this(type, 1, (short) 0); }

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.durability = damage;
    }

    public Material getType() { return type; }

    public short getDurability() { return durability; }

    public boolean hasItemMeta() { return meta != null; }

    /** A copy of the meta, to be set back with setItemMeta; null for air, which has none. */
    public ItemMeta getItemMeta() {
        if (type == Material.AIR) return null;
        return meta == null ? new ItemMeta() : meta.clone();
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta == null ? null : itemMeta.clone();
        return true;
    }

    @Override
    public ItemStack clone() {
        try {
            return (ItemStack) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
