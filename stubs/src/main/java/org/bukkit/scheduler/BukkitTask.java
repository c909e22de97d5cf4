// Stand-in for the Minecraft server's scheduled task, not the real one.
package org.bukkit.scheduler;

public interface BukkitTask {
  int getTaskId();
}
