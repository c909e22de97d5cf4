// Stand-in for the Minecraft server's scheduler, not the real one: repeating tasks run on the server's ticks, 20 a second.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
  private static class Task {
    final Runnable runnable;
    final long period;
    long next;

    Task(Runnable runnable, long next, long period) {
      this.runnable = runnable;
      this.next = next;
      this.period = period;
    }
  }

  private final Map<Integer, Task> tasks = new TreeMap<>();
  private long currentTick;
  private int lastId;
  private int runningId;

  /** The task runs delay ticks from now (a tick already due runs on the next one), then every period ticks. */
  public int scheduleSyncRepeatingTask(Plugin plugin, Runnable runnable, long delay, long period) {
    // The plugin is ignored; Bukkit rejects a null or disabled one.
    tasks.put(++lastId, new Task(runnable, currentTick + delay, period));
    return lastId;
  }

  public void cancelTask(int taskId) {
    tasks.remove(taskId);
  }

  /** True only while the task's body runs; a sync task that waits for its next run is not running. */
  public boolean isCurrentlyRunning(int taskId) {
    return runningId != 0 && runningId == taskId;
  }

  /** One server tick: runs every task that is due. */
  public void tick() {
    currentTick++;
    for (Map.Entry<Integer, Task> entry : new ArrayList<>(tasks.entrySet())) {
      Task task = entry.getValue();
      if (task.next <= currentTick && tasks.get(entry.getKey()) == task) {
        task.next += task.period;
        runningId = entry.getKey();
        try {
          task.runnable.run();
        } catch (RuntimeException e) {
          e.printStackTrace();
        } finally {
          runningId = 0;
        }
      }
    }
  }
}
