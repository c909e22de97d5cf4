// Stand-in for the Minecraft server's move event, not the real one: a cancelled move keeps the player where he was.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class PlayerMoveEvent extends Event implements Cancellable {
  private final Player player;
  private final Location from;
  private boolean cancelled;

  /**
   * No destination or getTo, unlike Bukkit's move event.
   */
  public PlayerMoveEvent(Player player, Location from) {
    this.player = player;
    this.from = from;
  }

  public Player getPlayer() {
    return player;
  }

  public Location getFrom() {
    return from;
  }

  public boolean isCancelled() {
    return cancelled;
  }

  public void setCancelled(boolean cancelled) {
    this.cancelled = cancelled;
  }
}
