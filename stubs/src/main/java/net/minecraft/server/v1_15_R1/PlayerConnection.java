// Stand-in for the Minecraft server's player connection, not the real one: a sent packet is shown to the player.
package net.minecraft.server.v1_15_R1;

import org.bukkit.command.CommandSender;

public class PlayerConnection {
  private final CommandSender player;

  public PlayerConnection(CommandSender player) {
    this.player = player;
  }

  public void sendPacket(Packet packet) {
    player.sendMessage(packet.toString());
  }
}
