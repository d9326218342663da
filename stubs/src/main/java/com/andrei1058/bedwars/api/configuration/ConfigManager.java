// Stand-in of BedWars1058's ConfigManager (the host plugin): a YAML file <dir>/<name>.yml on disk.
package com.andrei1058.bedwars.api.configuration;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class ConfigManager {
    private final File file;
    private final YamlConfiguration yml;

    public ConfigManager(JavaPlugin plugin, String name, String dir) {
        file = new File(dir, name + ".yml");
        yml = YamlConfiguration.loadConfiguration(file);
    }

    public YamlConfiguration getYml() { return yml; }

    public void save() {
        try {
            yml.save(file);
        } catch (IOException e) {
            throw new IllegalStateException("Could not save " + file, e);
        }
    }

    public String getString(String path) { return yml.getString(path); }

    public int getInt(String path) { return yml.getInt(path); }
}
