// Stand-in for the Minecraft server's player, not the real one.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

/**
 * Declares only a few of the methods of Bukkit's Player interface.
 */
public interface Player extends CommandSender {
  String getName();

  boolean isOp();

  World getWorld();

  Location getLocation();

  boolean teleport(Location location);

  void setGameMode(GameMode mode);

  UUID getUniqueId();

  Player getKiller();

  PlayerInventory getInventory();

  Player getPlayer();
}
