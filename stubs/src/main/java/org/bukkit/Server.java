// Stand-in for the Minecraft server, not the real one: loads plugins/*.jar, runs typed console lines, ticks the scheduler.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_15_R1.entity.CraftPlayer;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * A class with a public constructor, a console loop and command dispatch, whereas Bukkit's Server
 * is an interface that the server software implements.
 */
public class Server {
  final World world = new World("world");
  final Map<String, CraftPlayer> players = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
  final CommandSender console = message -> System.out.println(message);
  private final PluginManager pluginManager = new PluginManager();
  private final BukkitScheduler scheduler = new BukkitScheduler();
  private final List<JavaPlugin> plugins = new ArrayList<>();
  private boolean running = true;

  public Server() {
    // Each new instance replaces the one Bukkit returns. Bukkit.setServer throws when a server is
    // already set.
    Bukkit.server = this;
  }

  /** Starts the server in the working directory; every line typed on standard input is handled on the tick thread. */
  public static void main(String[] args) throws Exception {
    System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
    Server server = new Server();
    File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
    for (File jar : jars == null ? new File[0] : jars) {
      server.load(jar);
    }
    ScheduledExecutorService thread = Executors.newSingleThreadScheduledExecutor();
    thread.scheduleAtFixedRate(server.scheduler::tick, 50, 50, TimeUnit.MILLISECONDS);
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    String line;
    while (server.running && (line = in.readLine()) != null) {
      String typed = line;
      thread.submit(() -> server.handle(typed)).get();
    }
    thread.submit(server::shutdown).get();
    thread.shutdownNow();
  }

  /** Loads a plug-in jar (or class folder) by its plugin.yml and enables it. */
  public void load(File file) throws Exception {
    JavaPlugin plugin = JavaPlugin.load(file);
    plugins.add(plugin);
    System.out.println("Enabling " + plugin.getDescription().getName() + " v" + plugin.getDescription().getVersion());
    plugin.onEnable();
  }

  /**
   * One console line: join NAME, op NAME, as NAME COMMAND [ARGS], move NAME X Y Z [YAW PITCH], kill VICTIM [KILLER],
   * stop, or a command run as the console. Returns whether the server still runs.
   */
  public boolean handle(String line) {
    String[] words = line.trim().split("\\s+");
    try {
      switch (words[0]) {
        case "stop":
          shutdown();
          break;
        case "join":
          CraftPlayer joined = new CraftPlayer(words[1], new Location(world, 0, 64, 0));
          // A second join under the same name silently replaces the earlier player object; a real
          // server kicks the first connection.
          players.put(words[1], joined);
          System.out.println(words[1] + " joined the game");
          pluginManager.callEvent(new PlayerJoinEvent(joined));
          break;
        case "op":
          player(words[1]).setOp(true);
          break;
        case "as":
          dispatch(player(words[1]), Arrays.copyOfRange(words, 2, words.length));
          break;
        case "move":
          CraftPlayer mover = player(words[1]);
          Location to = new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
          if (words.length > 6) {
            to.setYaw(Float.parseFloat(words[5]));
            to.setPitch(Float.parseFloat(words[6]));
          }
          PlayerMoveEvent move = new PlayerMoveEvent(mover, mover.getLocation());
          pluginManager.callEvent(move);
          mover.teleport(move.isCancelled() ? move.getFrom() : to);
          break;
        case "kill":
          CraftPlayer victim = player(words[1]);
          victim.setKiller(words.length > 2 ? player(words[2]) : null);
          PlayerDeathEvent death = new PlayerDeathEvent(victim, new ArrayList<>(victim.getInventory().contents),
            victim.getName() + (words.length > 2 ? " was slain by " + words[2] : " died"));
          pluginManager.callEvent(death);
          if (death.deathMessage != null) {
            System.out.println(death.deathMessage);
          }
          if (!death.keepInventory) {
            victim.getInventory().contents.clear();
          }
          System.out.println(victim.getName() + " dropped " + death.getDrops() + " and " + death.droppedExp + " XP");
          break;
        default:
          dispatch(console, words);
      }
    } catch (IllegalArgumentException e) {
      System.out.println(e.getMessage());
    } catch (RuntimeException e) {
      e.printStackTrace();
    }
    return running;
  }

  private CraftPlayer player(String name) {
    CraftPlayer player = players.get(name);
    if (player == null) {
      throw new IllegalArgumentException(name + " is not online");
    }
    return player;
  }

  private void dispatch(CommandSender sender, String[] words) {
    String label = words[0].replaceFirst("^/", "");
    for (JavaPlugin plugin : plugins) {
      PluginCommand command = plugin.getCommand(label);
      if (command != null) {
        command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
        return;
      }
    }
    sender.sendMessage("Unknown command: " + label);
  }

  /** Disables the plug-ins and ends the console loop; the JVM goes on. */
  public void shutdown() {
    if (running) {
      running = false;
      System.out.println("Stopping the server");
      for (JavaPlugin plugin : plugins) {
        plugin.onDisable();
      }
    }
  }

  public PluginManager getPluginManager() {
    return pluginManager;
  }

  public BukkitScheduler getScheduler() {
    return scheduler;
  }
}
