/*
 * Handles clicks in the two setup menus, recognised by matching the view title against config
 * titles. Any click on an item in either menu is cancelled, even if the item has no display name.
 * In the modes menu, a mode first creates teams, then sets the team size, then closes the menu. In
 * the colors menu, a color closes the menu, then sets that team's spawn. Every command goes
 * through execute, which adds the "bw " prefix and dispatches it as the clicking entity.
 */
package me.Welterio.ArenaSetup.Listeners;

import me.Welterio.ArenaSetup.ArenaSetup;
import me.Welterio.ArenaSetup.Utils;

import org.bukkit.Bukkit;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.InventoryView;

public class InventoryClick implements Listener {
     @EventHandler
    public void onInventoryClick (InventoryClickEvent e) {
         // OUTSIDE is the slot reported for a click outside the inventory window.
         if (e.getSlot() == InventoryView.OUTSIDE)
             return;

         // An empty slot returns before the title checks, so that click is not cancelled even
         // inside a menu.
         if (e.getCurrentItem() == null)
             return;

         if (e.getCurrentItem().getType() == null)
             return;

         // An item with null meta also returns before the menu checks, so its click stays
         // uncancelled.
         if (e.getCurrentItem().getItemMeta() == null)
             return;

         String itemName = e.getCurrentItem().getItemMeta().getDisplayName();

         HumanEntity p = e.getWhoClicked();

         String title = e.getView().getTitle();

         // Each comparison calls getConfigText again, so every branch reads the current config.
         if (title.equalsIgnoreCase(getConfigText("Menu.Modes.Title"))) {
             e.setCancelled(true);
             if (itemName == null) return;

             if (itemName.equalsIgnoreCase(getConfigText("Menu.Modes.Items.Solo.Name"))) {
                 // Teams must exist before setMaxInTeam runs, so creation comes first. Solo and
                 // Doubles create eight teams, while Trios and Fours create four.
                 setupSoloDoubles(p);
                 execute(p, "setMaxInTeam 1");
                 p.closeInventory();
                 return;
             }
             if (itemName.equalsIgnoreCase(getConfigText("Menu.Modes.Items.Doubles.Name"))) {
                 setupSoloDoubles(p);
                 execute(p, "setMaxInTeam 2");
                 p.closeInventory();
                 return;
             }
             if (itemName.equalsIgnoreCase(getConfigText("Menu.Modes.Items.Trios.Name"))) {
                 setupTriosFours(p);
                 execute(p, "setMaxInTeam 3");
                 p.closeInventory();
                 return;
             }
             if (itemName.equalsIgnoreCase(getConfigText("Menu.Modes.Items.Fours.Name"))) {
                 setupTriosFours(p);
                 execute(p, "setMaxInTeam 4");
                 p.closeInventory();
             }
         }

         // This is a separate if, not an else-if. A view has one title, so only one block runs
         // unless both config titles are equal, in which case both blocks are checked.
         if (title.equalsIgnoreCase(getConfigText("Menu.Colors.Title"))) {
             e.setCancelled(true);
             if (itemName == null) return;

             if (itemName.equalsIgnoreCase(getConfigText("Menu.Colors.Items.Red.Name"))) {
                 // Here the inventory closes before the command, the reverse of the order in the
                 // modes menu.
                 p.closeInventory();
                 execute(p, "setSpawn Red");
                 return;
             }
             if (itemName.equalsIgnoreCase(getConfigText("Menu.Colors.Items.Blue.Name"))) {
                 p.closeInventory();
                 execute(p, "setSpawn Blue");
                 return;
             }
             if (itemName.equalsIgnoreCase(getConfigText("Menu.Colors.Items.Green.Name"))) {
                 p.closeInventory();
                 execute(p, "setSpawn Green");
                 return;
             }
             if (itemName.equalsIgnoreCase(getConfigText("Menu.Colors.Items.Yellow.Name"))) {
                 p.closeInventory();
                 execute(p, "setSpawn Yellow");
                 return;
             }
             if (itemName.equalsIgnoreCase(getConfigText("Menu.Colors.Items.Aqua.Name"))) {
                 p.closeInventory();
                 execute(p, "setSpawn Aqua");
                 return;
             }
             if (itemName.equalsIgnoreCase(getConfigText("Menu.Colors.Items.White.Name"))) {
                 p.closeInventory();
                 execute(p, "setSpawn White");
                 return;
             }
             if (itemName.equalsIgnoreCase(getConfigText("Menu.Colors.Items.Pink.Name"))) {
                 p.closeInventory();
                 execute(p, "setSpawn Pink");
                 return;
             }
             if (itemName.equalsIgnoreCase(getConfigText("Menu.Colors.Items.Gray.Name"))) {
                 p.closeInventory();
                 execute(p, "setSpawn Gray");
             }
         }
     }

     /**
      * Bukkit.dispatchCommand runs the command with the clicker as sender, so that player's
      * permissions apply.
      */
     private void execute (HumanEntity p, String cmd) { Bukkit.dispatchCommand(p, "bw " + cmd); }

     /**
      * Creates eight teams, each given a name and a color argument; Gray uses the color Dark_Gray.
      * The team names match the setSpawn arguments in the colors menu.
      */
     private void setupSoloDoubles (HumanEntity p) {
         execute(p, "createTeam Red Red");
         execute(p, "createTeam Blue Blue");
         execute(p, "createTeam Green Green");
         execute(p, "createTeam Yellow Yellow");
         execute(p, "createTeam Aqua Aqua");
         execute(p, "createTeam White White");
         execute(p, "createTeam Pink Pink");
         execute(p, "createTeam Gray Dark_Gray");
     }

     /**
      * Creates only the first four of the eight teams made for Solo and Doubles.
      */
     private void setupTriosFours (HumanEntity p) {
         execute(p, "createTeam Red Red");
         execute(p, "createTeam Blue Blue");
         execute(p, "createTeam Green Green");
         execute(p, "createTeam Yellow Yellow");
     }

     private String getConfigText (String configPath) {
         return Utils.color(ArenaSetup.getPlugin().getConfig().getString(configPath));
     }
}
