/*
 * A static text helper; the tests also use it to compare configured messages.
 */
package me.Welterio.ArenaSetup;

import org.bukkit.ChatColor;

public class Utils {

    //Translate '&' colour codes
    public static String color(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
