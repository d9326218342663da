/*
 * Tests the Endercheast addon through the test Server. With the BedWars plugin present, both
 * enabling and disabling print the same two coloured console lines. Without it, enabling logs a
 * SEVERE message and the plugin ends up disabled. A player leaving a playing arena has his ender
 * chest emptied, while another player still in it keeps his.
 */
package dalvotra.endercheast;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import com.andrei1058.bedwars.api.arena.GameState;
import com.andrei1058.bedwars.arena.Arena;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import standin.Server;

class EndercheastTest {
    /**
     * These are the two console lines expected on enable and again on disable, with their
     * section-sign colour codes.
     */
    private static final String YELLOW_LINE = "\u00A7ePlugin made for Oakfield Realm", GOLD_LINE = "\u00A76mc.oakfield.example";

    @Test
    void enablingAndDisablingWithBedWarsPrintTheTwoLines() {
        Server.start(true);
        Endercheast plugin = Server.enable(Endercheast.class);
        assertEquals(Arrays.asList(YELLOW_LINE, GOLD_LINE), Server.console);
        Bukkit.getPluginManager().disablePlugin(plugin);
        // Disabling appends the same pair again, so the console holds four lines.
        assertEquals(Arrays.asList(YELLOW_LINE, GOLD_LINE, YELLOW_LINE, GOLD_LINE), Server.console);
    }

    @Test
    void withoutBedWarsItLogsAndDisablesItself() {
        Server.start(false);
        Endercheast plugin = Server.enable(Endercheast.class);
        // The SEVERE message is the first console line, so nothing is printed before the check for
        // BedWars.
        assertEquals("[Endercheast] SEVERE: You must install BedWars1058 in order to use this addon", Server.console.get(0));
        assertFalse(plugin.isEnabled());
    }

    @Test
    void leavingAnArenaClearsTheEnderChest() {
        Server.start(true);
        Server.enable(Endercheast.class);
        Player leaving = Server.join("Leaving"), staying = Server.join("Staying");
        Arena arena = new Arena(GameState.playing);
        for (Player player : new Player[] {leaving, staying}) {
            player.getEnderChest().setItem(0, new ItemStack(Material.DIAMOND));
            arena.addPlayer(player, false);
        }
        // removePlayer is called with false, a leave without disconnect, and only that player's
        // ender chest is emptied.
        arena.removePlayer(leaving, false);
        assertNull(leaving.getEnderChest().getItem(0));
        assertNotNull(staying.getEnderChest().getItem(0));
    }
}
