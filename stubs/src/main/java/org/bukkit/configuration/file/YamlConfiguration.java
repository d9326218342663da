// Stand-in of Bukkit's YamlConfiguration (the Minecraft server API): values under dotted paths in
// nested maps, with defaults, read from and written to YAML by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Keeps values in nested maps and defaults in a flat map keyed by the whole dotted path; options()
 * returns the configuration itself rather than a separate options object.
 */
public class YamlConfiguration {
    private Map<String, Object> root = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private boolean copyDefaults;

    /** The file's values; an empty configuration when the file is missing. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (file.exists()) {
            try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                Map<String, Object> loaded = new Yaml().load(reader);
                if (loaded != null) config.root = loaded;
            } catch (IOException e) {
                // An unreadable file throws here, where Bukkit logs the error and returns the
                // empty configuration.
                throw new IllegalStateException("Could not load " + file, e);
            }
        }
        return config;
    }

    /** Writes the values, and the defaults still missing when copyDefaults is on. */
    public void save(File file) throws IOException {
        if (copyDefaults) defaults.forEach((path, value) -> { if (value(path) == null) set(path, value); });
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        // Parent folders are not created, unlike Bukkit's save, so a missing folder fails with an
        // IOException.
        try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
            new Yaml(options).dump(root, writer);
        }
    }

    @SuppressWarnings("unchecked")
    private Object value(String path) {
        Object node = root;
        for (String key : path.split("\\.")) {
            node = node instanceof Map ? ((Map<String, Object>) node).get(key) : null;
        }
        return node;
    }

    /** The value at the path, else its default, else null. */
    public Object get(String path) {
        Object value = value(path);
        return value != null ? value : defaults.get(path);
    }

    public boolean contains(String path) { return get(path) != null; }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    @SuppressWarnings("unchecked")
    public List<String> getStringList(String path) { return (List<String>) get(path); }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        Map<String, Object> node = root;
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = node.get(keys[i]);
            if (!(child instanceof Map)) node.put(keys[i], child = new LinkedHashMap<String, Object>());
            node = (Map<String, Object>) child;
        }
        // A null value is stored as a null entry, whereas Bukkit's set removes the path.
        node.put(keys[keys.length - 1], value);
    }

    public void addDefault(String path, Object value) { defaults.put(path, value); }

    public YamlConfiguration options() { return this; }

    public YamlConfiguration copyDefaults(boolean value) {
        copyDefaults = value;
        return this;
    }
}
