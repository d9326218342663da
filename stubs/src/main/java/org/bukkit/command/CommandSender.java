// Stand-in of Bukkit's CommandSender (the Minecraft server API): a player or the console.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    default String getName() { return "CONSOLE"; }
}
