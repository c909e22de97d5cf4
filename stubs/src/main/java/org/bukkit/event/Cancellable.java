// Stand-in for the Minecraft server's cancellable event, not the real one.
package org.bukkit.event;

public interface Cancellable {
  /**
   * Unlike Bukkit's, this declares no setCancelled.
   */
  boolean isCancelled();
}
