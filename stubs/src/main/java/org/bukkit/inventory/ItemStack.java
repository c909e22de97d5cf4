// Stand-in for the Minecraft server's item stack, not the real one.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * getItemMeta returns the stack's own meta object, unlike Bukkit, which returns a copy.
 */
public class ItemStack {
  private final Material type;
  private final int amount;
  private final byte data;
  private ItemMeta meta = new ItemMeta();

  public ItemStack(Material type) {
    this(type, 1, (byte) 0);
  }

  public ItemStack(Material type, int amount, byte data) {
    this.type = type;
    this.amount = amount;
    this.data = data;
  }

  public ItemMeta getItemMeta() {
    return meta;
  }

  public void setItemMeta(ItemMeta meta) {
    this.meta = meta;
  }

  @Override
  public String toString() {
    return amount + "x " + type + ":" + data + " " + meta;
  }
}
