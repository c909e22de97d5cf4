// Stand-in for the Minecraft server's death event, not the real one: the server applies what the handlers set.
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

/**
 * Extends Event directly, unlike Bukkit's EntityDeathEvent subclass; message, inventory flag and
 * experience are public fields.
 */
public class PlayerDeathEvent extends Event {
  private final Player player;
  private final List<ItemStack> drops;
  public String deathMessage;
  public boolean keepInventory;
  public int droppedExp;

  public PlayerDeathEvent(Player player, List<ItemStack> drops, String deathMessage) {
    this.player = player;
    this.drops = drops;
    this.deathMessage = deathMessage;
  }

  public Player getEntity() {
    return player;
  }

  public List<ItemStack> getDrops() {
    return drops;
  }

  public void setDeathMessage(String deathMessage) {
    this.deathMessage = deathMessage;
  }

  public void setKeepInventory(boolean keepInventory) {
    this.keepInventory = keepInventory;
  }

  public void setDroppedExp(int droppedExp) {
    this.droppedExp = droppedExp;
  }
}
