/*
 * Freezes players whose names are in inVor by cancelling their move events during a match
 * countdown. For everyone else the cancel flag is set to false.
 */
package de.Dramevia.mini.Events;

import de.Dramevia.mini.Main.main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class MoveListener implements Listener  {

	private main plugin;

	public MoveListener(main plugin) {
		this.plugin = plugin;
		this.plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler(ignoreCancelled = true)
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();

		if (main.inVor.contains(p.getName())) {
			e.setCancelled(true);
		} else {
			e.setCancelled(false);
		}
	}
	
}
