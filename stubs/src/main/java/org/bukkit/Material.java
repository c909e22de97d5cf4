// Stand-in for the Minecraft server's materials, not the real one.
package org.bukkit;

public enum Material {
  DIAMOND
}
