/*
 * Plugin entry point that holds the static name lists shared by the duel code. The MySQL settings
 * and the prefix are read from config when the instance is built. onEnable goes on only if
 * MySQL.Activated is true: it opens the database, hands itself to Utils, writes config defaults,
 * and registers the three listeners and five commands. Otherwise it shuts the server down.
 */
package de.Dramevia.mini.Main;

import de.Dramevia.mini.Commands.Invite_CMD;
import de.Dramevia.mini.Commands.Stats_CMD;
import de.Dramevia.mini.Commands.set_CMD;
import de.Dramevia.mini.Events.DamageListener;
import de.Dramevia.mini.Events.JoinListener;
import de.Dramevia.mini.Events.MoveListener;
import de.Dramevia.mini.MySQL.MySQL;
import de.Dramevia.mini.Utils.Utils;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {

	/**
	 * Names of players in a running duel; the countdown in Utils adds them and DamageListener
	 * removes them after a kill.
	 */
	public static ArrayList<String> inGame = new ArrayList<>();
	/**
	 * Names held still during the pre-match countdown; MoveListener cancels their movement while
	 * they are listed.
	 */
	public static ArrayList<String> inVor = new ArrayList<>();
	
	/**
	 * Filled by Utils.invitePlayer with both plain names plus a combined sender-and-receiver
	 * entry.
	 */
	public static ArrayList<String> Invite = new ArrayList<>();
	
	public static boolean mys = false;
	
	String HOST = getConfig().getString("MySQL.Hostname");
	String PORT = getConfig().getString("MySQL.Port");
	String DATA = getConfig().getString("MySQL.Database");
	String PASW = getConfig().getString("MySQL.Password");
	String USER = getConfig().getString("MySQL.Username");
	
	public String prefix = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix"));
	

	
	@Override
	public void onEnable() {
		
		// A missing key counts as false and leads to the shutdown branch below.
		mys = getConfig().get("MySQL.Activated") != null ? getConfig().getBoolean("MySQL.Activated") : false;
		
		if (mys) {
			Bukkit.getConsoleSender().sendMessage(prefix +"§6MySQL §aActivated.");
			// Utils must receive the plugin before any duel helper reads its static plugin field.
			new MySQL(HOST, PORT, DATA, USER, PASW);
			new Utils(this);

			LoadConfig();
			LoadEvents();
			LoadCMDs();
			Bukkit.getConsoleSender().sendMessage(prefix + "§6Plugin version §a" + getDescription().getVersion() + " §ageladen.");
		}
		
		else {
			Bukkit.getConsoleSender().sendMessage(prefix +
				"§6MySQL is §cDisabled. Activated MySQL in 'config.yml' file for Starting this Server!");
			Bukkit.shutdown();
		}
		
		
	}
	
	@Override
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage(prefix + "§6Plugin version §a" + getDescription().getVersion() + " §cgestopt.");
	}
	
	public void LoadConfig() {
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
	public void LoadEvents() {
		new JoinListener(this);
		new MoveListener(this);
		new DamageListener(this);
	}
	
	public void LoadCMDs() {
		// accept, deny and invite each get their own Invite_CMD instance.
		getCommand("setloc").setExecutor(new set_CMD(this));
		getCommand("accept").setExecutor(new Invite_CMD(this));
		getCommand("deny").setExecutor(new Invite_CMD(this));
		getCommand("invite").setExecutor(new Invite_CMD(this));
		getCommand("stats").setExecutor(new Stats_CMD(this));
	}
	
	
}
