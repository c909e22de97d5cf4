// Stand-in for the Minecraft server's command sender, not the real one.
package org.bukkit.command;

public interface CommandSender {
  void sendMessage(String message);
}
