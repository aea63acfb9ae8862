// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

@SuppressWarnings("unchecked")
public class FileConfiguration {

    private final Map<String, Object> values, defaults;
    private final Options options = new Options();

    public FileConfiguration(Map<String, Object> values, Map<String, Object> defaults) {
        this.values = values;
        this.defaults = defaults;
    }

    public static FileConfiguration loadConfiguration(File file, InputStream defaults) {
        try {
            Map<String, Object> values = file.exists() ? new Yaml().load(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)) : new LinkedHashMap<>();
            return new FileConfiguration(values, new Yaml().load(defaults));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Object get(String path) {
        Object value = find(values, path);
        return value != null ? value : find(defaults, path);
    }

    private static Object find(Object map, String path) {
        for (String key : path.split("\\.")) {
            map = map instanceof Map ? ((Map<String, Object>) map).get(key) : null;
        }
        return map;
    }

    public String getString(String path) { return Objects.toString(get(path), null); }

    public int getInt(String path) { return get(path) instanceof Number ? ((Number) get(path)).intValue() : 0; }

    public List<?> getList(String path) { return get(path) instanceof List ? (List<?>) get(path) : null; }

    public FileConfiguration getConfigurationSection(String path) {
        // Sections carry no defaults here, so keys absent from the file read as missing; Bukkit
        // sections fall back to the defaults.
        return get(path) instanceof Map ? new FileConfiguration((Map<String, Object>) get(path), null) : null;
    }

    /**
     * Ignores deep and lists only the file's top-level keys; Bukkit lists nested paths when deep
     * is true.
     */
    public Set<String> getKeys(boolean deep) { return values.keySet(); }

    public Options options() { return options; }

    public void save(File file) throws IOException {
        if (options.copyDefaults) defaults.forEach(values::putIfAbsent);
        Files.write(file.toPath(), new Yaml().dumpAsMap(values).getBytes(StandardCharsets.UTF_8));
    }

    public static class Options {
        private boolean copyDefaults;

        public Options copyDefaults(boolean value) {
            copyDefaults = value;
            return this;
        }
    }
}
