// Stand-in for the Minecraft server's title packet, not the real one.
package net.minecraft.server.v1_15_R1;

public class PacketPlayOutTitle implements Packet {
  public enum EnumTitleAction {
    TITLE, SUBTITLE, ACTIONBAR, CLEAR
  }

  private final EnumTitleAction action;
  private final IChatBaseComponent component;

  /** fadeIn, stay and fadeOut are in ticks. */
  public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent component, int fadeIn, int stay, int fadeOut) {
    this.action = action;
    this.component = component;
  }

  @Override
  public String toString() {
    return action.name().toLowerCase() + ": " + component.getString();
  }
}
