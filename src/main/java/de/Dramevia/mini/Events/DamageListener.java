/*
 * Ends a 1v1 duel when one player in inGame is killed by another player in inGame. The death
 * message is hidden and the loser keeps their inventory. The winner gets a kill, points and three
 * diamonds, and the loser gets a Tode entry and points. Both names then leave inGame.
 */
package de.Dramevia.mini.Events;

import de.Dramevia.mini.APIs.ItemAPI;
import de.Dramevia.mini.APIs.TitleAPI;
import de.Dramevia.mini.Main.main;
import de.Dramevia.mini.MySQL.MySQL_Stats;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class DamageListener implements Listener {

	private main plugin;
	public DamageListener(main plugin) {
		this.plugin = plugin;
		this.plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler
	public void onKill(PlayerDeathEvent e) {
		Player p = e.getEntity(); 
		Player killer = p.getKiller();
		
		// Both names must be in inGame, so deaths outside a duel, or without a killer, keep the
		// default handling.
		if(killer != null && main.inGame.contains(p.getName()) && main.inGame.contains(killer.getName()) ) {
			e.setDeathMessage(null);
			e.setKeepInventory(true);
			e.getDrops().clear();
			e.setDroppedExp(20);
			
			killer.sendMessage(plugin.prefix + "§aDu hast das 1v1 gegen §6"+p.getName()+" §aGewonnen!");
			MySQL_Stats.setKills(killer.getName(), MySQL_Stats.getKills(killer.getName())+1);
			// Kills are read again after the increment, so a killer at 4 kills and 10 points ends
			// at 5 kills and 10 + 5 + 3 = 18 points.
			MySQL_Stats.setPoints(killer.getName(), MySQL_Stats.getPoints(killer.getName()) + MySQL_Stats.getKills(killer.getName())+3);
			killer.getInventory().addItem(ItemAPI.createItemWith(Material.DIAMOND, 3, 0, ""));
			TitleAPI.sendTitle(killer, "§aGewonnen");
			
			p.sendMessage(plugin.prefix + "§cDu hast das 1v1 gegen §6"+killer.getName()+" §cVerloren!");
			MySQL_Stats.setTode(p.getName(), MySQL_Stats.getTode(p.getName())+1);
			MySQL_Stats.setPoints(p.getName(), MySQL_Stats.getPoints(p.getName())+3);
			TitleAPI.sendTitle(p, "§cVerloren");
			
			// Once both names are removed, later deaths of either player fall outside the duel
			// branch above.
			main.inGame.remove(p.getName());
			main.inGame.remove(killer.getName());
		}
		
	}

}
