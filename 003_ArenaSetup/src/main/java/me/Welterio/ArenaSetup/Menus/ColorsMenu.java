/*
 * Builds a menu of eight color buttons whose material, data value and display name all come from
 * the plugin config under Menu.Colors. The constructor creates each button once through createItem
 * and getDisplayName, and openMenu places those same stacks into a fresh inventory on every call.
 * The plugin instance must already be loaded when the menu is constructed, since every button
 * reads the config.
 */
package me.Welterio.ArenaSetup.Menus;

import me.Welterio.ArenaSetup.ArenaSetup;
import me.Welterio.ArenaSetup.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ColorsMenu {

	//Buttons
    private final ItemStack red = createItem("Red");
    private final ItemStack blue;
    private final ItemStack green;
    private final ItemStack yellow;
    private final ItemStack aqua;
    private final ItemStack white;
    private final ItemStack pink;
    private final ItemStack gray;

    public ColorsMenu(){

    	//Red button
        ItemMeta headmeta = red.getItemMeta();
        headmeta.setDisplayName(getDisplayName("Red"));
        red.setItemMeta(headmeta);
        
        //Blue button
        blue = createItem("Blue");
        headmeta = blue.getItemMeta();
        headmeta.setDisplayName(getDisplayName("Blue"));
        blue.setItemMeta(headmeta);
        
        //Green button
        green = createItem("Green");
        headmeta = green.getItemMeta();
        headmeta.setDisplayName(getDisplayName("Green"));
        green.setItemMeta(headmeta);
        
        //Yellow button
        yellow = createItem("Yellow");
        headmeta = yellow.getItemMeta();
        headmeta.setDisplayName(getDisplayName("Yellow"));
        yellow.setItemMeta(headmeta);
        
        //Aqua button
        aqua = createItem("Aqua");
        headmeta = aqua.getItemMeta();
        headmeta.setDisplayName(getDisplayName("Aqua"));
        aqua.setItemMeta(headmeta);
        
        //White button
        white = createItem("White");
        headmeta = white.getItemMeta();
        headmeta.setDisplayName(getDisplayName("White"));
        white.setItemMeta(headmeta);
        
        //Pink button
        pink = createItem("Pink");
        headmeta = pink.getItemMeta();
        headmeta.setDisplayName(getDisplayName("Pink"));
        pink.setItemMeta(headmeta);
        
        //Gray button
        gray = createItem("Gray");
        headmeta = gray.getItemMeta();
        headmeta.setDisplayName(getDisplayName("Gray"));
        gray.setItemMeta(headmeta);

    }

    //Open Colors menu
    public Inventory openMenu(){
        // 36 slots is four rows of nine, and the null holder leaves the inventory without an
        // owner.
        Inventory inventory = Bukkit.createInventory(null, 36, getTitle());
        // Slots 11, 12, 14 and 15 are columns 2, 3, 5 and 6 of the second row, and 20, 21, 23 and
        // 24 are the same columns of the third row, so the middle column (slots 13 and 22) stays
        // empty.
        inventory.setItem(11, red);
        inventory.setItem(12,blue);
        inventory.setItem(14, green);
        inventory.setItem(15, yellow);
        inventory.setItem(20, aqua);
        inventory.setItem(21, white);
        inventory.setItem(23, pink);
        inventory.setItem(24, gray);
        inventory.setContents(inventory.getContents());
        return inventory;
    }

    //Get colors menu title
    private String getTitle(){
        return Utils.color(ArenaSetup.getPlugin().getConfig().getString("Menu.Colors.Title"));
    }

    //Create custom item
    private ItemStack createItem(String item){
        // Material.valueOf throws if the configured Id is not an exact Material constant name. The
        // Data value is cut to its low byte before it is widened to short, so 14 stays 14, 300
        // becomes 44 and 200 becomes -56.
        return new ItemStack(Material.valueOf(ArenaSetup.getPlugin().getConfig().getString("Menu.Colors.Items." + item + ".Id")), 1, (short) ((byte) ArenaSetup.getPlugin().getConfig().getInt("Menu.Colors.Items." + item + ".Data")));
    }

    //Get item display name
    private String getDisplayName(String item){
        return Utils.color(ArenaSetup.getPlugin().getConfig().getString("Menu.Colors.Items." + item + ".Name"));
    }

}
