/*
 * Shows the sender their own kills, deaths and points, read through MySQL_Stats by player name and
 * framed by header lines. If one online player other than the sender is named, that player's stats
 * are shown too. The method always returns true, so Bukkit never shows the usage text.
 */
package de.Dramevia.mini.Commands;

import de.Dramevia.mini.Main.main;
import de.Dramevia.mini.MySQL.MySQL_Stats;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Stats_CMD
  implements CommandExecutor
{
  private main main;
  
  public Stats_CMD(main main)
  {
    this.main = main;
  }
  
  public boolean onCommand(CommandSender s, Command cmd, String label, String[] args)
  {
    if ((s instanceof Player))
    {
      // This name check only matters if the executor is registered for more than one command.
      if (cmd.getName().equalsIgnoreCase("stats"))
      {
        Player p = (Player)s;
        p.sendMessage(this.main.prefix + "§7=============<§e" + p.getName() + "§7>=============");
        // Each line makes its own MySQL_Stats call, so three calls are made per player shown.
        p.sendMessage(this.main.prefix + "§7Kills: §e" + MySQL_Stats.getKills(p.getName()));
        p.sendMessage(this.main.prefix + "§7Tode: §e" + MySQL_Stats.getTode(p.getName()));
        p.sendMessage(this.main.prefix + "§7Punkte: §e" + MySQL_Stats.getPoints(p.getName()));
        p.sendMessage(this.main.prefix + "§7=============<§e" + p.getName() + "§7>=============");
        // The sender's own stats are shown first either way. A second name that is offline, or is
        // the sender's own, is ignored without a message.
        if (args.length == 1)
        {
          String pn = args[0];
          // getPlayerExact only finds online players by their full name, so offline players' stats
          // are not looked up here.
          Player p2 = Bukkit.getPlayerExact(pn);
          if ((p2 != p) && (p2 != null))
          {
            p.sendMessage(this.main.prefix + "§7=============<§e" + p2.getName() + "§7>=============");
            p.sendMessage(this.main.prefix + "§7Kills: §e" + MySQL_Stats.getKills(p2.getName()));
            p.sendMessage(this.main.prefix + "§7Tode: §e" + MySQL_Stats.getTode(p2.getName()));
            p.sendMessage(this.main.prefix + "§7Punkte: §e" + MySQL_Stats.getPoints(p2.getName()));
            p.sendMessage(this.main.prefix + "§7=============<§e" + p2.getName() + "§7>=============");
          }
        }
      }
    }
    else {
      // The console gets a refusal; no stats are read.
      s.sendMessage(this.main.prefix + "§cDu musst ein Spieler Sein!");
    }
    return true;
  }
}
