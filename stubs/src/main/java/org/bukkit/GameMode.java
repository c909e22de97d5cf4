// Stand-in for the Minecraft server's game modes, not the real one.
package org.bukkit;

public enum GameMode {
  SURVIVAL
}
