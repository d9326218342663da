/*
 * Drives the leave-delay addon through the test Server with the BedWars plugin loaded. Each test
 * deletes the addon's config, starts a fresh server, enables Main and joins players, then fires
 * Bukkit events through call and advances time with Server.tick. The tests pin down config and
 * message defaults, the tagged return item and when it is given, the right-click countdown and its
 * cancellation, drop blocking, the delayed inventory wipe on respawn in a running game, and the
 * per-player records behind getPDM.
 */
package com.teldara.bedwars.leavedelay;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import com.andrei1058.bedwars.BedWars;
import com.andrei1058.bedwars.api.arena.GameState;
import com.andrei1058.bedwars.api.events.player.PlayerJoinArenaEvent;
import com.andrei1058.bedwars.api.language.Language;
import com.andrei1058.bedwars.arena.Arena;
import com.teldara.bedwars.leavedelay.configuration.Messages;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Event;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Server;

class LeaveDelayTest {
    /**
     * The path is relative to the working directory, where the addon is expected to write its
     * config.
     */
    private static final File CONFIG = new File("plugins/BedWars1058/Addons/LeaveDelay/config.yml");

    @BeforeEach
    void startServer() {
        // Deleting the config first makes each test start from defaults, so writeConfig must run
        // after this and before Server.enable for its YAML to be read.
        CONFIG.delete();
        // true starts the server with the BedWars plugin present; EndercheastTest passes false to
        // test its absence.
        Server.start(true);
    }

    private static void writeConfig(String yaml) throws IOException {
        // After the delete, the folder may not exist, and Files.write throws NoSuchFileException
        // without a parent directory.
        CONFIG.getParentFile().mkdirs();
        Files.write(CONFIG.toPath(), yaml.getBytes());
    }

    /**
     * Dispatches the event synchronously and returns the same object, so a test can read what the
     * listeners left on it, such as isCancelled.
     */
    private static <T extends Event> T call(T event) {
        Bukkit.getPluginManager().callEvent(event);
        return event;
    }

    /** Enables LeaveDelay, and a player joins a waiting arena and holds the item given to him. */
    private static Player joinWaitingArena() {
        Server.enable(Main.class);
        Player player = Server.join("Steve");
        new Arena(GameState.waiting).addPlayer(player, false);
        // The item arrives 10 ticks after the join in slot 8, so holding slot 8 makes later
        // interact and drop events use it.
        Server.tick(10);
        player.getInventory().setHeldItemSlot(8);
        return player;
    }

    @Test
    void enableWritesDefaultsAndMessagesKeepingWhatIsThere() throws IOException {
        // Only the slot is set, so enabling must add the missing defaults and keep 4.
        writeConfig("arena-leave-slot: 4\n");
        // The message is set before enabling, so the message setup has to keep an existing text
        // rather than overwrite it.
        Language.getLanguages().get(0).set(Messages.LEAVE_DELAY_CANCEL, "&cStays");
        Server.enable(Main.class);

        YamlConfiguration yml = YamlConfiguration.loadConfiguration(CONFIG);
        assertEquals("BED", yml.getString("arena-leave-item-stack"));
        assertEquals(4, yml.getInt("arena-leave-slot"));
        // The stored '&c' comes back translated to the section-sign colour code.
        assertEquals("\u00A7cStays", Language.getMsg(null, Messages.LEAVE_DELAY_CANCEL));
        // Only part of the default start text is checked; the countdown in
        // rightClickLeavesTheArenaOnTheFourthRun matches its 3 seconds.
        assertTrue(Language.getMsg(null, Messages.LEAVE_DELAY_START).contains("3 seconds"));
    }

    @Test
    void joiningAWaitingArenaGivesTheTaggedItemTenTicksLater() {
        Server.enable(Main.class);
        Player player = Server.join("Steve");
        // The starting state gets the item as well as waiting.
        new Arena(GameState.starting).addPlayer(player, false);
        // Absent after 9 ticks and present after the 10th, which pins the delay to exactly 10
        // ticks.
        Server.tick(9);
        assertNull(player.getInventory().getItem(8));
        Server.tick(1);

        ItemStack item = player.getInventory().getItem(8);
        assertEquals(Material.BED, item.getType());
        // The item is recognised by its custom data tag, not by its name or material.
        assertEquals("BWLEAVEDELAY", BedWars.nms.getCustomData(item));
        assertEquals("\u00A7c\u00A7lReturn to Lobby \u00A77(Right Click)", item.getItemMeta().getDisplayName());
        assertEquals(Language.getList(player, Messages.LEAVE_DELAY_LORE), item.getItemMeta().getLore());
    }

    @Test
    void anInvalidMaterialGivesWool() throws IOException {
        writeConfig("arena-leave-item-stack: NO_SUCH_ITEM\n");
        Player player = joinWaitingArena();
        // An unknown material name falls back to wool and logs one SEVERE line under the addon's
        // bracketed name.
        assertEquals(Material.WOOL, player.getInventory().getItem(8).getType());
        assertTrue(Server.console.contains("[LeaveDelay] SEVERE: Leave-Delay Material is invalid!"));
    }

    @Test
    void spectatorsCancelledJoinsAndRunningGamesGetNoItem() {
        // Registered under the BedWars plugin before Main is enabled; it cancels only the join of
        // the player named Cancelled.
        Bukkit.getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void cancel(PlayerJoinArenaEvent e) {
                e.setCancelled(e.getPlayer().getName().equals("Cancelled"));
            }
        }, Bukkit.getPluginManager().getPlugin("BedWars1058"));
        Server.enable(Main.class);
        Player spectator = Server.join("Spectator"), cancelled = Server.join("Cancelled"), late = Server.join("Late");
        // There are three cases with no item: a spectator join, a cancelled join, and a join while
        // the game is playing.
        new Arena(GameState.waiting).addPlayer(spectator, true);
        new Arena(GameState.waiting).addPlayer(cancelled, false);
        new Arena(GameState.playing).addPlayer(late, false);
        // Twenty ticks is twice the give delay, so an item given late would already show.
        Server.tick(20);
        for (Player player : new Player[] {spectator, cancelled, late}) assertNull(player.getInventory().getItem(8));
    }

    @Test
    void rightClickLeavesTheArenaOnTheFourthRun() {
        Player player = joinWaitingArena();
        // A left click neither starts the countdown nor sends any message.
        call(new PlayerInteractEvent(player, Action.LEFT_CLICK_AIR));
        assertTrue(player.messages.isEmpty());

        // A right click with the item is cancelled and sends the start message as the player's
        // first message.
        assertTrue(call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR)).isCancelled());
        assertEquals(Language.getMsg(player, Messages.LEAVE_DELAY_START), player.messages.get(0));
        // Enable is at tick 0, the runs come at 20, 40, 60, 80, and the click is at tick 10; by
        // tick 70 three runs have passed and the player is still in the arena; by tick 90 the
        // fourth run at 80 has removed him.
        Server.tick(60);
        assertNotNull(Arena.getArenaByPlayer(player));
        Server.tick(20);
        assertNull(Arena.getArenaByPlayer(player));
    }

    @Test
    void aSecondRightClickCancelsTheLeave() {
        Player player = joinWaitingArena();
        // Clicking a block starts the countdown just as clicking the air does.
        call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK));
        Server.tick(20);
        // A second right click one run later cancels the leave; its message is at index 1, after
        // the start message.
        call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK));
        assertEquals("\u00A7c\u00A7lTeleport cancelled!", player.messages.get(1));
        // A hundred ticks is well past the fourth run, so a countdown still going would have
        // removed the player.
        Server.tick(100);
        assertNotNull(Arena.getArenaByPlayer(player));
    }

    @Test
    void theItemCannotBeDroppedOthersCan() {
        Player player = joinWaitingArena();
        // Dropping the tagged item is cancelled, while an ordinary stick drops normally.
        assertTrue(call(new PlayerDropItemEvent(player, new Item(player.getInventory().getItem(8)))).isCancelled());
        assertFalse(call(new PlayerDropItemEvent(player, new Item(new ItemStack(Material.STICK)))).isCancelled());
    }

    @Test
    void respawningDuringPlayClearsInventoryAndArmour15TicksLater() {
        Server.enable(Main.class);
        Player playing = Server.join("Playing"), waiting = Server.join("Waiting"), outside = Server.join("Outside");
        new Arena(GameState.playing).addPlayer(playing, false);
        new Arena(GameState.waiting).addPlayer(waiting, false);
        for (Player player : new Player[] {playing, waiting, outside}) {
            player.getInventory().setItem(0, new ItemStack(Material.STICK));
            player.getInventory().setArmorContents(new ItemStack[] {null, null, null, new ItemStack(Material.BEACON)});
            // Each player respawns with a stick in slot 0 and armour in slot 3: one in a playing
            // arena, one in a waiting arena, one in none.
            call(new PlayerRespawnEvent(player));
        }
        // At 14 ticks the playing player still has his stick; at 15 ticks both the stick and the
        // armour are gone.
        Server.tick(14);
        assertNotNull(playing.getInventory().getItem(0));
        Server.tick(1);
        assertNull(playing.getInventory().getItem(0));
        assertNull(playing.getInventory().getArmorContents()[3]);
        // Only the playing arena's player is cleared; the waiting player and the player outside
        // any arena keep their items.
        assertNotNull(waiting.getInventory().getItem(0));
        assertNotNull(outside.getInventory().getArmorContents()[3]);
    }

    @Test
    void joiningTheServerAddsARecordAndQuittingRemovesIt() {
        Server.enable(Main.class);
        Player player = Server.join("Steve");
        // Records are found by the lower-cased name and hold the same Player object.
        assertSame(player, Main.getPDM().getPlayer("steve").getPlayer());
        Server.quit(player);
        // Quitting the server removes the record, so the lookup gives null.
        assertNull(Main.getPDM().getPlayer("steve"));
    }
}
