// Stand-in for the Minecraft server's plug-in base class, not the real one: description, config.yml and commands of a plug-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Not abstract here, and its static load method, absent from Bukkit, reads plugin.yml itself,
 * hands the description to the new instance through a static field and builds the commands; Bukkit
 * instead constructs plug-ins through its own plugin class loader and rejects any other
 * construction.
 */
public class JavaPlugin implements Plugin {
  private static PluginDescriptionFile loading;
  private final PluginDescriptionFile description = loading;
  private final Map<String, PluginCommand> commands = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
  private FileConfiguration config;

  /** Reads the plugin.yml of a jar (or class folder) and creates its main class, whose field initialisers may use getConfig(). */
  public static JavaPlugin load(File file) throws Exception {
    URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, JavaPlugin.class.getClassLoader());
    try (Reader reader = new InputStreamReader(loader.findResource("plugin.yml").openStream(), StandardCharsets.UTF_8)) {
      loading = new PluginDescriptionFile(reader);
    }
    JavaPlugin plugin = (JavaPlugin) Class.forName(loading.getMain(), true, loader).getConstructor().newInstance();
    for (Map.Entry<String, Map<String, Object>> command : loading.getCommands().entrySet()) {
      Object usage = command.getValue() == null ? null : command.getValue().get("usage");
      plugin.commands.put(command.getKey(), new PluginCommand(command.getKey(), usage == null ? null : usage.toString()));
    }
    return plugin;
  }

  public void onEnable() {
  }

  public void onDisable() {
  }

  public PluginDescriptionFile getDescription() {
    return description;
  }

  public Server getServer() {
    return Bukkit.getServer();
  }

  public PluginCommand getCommand(String name) {
    return commands.get(name);
  }

  private File getConfigFile() {
    return new File("plugins/" + description.getName(), "config.yml");
  }

  /** plugins/NAME/config.yml, with the config.yml inside the plug-in as its defaults. */
  public FileConfiguration getConfig() {
    if (config == null) {
      config = YamlConfiguration.loadConfiguration(getConfigFile());
      InputStream defaults = getClass().getClassLoader().getResourceAsStream("config.yml");
      if (defaults != null) {
        config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(defaults, StandardCharsets.UTF_8)));
      }
    }
    return config;
  }

  public void saveConfig() {
    try {
      getConfig().save(getConfigFile());
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
}
