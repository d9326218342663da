/*
 * Builds a three-row menu with four team-size buttons, each given a material and a colored display
 * name from the Menu.Modes config section in the constructor. openMenu puts the prebuilt buttons
 * into a new inventory every time it is called.
 */
package me.Welterio.ArenaSetup.Menus;

import me.Welterio.ArenaSetup.ArenaSetup;
import me.Welterio.ArenaSetup.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ModeMenu {

	//Button
    private final ItemStack solo;
    private final ItemStack doubles;
    private final ItemStack trios;
    private final ItemStack fours;

    public ModeMenu(){

    	//Solo mode button
        solo = new ItemStack(Material.valueOf(getMaterialId("Solo")));
        ItemMeta headmeta = solo.getItemMeta();
        headmeta.setDisplayName(getConfigText("Menu.Modes.Items.Solo.Name"));
        solo.setItemMeta(headmeta);
        
        //Duos mode button
        doubles = new ItemStack(Material.valueOf(getMaterialId("Doubles")));
        headmeta = doubles.getItemMeta();
        headmeta.setDisplayName(getConfigText("Menu.Modes.Items.Doubles.Name"));
        doubles.setItemMeta(headmeta);
        
        //Trios mode button
        trios = new ItemStack(Material.valueOf(getMaterialId("Trios")));
        headmeta = trios.getItemMeta();
        headmeta.setDisplayName(getConfigText("Menu.Modes.Items.Trios.Name"));
        trios.setItemMeta(headmeta);
        
        //Fours mode button
        fours = new ItemStack(Material.valueOf(getMaterialId("Fours")));
        headmeta = fours.getItemMeta();
        headmeta.setDisplayName(getConfigText("Menu.Modes.Items.Fours.Name"));
        fours.setItemMeta(headmeta);
    }

    //Open Mode menu
    public Inventory openMenu(){
        Inventory inventory = Bukkit.createInventory(null, 27, getConfigText("Menu.Modes.Title"));
        // In 27 slots, 10, 12, 14 and 16 are columns 1, 3, 5 and 7 of the middle row, which leaves
        // one empty slot between buttons.
        inventory.setItem(10, solo);
        inventory.setItem(12,doubles);
        inventory.setItem(14, trios);
        inventory.setItem(16, fours);
        inventory.setContents(inventory.getContents());
        return inventory;
    }

    //Get colored config text
    private String getConfigText(String text){
        return Utils.color(ArenaSetup.getPlugin().getConfig().getString(text));
    }

    //Get button material id
    private String getMaterialId(String item){
        // Returns the raw name without coloring, and it must match a Material constant exactly or
        // Material.valueOf throws in the constructor.
        return ArenaSetup.getPlugin().getConfig().getString("Menu.Modes.Items." + item + ".Id");
    }

}
