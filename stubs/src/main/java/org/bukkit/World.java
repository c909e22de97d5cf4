// Stand-in for the Minecraft server's world, not the real one: only its name.
package org.bukkit;

public class World {
  private final String name;

  public World(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
