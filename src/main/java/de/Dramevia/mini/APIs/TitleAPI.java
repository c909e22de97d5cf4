/*
 * Sends title, subtitle and action-bar text, and clears titles. Each method wraps the text in a
 * one-element JSON array and writes a title packet straight to the player's connection. Every call
 * passes 1, 5 and 1 as the packet's timing arguments.
 */
package de.Dramevia.mini.APIs;

import net.minecraft.server.v1_15_R1.IChatBaseComponent;
import net.minecraft.server.v1_15_R1.PacketPlayOutTitle;
import net.minecraft.server.v1_15_R1.PlayerConnection;

import org.bukkit.craftbukkit.v1_15_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class TitleAPI
{
  public static void sendTitle(Player p, String title)
  {
    // For an online player, getPlayer returns that same player, so the cast reaches the same
    // CraftPlayer.
    PlayerConnection connection = ((CraftPlayer)p.getPlayer()).getHandle().playerConnection;
    // The space before the array is whitespace outside the JSON value, which the parser skips.
    IChatBaseComponent text = IChatBaseComponent.ChatSerializer.a(" [\"\",{\"text\":\"" + title + "\"}]");
    PacketPlayOutTitle packet = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, text, 1, 5, 1);
    connection.sendPacket(packet);
  }
  
  /**
   * ACTIONBAR shows the text above the hotbar instead of in the middle of the screen.
   */
  public static void sendActionbar(Player p, String title)
  {
    PlayerConnection connection = ((CraftPlayer)p.getPlayer()).getHandle().playerConnection;
    IChatBaseComponent text = IChatBaseComponent.ChatSerializer.a(" [\"\",{\"text\":\"" + title + "\"}]");
    PacketPlayOutTitle packet = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.ACTIONBAR, text, 1, 5, 1);
    connection.sendPacket(packet);
  }
  
  /**
   * Same packet shape as sendTitle, with the SUBTITLE action.
   */
  public static void sendSubTitle(Player p, String title)
  {
    PlayerConnection connection = ((CraftPlayer)p.getPlayer()).getHandle().playerConnection;
    IChatBaseComponent text = IChatBaseComponent.ChatSerializer.a(" [\"\",{\"text\":\"" + title + "\"}]");
    PacketPlayOutTitle packet = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE, text, 1, 5, 1);
    connection.sendPacket(packet);
  }
  
  /**
   * CLEAR removes the shown title; the empty text component is there only because the constructor
   * takes one.
   */
  public static void Reset(Player p)
  {
    PlayerConnection connection = ((CraftPlayer)p.getPlayer()).getHandle().playerConnection;
    IChatBaseComponent text = IChatBaseComponent.ChatSerializer.a(" [\"\",{\"text\":\"\"}]");
    PacketPlayOutTitle packet = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.CLEAR, text, 1, 5, 1);
    connection.sendPacket(packet);
  }
}
