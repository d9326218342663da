// Stand-in of BedWars1058's Language (the host plugin): the one default language, kept in memory,
// whose texts are given with '&' colour codes translated.
package com.andrei1058.bedwars.api.language;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Language {
    private static final List<Language> languages = new ArrayList<>();
    private final YamlConfiguration yml = new YamlConfiguration();

    public static List<Language> getLanguages() { return languages; }

    public boolean exists(String path) { return yml.contains(path); }

    public void set(String path, Object value) { yml.set(path, value); }

    /** The player's text at the path; the path itself when there is none. */
    public static String getMsg(Player player, String path) {
        String text = languages.get(0).yml.getString(path);
        return ChatColor.translateAlternateColorCodes('&', text == null ? path : text);
    }

    public static List<String> getList(Player player, String path) {
        List<String> lines = languages.get(0).yml.getStringList(path);
        if (lines == null) return new ArrayList<>();
        return lines.stream().map(line -> ChatColor.translateAlternateColorCodes('&', line)).collect(Collectors.toList());
    }
}
