// Stand-in of Bukkit's PluginCommand (the Minecraft server API): a command from a plugin.yml, run by
// its executor, which is the plugin until another is set.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

public class PluginCommand extends Command {
    private final JavaPlugin plugin;
    private final String usage;
    private CommandExecutor executor;

    public PluginCommand(String name, JavaPlugin plugin, String usage) {
        super(name);
        this.plugin = plugin;
        this.usage = usage;
        this.executor = plugin;
    }

    public JavaPlugin getPlugin() { return plugin; }

    public void setExecutor(CommandExecutor executor) { this.executor = executor; }

    public boolean execute(CommandSender sender, String label, String[] args) {
        if (!plugin.isEnabled()) return false;
        boolean done = executor.onCommand(sender, this, label, args);
        if (!done && usage != null) sender.sendMessage(usage.replace("<command>", label));
        return done;
    }
}
