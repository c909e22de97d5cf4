// Stand-in for the Minecraft server's configuration, not the real one: values under dotted paths, with defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class FileConfiguration {
  protected Map<String, Object> map = new LinkedHashMap<>();
  private FileConfiguration defaults;
  private final Options options = new Options();

  public class Options {
    private boolean copyDefaults;

    /** With true, save writes every default that has no value of its own. */
    public Options copyDefaults(boolean value) {
      copyDefaults = value;
      return this;
    }
  }

  public Options options() {
    return options;
  }

  public void setDefaults(FileConfiguration defaults) {
    this.defaults = defaults;
  }

  private Object find(String path) {
    Object value = map;
    for (String key : path.split("\\.")) {
      value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
    }
    return value;
  }

  public Object get(String path) {
    Object value = find(path);
    return value == null && defaults != null ? defaults.get(path) : value;
  }

  public String getString(String path) {
    Object value = get(path);
    return value == null ? null : value.toString();
  }

  public boolean getBoolean(String path) {
    return Boolean.TRUE.equals(get(path));
  }

  public double getDouble(String path) {
    Object value = get(path);
    return value instanceof Number ? ((Number) value).doubleValue() : 0;
  }

  public int getInt(String path) {
    Object value = get(path);
    return value instanceof Number ? ((Number) value).intValue() : 0;
  }

  @SuppressWarnings("unchecked")
  public void set(String path, Object value) {
    Map<String, Object> section = map;
    String[] keys = path.split("\\.");
    for (int i = 0; i < keys.length - 1; i++) {
      // If a key on the path holds a plain value, the cast throws ClassCastException; Bukkit
      // replaces that value with a new section.
      section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<String, Object>());
    }
    section.put(keys[keys.length - 1], value);
  }

  private void copyDefaults(Map<?, ?> from, String prefix) {
    for (Map.Entry<?, ?> entry : from.entrySet()) {
      String path = prefix + entry.getKey();
      if (entry.getValue() instanceof Map) {
        copyDefaults((Map<?, ?>) entry.getValue(), path + ".");
      } else if (find(path) == null) {
        set(path, entry.getValue());
      }
    }
  }

  public abstract String saveToString();

  public void save(File file) throws IOException {
    if (options.copyDefaults && defaults != null) {
      copyDefaults(defaults.map, "");
    }
    file.getAbsoluteFile().getParentFile().mkdirs();
    Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
  }
}
