/*
 * Empties a player's ender chest whenever they leave a BedWars arena. Startup first checks that
 * the BedWars1058 plugin is loaded and disables this plugin without registering the listener if it
 * is missing.
 */
package dalvotra.endercheast;

import com.andrei1058.bedwars.api.events.player.PlayerLeaveArenaEvent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public final class Endercheast extends JavaPlugin implements Listener {



    @Override
    public void onEnable() {
        // The check runs before registerEvents because the handled event type comes from
        // BedWars1058, and returning after disablePlugin keeps the listener unregistered.
        if(Bukkit.getPluginManager().getPlugin("BedWars1058") == null) {
            getLogger().severe("You must install BedWars1058 in order to use this addon");
            Bukkit.getPluginManager().disablePlugin(this);
            return;
        }
        Bukkit.getPluginManager().registerEvents(this, this);
        Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "Plugin made for Oakfield Realm");
        Bukkit.getConsoleSender().sendMessage(ChatColor.GOLD + "mc.oakfield.example");
    }


    @Override
    public void onDisable() {
        Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "Plugin made for Oakfield Realm");
        Bukkit.getConsoleSender().sendMessage(ChatColor.GOLD + "mc.oakfield.example");
    }
    @EventHandler
    public void onPlayerLeaveArena(PlayerLeaveArenaEvent e){
        // Clears every slot of the leaving player's ender chest, so stored items do not carry
        // over.
        e.getPlayer().getEnderChest().clear();
    }
}
