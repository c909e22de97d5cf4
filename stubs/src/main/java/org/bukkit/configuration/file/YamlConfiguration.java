// Stand-in for the Minecraft server's YAML configuration, not the real one: read and written with snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
  /** A missing file gives an empty configuration. */
  public static YamlConfiguration loadConfiguration(File file) {
    if (!file.exists()) {
      return new YamlConfiguration();
    }
    try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
      return loadConfiguration(reader);
    } catch (IOException e) {
      // A read error throws here, whereas Bukkit's loadConfiguration logs it and returns the
      // configuration.
      throw new UncheckedIOException(e);
    }
  }

  public static YamlConfiguration loadConfiguration(Reader reader) {
    YamlConfiguration config = new YamlConfiguration();
    Map<String, Object> map = new Yaml().load(reader);
    if (map != null) {
      config.map = map;
    }
    return config;
  }

  @Override
  public String saveToString() {
    DumperOptions options = new DumperOptions();
    options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
    return new Yaml(options).dump(map);
  }
}
