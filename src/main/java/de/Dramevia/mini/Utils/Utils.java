/*
 * Static helpers for the duel flow, using the plugin that main passes to the constructor before
 * any of them run. invitePlayer records names in main.Invite. Spawn1vs1 teleports the pair to two
 * saved spawns and adds them to inVor, which freezes them. startTimer counts down once a second
 * and, at zero, moves both from inVor to inGame; it aborts if either leaves inVor. Startgame only
 * switches both players to survival mode.
 */
package de.Dramevia.mini.Utils;

import de.Dramevia.mini.APIs.LocationAPI;
import de.Dramevia.mini.Main.main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class Utils  {
	
	/**
	 * Task id of the last countdown, which startTimer passes to isCurrentlyRunning.
	 */
	static int sched;
	static int inv ; static int invtime=21;
	
	public static main plugin;
	public Utils(main plugin) {
		Utils.plugin = plugin;
	}
	
	public static void Spawn1vs1(Player p1, Player p2) {
		
		p1.sendMessage(plugin.prefix + "§6Du bist nun mit §e"+p2.getName()+" §6in einem 1 gegen 1 Match. Das Spiel endet wen einer Tod ist. §aGood Luck §6&§a Have Fun");
		p2.sendMessage(plugin.prefix + "§6Du bist nun mit §e"+p1.getName()+" §6in einem 1 gegen 1 Match. Das Spiel endet wen einer Tod ist. §aGood Luck §6&§a Have Fun");
		// The first player goes to spawn 2 and the second to spawn 1.
		p1.teleport(LocationAPI.getLocation("1v1spawn2"));
		p2.teleport(LocationAPI.getLocation("1v1spawn1"));
		main.inVor.add(p1.getName());
		main.inVor.add(p2.getName());
		
		
	}
	
	public static void invitePlayer(Player sender, Player empfanger) {
		sender.sendMessage(plugin.prefix + "§aDu hast §e"+empfanger.getName()+" §azu einem §61vs1 §aeingeladen. Warte bis die Anfrage akzeptiert wurde.");
		empfanger.sendMessage(plugin.prefix+"§aDu wurdest von §e"+sender.getName()+" §a§azu einem §61vs1 §aeingeladen."
				+ " Gebe §6/accept "+sender.getName()+" §aein um die anfrage anzunehmen und §6/deny "+ sender.getName()+ " §aum die Anfrage Abzulehnen");
		main.Invite.add(sender.getName());
		main.Invite.add(empfanger.getName());
		// "Sender Empfänger" records who invited whom; player names hold no spaces.
		main.Invite.add(sender.getName() + " " + empfanger.getName());
	}
	
	public static void startTimer(Player p1, Player p2) {
		// a countdown is only running during its own run, so every match gets its own
		if(!(Bukkit.getScheduler().isCurrentlyRunning(sched))) {

			// Runs after a 20-tick delay and then every 20 ticks, about once a second. t starts at
			// 11, so the first run drops it to 10 and announces 10.
			sched = new BukkitRunnable() {

				// each match counts down from the start
				int t = 11;

				@Override
				public void run() {

					t--;
					// Only these counts are announced, and 9 to 6 pass silently. At an announced
					// tick, if either name has left inVor, the countdown is cancelled and both
					// names are removed.
					if(t == 10 || t == 5 || t == 4 || t == 3 || t == 2 || t == 1) {
						if(main.inVor.contains(p1.getName()) && main.inVor.contains(p2.getName())) {
							p1.sendMessage(plugin.prefix+"§aDas Match Beginnt in §e"+t+(t==1?" §csekunde.":" §6sekunden."));
							p2.sendMessage(plugin.prefix+"§aDas Match Beginnt in §e"+t+(t==1?" §csekunde.":" §6sekunden."));
							} else{
								cancel();
								p1.sendMessage(plugin.prefix + "§cDas Match wurde abgebrochen da ein Spieler Das Macht verlassen hat.");
								p2.sendMessage(plugin.prefix + "§cDas Match wurde abgebrochen da ein Spieler Das Macht verlassen hat.");
								main.inVor.remove(p1.getName());
								main.inVor.remove(p2.getName());

							}
					}

					// t reaches 0 on the eleventh run. Moving both names into inGame lets them
					// move again and makes DamageListener treat the next kill between them as the
					// duel result.
					if(t == 0) {
						cancel();
					p1.sendMessage(plugin.prefix+"§aDas Match hat begonnen!");
					p2.sendMessage(plugin.prefix+"§aDas Match hat begonnen!");
					main.inVor.remove(p1.getName());
					main.inVor.remove(p2.getName());
					main.inGame.add(p1.getName());
					main.inGame.add(p2.getName());
					}
				}
			}.runTaskTimer(plugin, 20L, 20L).getTaskId();
		}
	}
	
	public static void Startgame(Player p1, Player p2) {
		p1.setGameMode(GameMode.SURVIVAL);
		p2.setGameMode(GameMode.SURVIVAL);
	}
}
