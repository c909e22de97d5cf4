/*
 * Handles the invite, accept and deny commands of a one-versus-one duel, using the shared
 * main.Invite, main.inVor and main.inGame collections. Invites are checked as the invitee's name
 * plus an "inviter invitee" pair string. Each invite also starts a 25-tick timer that withdraws it
 * if it is still open. Accept removes these entries, teleports both players to the two stored
 * spawns, adds them to inVor and starts a countdown for that pair. The countdown moves the pair
 * into inGame and calls Utils.Startgame, or aborts if either player has left inVor. Deny clears
 * the invite and both inVor entries.
 */
package de.Dramevia.mini.Commands;

import de.Dramevia.mini.APIs.LocationAPI;
import de.Dramevia.mini.Main.main;
import de.Dramevia.mini.Utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class Invite_CMD
  implements CommandExecutor
{
  /**
   * Task id of the last countdown started; only startTimer reads it.
   */
  int sched;
  
  private main plugin;
  
  public Invite_CMD(main main)
  {
    this.plugin = main;
  }
  
  public boolean onCommand(CommandSender s, Command cmd, String label, String[] args)
  {
    Player p;
    if ((s instanceof Player))
    {
      p = (Player)s;
      if (cmd.getName().equalsIgnoreCase("accept"))
      {
        // The accepter must have their own name in Invite, otherwise the command ends silently.
        if (!main.Invite.contains(p.getName())) {
          return true;
        }
        // Returning false makes Bukkit show the command's usage text.
        if (args.length == 0) {
          return false;
        }
        String pn = args[0];
        Player p2 = Bukkit.getPlayerExact(pn);
        // The pair string puts the inviter first, so only an invite that p2 sent to p matches. An
        // offline name gives a null p2 and lands in the else branch.
        if (p2 != null && main.Invite.contains(p2.getName() + " " + p.getName())) {
          // If p names themselves, the command does nothing and sends no message.
          if (p != p2)
          {
            p.sendMessage(this.plugin.prefix + "§aDu hast die Anfrage von §e" + p2.getName() + " §aangenommen!");
            p2.sendMessage(this.plugin.prefix + "§e" + p.getName() + " §ahat deine Anfrage angenommen!");
            
            // All three entries are removed, so a later accept or deny from either player finds
            // nothing.
            main.Invite.remove(p.getName());
            main.Invite.remove(p2.getName());
            main.Invite.remove(p2.getName() + " " + p.getName());
            
            p.sendMessage(this.plugin.prefix + "§6Du bist nun mit §e" + p2
              .getName() + " §6in einem 1 gegen 1 Match. Das Spiel endet wen einer Tod ist. §aGood Luck §6&§a Have Fun");
            p2.sendMessage(this.plugin.prefix + "§6Du bist nun mit §e" + p
              .getName() + " §6in einem 1 gegen 1 Match. Das Spiel endet wen einer Tod ist. §aGood Luck §6&§a Have Fun");
            
            // The accepter goes to spawn 2 and the inviter to spawn 1, both read from the keys
            // that set_CMD stores.
            p.teleport(LocationAPI.getLocation("1v1spawn2"));
            p2.teleport(LocationAPI.getLocation("1v1spawn1"));
            
            // inVor marks players in the countdown, which rechecks it on each announced second.
            main.inVor.add(p.getName());
            main.inVor.add(p2.getName());
            // Every pair gets its own countdown, also while another pair is waiting.
            startTimer(p, p2);
          }
        }
        else {
          p.sendMessage(this.plugin.prefix + "§cDu hast keine Anfrage von " + (p2 != null ? p2.getName() : pn) + " erhalten.");
        }
      }
      if (cmd.getName().equalsIgnoreCase("deny"))
      {
        if (!main.Invite.contains(p.getName())) {
          return true;
        }
        if (args.length == 0) {
          return false;
        }
        String pn = args[0];
        Player p2 = Bukkit.getPlayerExact(pn);
        if (p2 != null && main.Invite.contains(p2.getName() + " " + p.getName())) {
          if (p != p2)
          {
            p.sendMessage(this.plugin.prefix + "§cDu hast die Anfrage von §e" + p2.getName() + " §cAbgelehnt!");
            p2.sendMessage(this.plugin.prefix + "§e" + p.getName() + " §chat deine Anfrage Abgelehnt!");
            
            main.Invite.remove(p.getName());
            main.Invite.remove(p2.getName());
            main.Invite.remove(p2.getName() + " " + p.getName());
            
            // Removing from inVor here also makes any running countdown involving either player
            // abort at its next announced second.
            main.inVor.remove(p.getName());
            main.inVor.remove(p2.getName());
          }
        }
        else {
          p.sendMessage(this.plugin.prefix + "§cDu hast keine Anfrage von " + (p2 != null ? p2.getName() : pn) + " erhalten.");
        }
      }
      if ((cmd.getName().equalsIgnoreCase("invite")) && (args.length == 1))
      {
        String pn = args[0];
        Player p2 = Bukkit.getPlayerExact(pn);
        // Compared by reference; an offline name gives null, which differs from p and is caught by
        // the next check.
        if (p2 != p)
        {
          if (p2 != null)
          {
            Utils.invitePlayer(p, p2);
            new BukkitRunnable()
            {
              /**
               * Each invite counts its own runs: 21 with one decrement per 25-tick run reaches 0
               * on the 21st run, 500 ticks after the invite, and the timer stops there.
               */
              int invtime = 21;
              
              public void run()
              {
                this.invtime -= 1;
                if (this.invtime == 0) {
                  // Cancelling before the check stops the timer whether or not the invite is still
                  // open.
                  cancel();
                  // The invite is only called off while it is still open.
                  if (main.Invite.contains(p.getName() + " " + p2.getName())) {
                    p.sendMessage(Invite_CMD.this.plugin.prefix + "§cDie Anfrage wurde abgebrochen!");
                    p2.sendMessage(Invite_CMD.this.plugin.prefix + "§cDie Anfrage wurde abgebrochen!");
                    
                    main.Invite.remove(p.getName());
                    main.Invite.remove(p2.getName());
                    // The pair string puts the inviter first, the same order that accept and deny
                    // look up.
                    main.Invite.remove(p.getName() + " " + p2.getName());
                  }
                }
              }
            }.runTaskTimer(this.plugin, 0L, 25L);
          }
          else
          {
            p.sendMessage(this.plugin.prefix + "§cDer Spieler §6" + pn + " §cIst nicht online!");
          }
        }
        else {
          p.sendMessage(this.plugin.prefix + "§cDu kannst dich nicht selber einladen!");
        }
      }
    }
    else
    {
      s.sendMessage(this.plugin.prefix + "§cDu musst ein Spieler Sein!");
    }
    // Only an invite without exactly one name shows the usage text.
    return (!cmd.getName().equalsIgnoreCase("invite")) || (args.length == 1);
  }
  
  public void startTimer(Player p1, Player p2)
  {
    // A countdown is only running during its own run, so this never holds back another pair's.
    if (!Bukkit.getScheduler().isCurrentlyRunning(this.sched)) {
      this.sched = new BukkitRunnable()
      {
        /**
         * Countdown seconds of this pair; the first run lowers it to 10, so the match starts after
         * 11 runs, 220 ticks.
         */
        int t = 11;
        
        public void run()
        {
          this.t -= 1;
          
          // Messages go out at 10 and at 5 down to 1; seconds 9 to 6 and 0 pass without this
          // membership check.
          if ((this.t == 10) || (this.t == 5) || (this.t == 4) || (this.t == 3) || (this.t == 2) || (this.t == 1)) {
            // Leaving inVor during seconds 9 to 6 is only noticed at 5, where both players get the
            // abort message and are cleared.
            if (main.inVor.contains(p1.getName()) && main.inVor.contains(p2.getName()))
            {
              p1.sendMessage(Invite_CMD.this.plugin.prefix + "§aDas Match Beginnt in §e" + this.t + (this.t == 1 ? " §csekunde." : " §6sekunden."));
              p2.sendMessage(Invite_CMD.this.plugin.prefix + "§aDas Match Beginnt in §e" + this.t + (this.t == 1 ? " §csekunde." : " §6sekunden."));
            }
            else
            {
              cancel();
              p1.sendMessage(Invite_CMD.this.plugin.prefix + "§cDas Match wurde abgebrochen da ein Spieler Das Macht verlassen hat.");
              p2.sendMessage(Invite_CMD.this.plugin.prefix + "§cDas Match wurde abgebrochen da ein Spieler Das Macht verlassen hat.");
              main.inVor.remove(p1.getName());
              main.inVor.remove(p2.getName());
            }
          }
          // At 0 the pair moves from inVor to inGame before Startgame runs.
          if (this.t == 0)
          {
            cancel();
            p1.sendMessage(Invite_CMD.this.plugin.prefix + "§aDas Match hat begonnen!");
            p2.sendMessage(Invite_CMD.this.plugin.prefix + "§aDas Match hat begonnen!");
            main.inVor.remove(p1.getName());
            main.inVor.remove(p2.getName());
            main.inGame.add(p1.getName());
            main.inGame.add(p2.getName());
            
            Utils.Startgame(p1, p2);
          }
        }
      }.runTaskTimer(this.plugin, 20L, 20L).getTaskId();
    }
  }
}
