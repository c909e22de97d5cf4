// Stand-in for the Minecraft server's plugin.yml reader, not the real one.
package org.bukkit.plugin;

import java.io.Reader;
import java.util.Collections;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
  private final Map<String, Object> yml;

  public PluginDescriptionFile(Reader reader) {
    yml = new Yaml().load(reader);
  }

  public String getName() {
    // A missing key gives "null"; Bukkit rejects such a plugin.yml.
    return String.valueOf(yml.get("name"));
  }

  public String getMain() {
    return String.valueOf(yml.get("main"));
  }

  public String getVersion() {
    return String.valueOf(yml.get("version"));
  }

  /** Each command's name with its settings (usage), as plugin.yml lists them. */
  @SuppressWarnings("unchecked")
  public Map<String, Map<String, Object>> getCommands() {
    Object commands = yml.get("commands");
    return commands == null ? Collections.<String, Map<String, Object>>emptyMap() : (Map<String, Map<String, Object>>) commands;
  }
}
