// Stand-in for the Minecraft server's player, not the real one: what the player is sent is printed with his name.
package org.bukkit.craftbukkit.v1_15_R1.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.server.v1_15_R1.EntityPlayer;
import net.minecraft.server.v1_15_R1.PlayerConnection;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;

public class CraftPlayer implements Player {
  private final String name;
  private final EntityPlayer handle = new EntityPlayer(new PlayerConnection(this));
  private final PlayerInventory inventory = new PlayerInventory(this);
  private Location location;
  private boolean op;
  private Player killer;

  public CraftPlayer(String name, Location location) {
    this.name = name;
    this.location = location;
  }

  public EntityPlayer getHandle() {
    return handle;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public void sendMessage(String message) {
    System.out.println("[" + name + "] " + message);
  }

  @Override
  public boolean isOp() {
    return op;
  }

  public void setOp(boolean op) {
    this.op = op;
  }

  @Override
  public World getWorld() {
    return location.getWorld();
  }

  @Override
  public Location getLocation() {
    return location;
  }

  @Override
  public boolean teleport(Location location) {
    // Only stores and prints the location; the real teleport fires PlayerTeleportEvent and can
    // return false.
    this.location = location;
    sendMessage("position " + location);
    return true;
  }

  @Override
  public void setGameMode(GameMode mode) {
    // Prints the mode without storing it.
    sendMessage("game mode " + mode);
  }

  /** The offline-mode id, derived from the name. */
  @Override
  public UUID getUniqueId() {
    return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
  }

  @Override
  public Player getKiller() {
    return killer;
  }

  public void setKiller(Player killer) {
    this.killer = killer;
  }

  @Override
  public PlayerInventory getInventory() {
    return inventory;
  }

  @Override
  public Player getPlayer() {
    return this;
  }
}
