/*
 * Tests the arena setup addon through the test Server with the BedWars plugin loaded. Before each
 * test, the addon's config is deleted so its defaults are written again; then the addon is enabled
 * and one player joins. Tests give the stage items with /bwsetup or a session start, right-click
 * them through use, and click the menus by slot. They then compare the console with the bw
 * commands, which are echoed as "bw <args> by <sender>". Expected texts are read from the config
 * through config, so they follow its defaults.
 */
package me.Welterio.ArenaSetup;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.andrei1058.bedwars.api.server.ISetupSession;
import com.andrei1058.bedwars.api.server.SetupType;

import me.Welterio.ArenaSetup.Listeners.ItemDrop;
import me.Welterio.ArenaSetup.Menus.ColorsMenu;
import me.Welterio.ArenaSetup.Menus.ModeMenu;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Server;

class ArenaSetupTest {
    private Player player;

    @BeforeEach
    void startServer() {
        // Deleting the file makes saveDefaultConfig write the bundled defaults again on enable.
        new File("plugins/ArenaSetup/config.yml").delete();
        Server.start(true);
        Server.enable(ArenaSetup.class);
        player = Server.join("Builder");
    }

    private static <T extends Event> T call(T event) {
        Bukkit.getPluginManager().callEvent(event);
        return event;
    }

    /**
     * Collects the display names of the non-null items in content order; an empty slot is skipped,
     * so a list index equals a slot only while the items fill slots from 0 with no gap.
     */
    private List<String> hotbar() {
        List<String> names = new ArrayList<>();
        for (ItemStack item : player.getInventory().getContents()) {
            if (item != null) names.add(item.getItemMeta().getDisplayName());
        }
        return names;
    }

    /** Right-clicks with the setup item of that path, which must be in the inventory. */
    private PlayerInteractEvent use(String path) {
        // The list index is used as the held slot, which works because SetupCommand fills slots
        // from 0 upward; a name not in the list gives -1.
        player.getInventory().setHeldItemSlot(hotbar().indexOf(ItemDrop.getItemConfigName(path)));
        return call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
    }

    private List<String> bwCalls(String... commands) {
        List<String> calls = new ArrayList<>();
        // Each command is wrapped as the BedWars command echoes it: label "bw", then the
        // arguments, then "by" and the sender's name.
        for (String command : commands) calls.add("bw " + command + " by Builder");
        return calls;
    }

    private static String config(String path) {
        // Colours the configured text, so it compares equal to a coloured message or item name.
        return Utils.color(ArenaSetup.getPlugin().getConfig().getString(path));
    }

    @Test
    void aSessionStartGivesTheWaitingItemsUnlessAssisted() {
        // An ASSISTED session gets only the notBasicMode error and no items.
        ISetupSession.start(player, SetupType.ASSISTED);
        assertEquals(Arrays.asList(config("Messages.Errors.notBasicMode")), player.messages);
        assertTrue(hotbar().isEmpty());

        Player other = Server.join("Other");
        // An ADVANCED session gets the setupStarted message and the waiting items, with lobbySpawn
        // in slot 0.
        ISetupSession.start(other, SetupType.ADVANCED);
        assertEquals(Arrays.asList(config("Messages.setupStarted")), other.messages);
        assertEquals(ItemDrop.getItemConfigName("Waiting.lobbySpawn"), other.getInventory().getItem(0).getItemMeta().getDisplayName());
    }

    @Test
    void bwsetupReplacesTheInventoryWithTheStageItems() {
        // The stick in slot 20 must go with the clear, leaving exactly the four generator items in
        // hotbar.
        player.getInventory().setItem(20, new ItemStack(Material.STICK));
        assertTrue(player.performCommand("bwsetup generator"));
        List<String> expected = new ArrayList<>();
        for (String path : new String[] {"Generators.emeraldGenerator", "Generators.diamondGenerator", "General.teleportToCenter", "General.saveArena"}) {
            expected.add(ItemDrop.getItemConfigName(path));
        }
        assertEquals(expected, hotbar());
        assertEquals(Material.EMERALD_BLOCK, player.getInventory().getItem(0).getType());

        // An unknown stage fails, so Bukkit sends the usage text to the player.
        assertFalse(player.performCommand("bwsetup lobby"));
        assertEquals("/bwsetup <waiting|spawn|generator>", player.messages.get(0));
        // The console is refused too, and its usage line is console index 0 because nothing else
        // has been printed in this test.
        Bukkit.dispatchCommand(Server.CONSOLE, "bwsetup waiting");
        assertEquals("/bwsetup <waiting|spawn|generator>", Server.console.get(0));
    }

    @Test
    void waitingItemsRunTheirCommandsAndOpenTheModeMenu() {
        player.performCommand("bwsetup waiting");
        // use returns the interact event, which the waiting item's handler cancels.
        assertTrue(use("Waiting.lobbySpawn").isCancelled());
        use("Waiting.spectatorSpawn");
        use("Waiting.waitingLoc1");
        use("Waiting.waitingLoc2");
        // Each of the four items runs exactly one bw command, in click order.
        assertEquals(bwCalls("setWaitingSpawn", "setSpectSpawn", "waitingPos 1", "waitingPos 2"), Server.console);

        use("Waiting.createTeams");
        assertEquals(config("Menu.Modes.Title"), player.getOpenInventory().getTitle());
        // The mode menu shows its four choices in slots 10, 12, 14 and 16.
        for (int slot : new int[] {10, 12, 14, 16}) assertNotNull(player.getOpenInventory().getTopInventory().getItem(slot));

        use("General.goToSpawnSetup");
        // goToSpawnSetup swaps the inventory for the spawn stage items.
        assertEquals(ItemDrop.getItemConfigName("Spawn.teamSpawn"), hotbar().get(0));
    }

    @Test
    void modeMenuClicksCreateTheTeamsAndSetTheTeamSize() {
        player.openInventory(new ModeMenu().openMenu());
        // A click outside the window and a click on the empty slot 11 are neither cancelled nor
        // run anything, and the menu stays open.
        assertFalse(call(new InventoryClickEvent(player, InventoryView.OUTSIDE)).isCancelled());
        assertFalse(call(new InventoryClickEvent(player, 11)).isCancelled());
        assertNotNull(player.getOpenInventory());
        assertTrue(Server.console.isEmpty());

        // Each row holds the slot, the number of teams and the team size; for example, slot 14
        // makes 4 teams of 3.
        int[][] slotTeamsSize = {{10, 8, 1}, {12, 8, 2}, {14, 4, 3}, {16, 4, 4}};
        for (int[] mode : slotTeamsSize) {
            // The console is cleared for each mode, so indexes count only this click's commands.
            Server.console.clear();
            player.openInventory(new ModeMenu().openMenu());
            assertTrue(call(new InventoryClickEvent(player, mode[0])).isCancelled());
            assertNull(player.getOpenInventory());
            // There is one createTeam line per team plus one setMaxInTeam line: 9 lines for 8
            // teams and 5 lines for 4.
            assertEquals(mode[1] + 1, Server.console.size());
            String lastTeam = mode[1] == 8 ? "createTeam Gray Dark_Gray" : "createTeam Yellow Yellow";
            assertEquals(bwCalls(lastTeam).get(0), Server.console.get(mode[1] - 1));
            assertEquals(bwCalls("setMaxInTeam " + mode[2]).get(0), Server.console.get(mode[1]));
        }
    }

    @Test
    void spawnItemsRunTheirCommandsOpenTheColourMenuAndCentreThePlayer() {
        player.performCommand("bwsetup spawn");
        use("Spawn.teamGenerator");
        use("Spawn.killDrops");
        use("Spawn.setShop");
        use("Spawn.setUpgrade");
        // teamGenerator alone adds two generators, Iron then Gold.
        assertEquals(bwCalls("addGenerator Iron", "addGenerator Gold", "setKillDrops", "setShop", "setUpgrade"), Server.console);

        use("Spawn.teamSpawn");
        // teamSpawn opens the colour menu instead of running a command.
        assertEquals(config("Menu.Colors.Title"), player.getOpenInventory().getTitle());

        player.teleport(new Location(Server.world, 10.7, 64.0, -3.2, 100f, 30f));
        use("General.teleportToCenter");
        Location at = player.getLocation();
        // From 10.7, 64.0, -3.2, the player lands on 10.5, 64.6, -3.5 with pitch 0: x and z move
        // to the centre of the block they are in (floor -3.2 is -4, plus 0.5), and y rises by 0.6.
        // The yaw is not checked.
        assertArrayEquals(new double[] {10.5, 64.6, -3.5, 0}, new double[] {at.getX(), at.getY(), at.getZ(), at.getPitch()}, 1e-9);

        use("General.goToGeneratorSetup");
        // goToGeneratorSetup swaps the inventory for the generator stage items.
        assertEquals(ItemDrop.getItemConfigName("Generators.emeraldGenerator"), hotbar().get(0));
    }

    @Test
    void colourMenuClicksSetTheTeamSpawnAndClose() {
        player.openInventory(new ColorsMenu().openMenu());
        // Slot 11 carries data value 14 and sets the Red spawn.
        assertEquals(14, player.getOpenInventory().getTopInventory().getItem(11).getDurability());
        assertTrue(call(new InventoryClickEvent(player, 11)).isCancelled());
        // A colour click is cancelled and closes the menu.
        assertNull(player.getOpenInventory());
        player.openInventory(new ColorsMenu().openMenu());
        call(new InventoryClickEvent(player, 24));
        // Slot 24 sets the Gray spawn, so the console holds both calls in order.
        assertEquals(bwCalls("setSpawn Red", "setSpawn Gray"), Server.console);
    }

    @Test
    void generatorItemsAddGeneratorsAndSaveClosesTheSessionClearingTheInventory() {
        // An ADVANCED session is opened so that "bw save" has a session to close.
        ISetupSession.start(player, SetupType.ADVANCED);
        player.performCommand("bwsetup generator");
        use("Generators.emeraldGenerator");
        use("Generators.diamondGenerator");
        use("General.saveArena");
        assertEquals(bwCalls("addGenerator Emerald", "addGenerator Diamond", "save"), Server.console);
        // After save, the session is gone and the inventory is empty.
        assertNull(ISetupSession.get(player.getUniqueId()));
        assertTrue(hotbar().isEmpty());
    }

    @Test
    void setupItemsCannotBeDroppedOthersCan() {
        player.performCommand("bwsetup waiting");
        assertTrue(call(new PlayerDropItemEvent(player, new Item(player.getInventory().getItem(0)))).isCancelled());
        assertFalse(call(new PlayerDropItemEvent(player, new Item(new ItemStack(Material.STICK)))).isCancelled());
        // Blocking the drop runs no bw command.
        assertTrue(Server.console.isEmpty());

        ItemStack other = new ItemStack(Material.STICK);
        ItemMeta meta = other.getItemMeta();
        meta.setDisplayName("Another plugin's item");
        other.setItemMeta(meta);
        PlayerDropItemEvent cancelledElsewhere = new PlayerDropItemEvent(player, new Item(other));
        cancelledElsewhere.setCancelled(true);
        // An item with another name, whose drop was already cancelled elsewhere, stays cancelled
        // after the addon's handlers run.
        assertTrue(call(cancelledElsewhere).isCancelled());
    }

    @Test
    void setupItemsWithMetaCannotBePlacedInASession() {
        player.performCommand("bwsetup waiting");
        ItemStack beacon = player.getInventory().getItem(0);
        // Outside a session, the lobbySpawn item can be placed; inside an ADVANCED session it
        // cannot, while a plain item of the same material with no custom name still can.
        assertFalse(call(new BlockPlaceEvent(player, beacon)).isCancelled());
        ISetupSession.start(player, SetupType.ADVANCED);
        assertTrue(call(new BlockPlaceEvent(player, beacon)).isCancelled());
        assertFalse(call(new BlockPlaceEvent(player, new ItemStack(Material.BEACON))).isCancelled());
    }
}
