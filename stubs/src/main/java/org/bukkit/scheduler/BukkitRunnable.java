// Stand-in for the Minecraft server's self-cancelling task, not the real one.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
  private int taskId;

  public BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
    taskId = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, this, delay, period);
    return () -> taskId;
  }

  public void cancel() {
    // Cancelling an unscheduled runnable does nothing; Bukkit throws.
    Bukkit.getScheduler().cancelTask(taskId);
  }
}
