// Stand-in for the Minecraft server's item flags, not the real one.
package org.bukkit.inventory;

public enum ItemFlag {
  HIDE_ENCHANTS
}
