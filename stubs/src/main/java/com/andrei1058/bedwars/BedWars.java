// Stand-in of the BedWars1058 plugin's main class (the host of these addons), written from the
// addons' callers. The stand-in server runs as Minecraft 1.8. Its bw command prints each call and
// "bw save" closes the sender's setup session.
package com.andrei1058.bedwars;

import java.util.UUID;

import com.andrei1058.bedwars.api.language.Language;
import com.andrei1058.bedwars.api.server.ISetupSession;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class BedWars extends JavaPlugin implements com.andrei1058.bedwars.api.BedWars {
    /** The server-version support: items in hand, item creation and the items' custom tags. */
    public static final Nms nms = new Nms();

    /** Picks the name for the running version from its 1.8, 1.12 and 1.13+ names. */
    public static String getForCurrentVersion(String v18, String v12, String v13) { return v18; }

    @Override
    public void onEnable() {
        Language.getLanguages().clear();
        Language.getLanguages().add(new Language());
        Bukkit.getServicesManager().register(com.andrei1058.bedwars.api.BedWars.class, this);
    }

    @Override
    public boolean isInSetupSession(UUID player) { return ISetupSession.get(player) != null; }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        Bukkit.getConsoleSender().sendMessage(label + " " + String.join(" ", args) + " by " + sender.getName());
        if (args.length == 1 && args[0].equalsIgnoreCase("save") && sender instanceof Player) {
            ISetupSession session = ISetupSession.get(((Player) sender).getUniqueId());
            if (session != null) session.close();
        }
        return true;
    }

    public static class Nms {
        public ItemStack getItemInHand(Player player) { return player.getInventory().getItemInHand(); }

        /** Throws IllegalArgumentException for a name that is no material. */
        public ItemStack createItemStack(String material, int amount, short data) {
            return new ItemStack(Material.valueOf(material), amount, data);
        }

        public Material woolMaterial() { return Material.WOOL; }

        /** A copy of the item carrying the tag. */
        public ItemStack addCustomData(ItemStack item, String data) {
            ItemStack tagged = item.clone();
            tagged.tag = data;
            return tagged;
        }

        public boolean isCustomBedWarsItem(ItemStack item) { return item.tag != null; }

        /** The item's tag, or "" when it has none. */
        public String getCustomData(ItemStack item) { return item.tag == null ? "" : item.tag; }
    }
}
