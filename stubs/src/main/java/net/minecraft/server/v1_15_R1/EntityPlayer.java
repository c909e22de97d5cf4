// Stand-in for the Minecraft server's player entity, not the real one.
package net.minecraft.server.v1_15_R1;

public class EntityPlayer {
  public final PlayerConnection playerConnection;

  public EntityPlayer(PlayerConnection playerConnection) {
    this.playerConnection = playerConnection;
  }
}
