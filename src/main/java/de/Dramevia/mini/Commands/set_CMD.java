/*
 * Lets an operator save their current position as duel spawn 1 or 2 through LocationAPI, under the
 * keys that the invite code teleports to. Exactly one argument is required: other counts get the
 * usage hint, and non-operators get a refusal.
 */
package de.Dramevia.mini.Commands;

import de.Dramevia.mini.APIs.LocationAPI;
import de.Dramevia.mini.Main.main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class set_CMD
  implements CommandExecutor
{
  private main main;
  
  public set_CMD(main main)
  {
    this.main = main;
  }
  
  public boolean onCommand(CommandSender s, Command cmd, String label, String[] args)
  {
    if ((s instanceof Player))
    {
      Player p = (Player)s;
      if (args.length == 1)
      {
        if (p.isOp())
        {
          // Any argument other than 1 or 2 passes both checks silently, and nothing is saved.
          if (args[0].equalsIgnoreCase("1"))
          {
            // The confirmation is sent before the save, so it appears even if writing the file
            // fails.
            p.sendMessage(this.main.prefix + "§aDu hast den §61 §aSpawn gesetz!");
            LocationAPI.setLocation("1v1spawn1", p);
          }
          if (args[0].equalsIgnoreCase("2"))
          {
            p.sendMessage(this.main.prefix + "§aDu hast den §62 §aSpawn gesetz!");
            LocationAPI.setLocation("1v1spawn2", p);
          }
        }
        else
        {
          p.sendMessage("§c§lDu hast keine Rechte für diesen Befehl!");
        }
      }
      else {
        p.sendMessage(this.main.prefix + "§cBitte nutze §6/setloc <1 | 2>");
      }
    }
    else {
      s.sendMessage("§cDu musst ein Spieler sein!");
    }
    return true;
  }
}
