/*
 * Registers itself on construction and, on each join, asks the stats store to add a row with the
 * player's name and UUID unless a row for that name already exists.
 */
package de.Dramevia.mini.Events;

import de.Dramevia.mini.Main.main;
import de.Dramevia.mini.MySQL.MySQL_Stats;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {
	
	private main plugin;
	public JoinListener(main plugin) {
		this.plugin = plugin;
		this.plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void onJoin (PlayerJoinEvent e) {
		Player p = e.getPlayer();
		MySQL_Stats.createPlayerwithuuid(p);
	}
	
}
