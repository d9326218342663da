// Stand-in of Bukkit's JavaPlugin (the Minecraft server API): a plugin's name, its enabled state,
// its logger (which writes to the console) and its config.yml in plugins/<name>/.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;

import standin.Server;

public abstract class JavaPlugin implements CommandExecutor {
    private String name;
    private boolean enabled;
    private final Logger logger = Logger.getAnonymousLogger();
    private YamlConfiguration config;

    public void onEnable() {}

    public void onDisable() {}

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }

    /** Called by the stand-in server with the name from the plugin's plugin.yml. */
    public final void setName(String name) {
        this.name = name;
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                Bukkit.getConsoleSender().sendMessage("[" + name + "] " + record.getLevel() + ": " + record.getMessage());
            }

            @Override
            public void flush() {}

            @Override
            public void close() {}
        });
    }

    public final String getName() { return name; }

    public final boolean isEnabled() { return enabled; }

    /** Enabling runs onEnable and disabling onDisable, each once, when the state changes. */
    public final void setEnabled(boolean enabled) {
        if (this.enabled == enabled) return;
        this.enabled = enabled;
        if (enabled) onEnable();
        else onDisable();
    }

    public Logger getLogger() { return logger; }

    public File getDataFolder() { return new File("plugins", name); }

    public YamlConfiguration getConfig() {
        if (config == null) config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml"));
        return config;
    }

    /** Writes the config.yml packed in the plugin to its data folder, unless one is there. */
    public void saveDefaultConfig() {
        File file = new File(getDataFolder(), "config.yml");
        if (file.exists()) return;
        try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
            getDataFolder().mkdirs();
            Files.copy(in, file.toPath());
        } catch (IOException e) {
            throw new IllegalStateException("Could not save config.yml of " + name, e);
        }
    }

    public PluginCommand getCommand(String name) {
        PluginCommand command = Server.commands.get(name.toLowerCase());
        return command != null && command.getPlugin() == this ? command : null;
    }
}
