/*
 * Creates the addon folder and config file, seeds defaults for the leave item's material and
 * hotbar slot, and keeps the loaded ConfigManager in a static field for the listeners to read.
 */
package com.teldara.bedwars.leavedelay.configuration;

import com.andrei1058.bedwars.BedWars;
import com.andrei1058.bedwars.api.configuration.ConfigManager;
import com.teldara.bedwars.leavedelay.Main;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

public class Config {

    /**
     * Stays null until addDefaultConfig runs, and giveItem reads it, so that setup must come
     * first.
     */
    public static ConfigManager config;
    public static final String SELECTOR_ITEM_STACK_MATERIAL = "arena-leave-item-stack";
    public static final String SELECTOR_SLOT = "arena-leave-slot";

    public static void addDefaultConfig() {
        new File("plugins/BedWars1058/Addons/LeaveDelay").mkdirs();
        Config.config = new ConfigManager(Main.plugin, "config", "plugins/BedWars1058/Addons/LeaveDelay");
        YamlConfiguration yml = Config.config.getYml();
        yml.addDefault(Config.SELECTOR_ITEM_STACK_MATERIAL, BedWars.getForCurrentVersion("BED", "BED", "RED_BED"));
        yml.addDefault(Config.SELECTOR_SLOT, 8);
        // With copyDefaults set, save writes defaults only for keys missing from the file, so
        // values an admin has set are kept.
        yml.options().copyDefaults(true);
        Config.config.save();
    }
}
