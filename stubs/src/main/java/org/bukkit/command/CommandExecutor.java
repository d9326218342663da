// Stand-in of Bukkit's CommandExecutor (the Minecraft server API).
package org.bukkit.command;

public interface CommandExecutor {
    /** Returns false to have the command's usage sent to the sender. */
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
