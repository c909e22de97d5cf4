// Stand-in for the Minecraft server's chat packet, not the real one.
package net.minecraft.server.v1_15_R1;

public class PacketPlayOutChat implements Packet {
  private final IChatBaseComponent component;

  public PacketPlayOutChat(IChatBaseComponent component) {
    this.component = component;
  }

  @Override
  public String toString() {
    return component.getString();
  }
}
