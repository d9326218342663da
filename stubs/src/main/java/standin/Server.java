// Stand-in of the Minecraft server that hosts the plugins, with BedWars1058's stand-in as a plugin.
// main starts it with BedWars1058, enables each plugin jar it is given from the jar's plugin.yml,
// runs each line of standard input as a console command, and disables every plugin at the end of
// the input. Tests drive it through its static calls.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.andrei1058.bedwars.BedWars;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public final class Server {
    public static PluginManager plugins;
    public static BukkitScheduler scheduler;
    public static ServicesManager services;
    public static final List<Player> players = new ArrayList<>();
    public static final Map<String, PluginCommand> commands = new HashMap<>();
    public static final World world = new World("world");
    /** Every line sent to the console, which also prints it. */
    public static final List<String> console = new ArrayList<>();
    public static final CommandSender CONSOLE = line -> {
        console.add(line);
        System.out.println(line.replaceAll("\u00A7.", ""));
    };

    private Server() {}

    public static void main(String... jars) throws Exception {
        start(true);
        for (String jar : jars) {
            URLClassLoader loader = new URLClassLoader(new URL[] {new File(jar).toURI().toURL()}, Server.class.getClassLoader());
            Map<String, Object> description = description(loader.findResource("plugin.yml"));
            Class<?> main = loader.loadClass((String) description.get("main"));
            enable((JavaPlugin) main.getDeclaredConstructor().newInstance(), description);
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.trim().isEmpty()) Bukkit.dispatchCommand(CONSOLE, line);
        }
        for (JavaPlugin plugin : plugins.getPlugins()) plugins.disablePlugin(plugin);
    }

    /** A new server with no plugins and no players, with or without BedWars1058. */
    public static void start(boolean withBedWars) {
        plugins = new PluginManager();
        scheduler = new BukkitScheduler();
        services = new ServicesManager();
        players.clear();
        commands.clear();
        console.clear();
        if (withBedWars) enable(new BedWars(), new Yaml().load("{name: BedWars1058, commands: {bw: {usage: /bw <command>}}}"));
    }

    /** Enables the plugin of this main class, described by the plugin.yml beside it. */
    public static <T extends JavaPlugin> T enable(Class<T> main) {
        try {
            T plugin = main.getDeclaredConstructor().newInstance();
            enable(plugin, description(main.getClassLoader().getResource("plugin.yml")));
            return plugin;
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException("Could not enable " + main, e);
        }
    }

    @SuppressWarnings("unchecked")
    private static void enable(JavaPlugin plugin, Map<String, Object> description) {
        plugin.setName((String) description.get("name"));
        Map<String, Map<String, Object>> pluginCommands = (Map<String, Map<String, Object>>) description.getOrDefault("commands", Collections.emptyMap());
        pluginCommands.forEach((name, command) -> commands.put(name.toLowerCase(), new PluginCommand(name, plugin, command == null ? null : (String) command.get("usage"))));
        plugins.enablePlugin(plugin);
    }

    private static Map<String, Object> description(URL pluginYml) throws IOException {
        try (InputStream in = pluginYml.openStream()) {
            return new Yaml().load(in);
        }
    }

    public static Player join(String name) {
        Player player = new Player(name);
        players.add(player);
        plugins.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public static void quit(Player player) {
        plugins.callEvent(new PlayerQuitEvent(player));
        players.remove(player);
    }

    /** Runs the scheduler forward; 20 ticks are a second. */
    public static void tick(int ticks) { scheduler.tick(ticks); }
}
