/*
 * Builds raw chat-component JSON by joining strings and sends it to a player as a chat packet over
 * the server's internal connection. It can send plain text, or text that runs a command when
 * clicked and shows hover text.
 */
package de.Dramevia.mini.APIs;

import net.minecraft.server.v1_15_R1.IChatBaseComponent;
import net.minecraft.server.v1_15_R1.PacketPlayOutChat;

import org.bukkit.craftbukkit.v1_15_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class ChatAPI extends JavaPlugin
{
  /**
   * Wraps Text in a JSON array whose first element is an empty string, parses it with the server
   * serializer and writes the packet straight to the player's connection.
   */
  public static void sendMessage(Player p, String Text)
  {
    IChatBaseComponent chat = IChatBaseComponent.ChatSerializer.a("[\"\",{\"text\":\"" + Text + "\"}]");
    PacketPlayOutChat paket = new PacketPlayOutChat(chat);
    ((CraftPlayer)p).getHandle().playerConnection.sendPacket(paket);
  }
  
  /**
   * Returns only the one-object JSON form; nothing is sent.
   */
  public static String NormalText(String Text)
  {
    return "{\"text\":\"" + Text + "\"}";
  }
  
  /**
   * Courser becomes the hover text and Befehl the command that runs when the message is clicked.
   */
  public static void AusführText(Player p, String Text, String Courser, String Befehl)
  {
    IChatBaseComponent chat = IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + Text + "\",\"clickEvent\":{\"action\":\"run_command\",\"value\":\"" + Befehl + "\"},\"hoverEvent\":{\"action\":\"show_text\",\"value\":{\"text\":\"\",\"extra\":[{\"text\":\"" + Courser + "\"}]}}}");
    PacketPlayOutChat paket = new PacketPlayOutChat(chat);
    ((CraftPlayer)p).getHandle().playerConnection.sendPacket(paket);
  }
}
