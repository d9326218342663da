// Stand-in of Bukkit's ChatColor (the Minecraft server API), written from this project's callers.
package org.bukkit;

public enum ChatColor {
    GOLD('6'), YELLOW('e');

    public static final char COLOR_CHAR = '\u00A7';
    private final char code;

    ChatColor(char code) { this.code = code; }

    @Override
    public String toString() { return "" + COLOR_CHAR + code; }

    /** Turns each altColorChar that is followed by a colour or format code into the colour sign. */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        return textToTranslate.replaceAll(java.util.regex.Pattern.quote("" + altColorChar) + "(?=[0-9A-Fa-fK-Ok-oRr])", "" + COLOR_CHAR);
    }
}
