// Stand-in for the Minecraft server's enchantments, not the real one.
package org.bukkit.enchantments;

/**
 * Only DAMAGE_ALL here; Bukkit defines many enchantments.
 */
public enum Enchantment {
  DAMAGE_ALL
}
