// Stand-in of Bukkit's Material (the Minecraft server API, 1.8 names): AIR, WOOL, BED and the names
// that ArenaSetup's config.yml uses.
package org.bukkit;

public enum Material {
    AIR, ANVIL, ARROW, BEACON, BED, BLAZE_ROD, BOOK, COMPASS, DIAMOND, DIAMOND_BLOCK, EMERALD,
    EMERALD_BLOCK, EYE_OF_ENDER, GOLD_INGOT, HOPPER, IRON_INGOT, NETHER_STAR, STICK, WOOL
}
