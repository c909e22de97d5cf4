/*
 * Stores named player positions in plugins/1vs1/Locations.yml and reads them back as Bukkit
 * Locations. The file is loaded once into a shared static configuration when the class is first
 * used. Each setLocation writes six keys under the name and saves the whole file, while
 * getLocation reads from the in-memory copy.
 */
package de.Dramevia.mini.APIs;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class LocationAPI
{
  public static File file = new File("plugins/1vs1", "Locations.yml");
  public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
  
  public static void setLocation(String locName, Player p)
  {
    String world = p.getWorld().getName();
    double x = p.getLocation().getX();
    double y = p.getLocation().getY();
    double z = p.getLocation().getZ();
    double yaw = p.getLocation().getYaw();
    double pitch = p.getLocation().getPitch();
    // Keys are nested under locName, for example 1v1spawn1.X.
    cfg.set(locName + ".Welt", world);
    cfg.set(locName + ".X", x);
    cfg.set(locName + ".Y", y);
    cfg.set(locName + ".Z", z);
    cfg.set(locName + ".Yaw", yaw);
    cfg.set(locName + ".Pitch", pitch);
    try
    {
      cfg.save(file);
    }
    catch (IOException e)
    {
      // A failed save is only printed; the values stay in cfg and are written by the next
      // successful save.
      e.printStackTrace();
    }
  }
  
  public static Location getLocation(String locName)
  {
    // Missing keys read as 0.0.
    double x = cfg.getDouble(locName + ".X");
    double y = cfg.getDouble(locName + ".Y");
    double z = cfg.getDouble(locName + ".Z");
    
    World w = Bukkit.getWorld(cfg.getString(locName + ".Welt"));
    
    Location loc = new Location(w, x, y, z);
    // Yaw and pitch are saved as doubles but read with getInt, which truncates: 90.7 comes back as
    // 90 and -45.5 as -45.
    loc.setYaw(cfg.getInt(locName + ".Yaw"));
    loc.setPitch(cfg.getInt(locName + ".Pitch"));
    return loc;
  }
}
