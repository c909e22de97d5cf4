// Stand-in for the Minecraft server's player inventory, not the real one: what is added is shown to its owner.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;

public class PlayerInventory {
  private final CommandSender owner;
  public final List<ItemStack> contents = new ArrayList<>();

  public PlayerInventory(CommandSender owner) {
    this.owner = owner;
  }

  /**
   * Never full, unlike Bukkit, which returns leftovers.
   */
  public void addItem(ItemStack... items) {
    for (ItemStack item : items) {
      contents.add(item);
      owner.sendMessage("inventory + " + item);
    }
  }
}
