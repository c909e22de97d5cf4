// Stand-in for the Minecraft server's colour codes, not the real one.
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {
  /** Turns altColorChar followed by a colour or format code into the section sign that the client reads. */
  public static String translateAlternateColorCodes(char altColorChar, String text) {
    // Unlike Bukkit, the code letter is not turned to lower case.
    return text.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
  }
}
