// Stand-in for the Minecraft server's static entry point, not the real one: hands each call to the running Server.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
  static Server server;

  public static Server getServer() {
    return server;
  }

  public static World getWorld(String name) {
    if (name == null) {
      throw new IllegalArgumentException("Name cannot be null");
    }
    return server.world.getName().equals(name) ? server.world : null;
  }

  public static CommandSender getConsoleSender() {
    return server.console;
  }

  public static Player getPlayerExact(String name) {
    return server.players.get(name);
  }

  public static BukkitScheduler getScheduler() {
    return server.getScheduler();
  }

  public static void shutdown() {
    server.shutdown();
  }
}
