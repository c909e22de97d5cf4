/*
 * Keeps per-name stats rows (kills, Tode, points) in the table named by MySQL.table, with SQL
 * built by joining strings. Every getter and setter first calls playerExists. For a name without a
 * row, createPlayer inserts a zeroed row and the method then calls itself again. Getters return 0
 * when the query throws.
 */
package de.Dramevia.mini.MySQL;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class MySQL_Stats {
	
	
	

	/**
	 * True only when a row for the name exists and its Name column is not null; no row, or an SQL
	 * error, gives false.
	 */
	public static boolean playerExists(String Name) {
		ResultSet rs = MySQL.getResult("SELECT * FROM " + MySQL.table + " WHERE Name = '" + Name + "' ");
		
		try {
			if (rs.next()) {
				if (rs.getString("Name") != null) {
					return true;
				}

				return false;
			}
			Bukkit.getConsoleSender().sendMessage("§aDer Spieler wurde Erfolgreich Erstellt");
		} catch (SQLException e) {
			e.printStackTrace();
			Bukkit.getConsoleSender().sendMessage("§cDer Spieler konnte Nicht Geladen werden");
		}

		return false;
	}
	
	
	public static void createPlayer(String Name) {
		if (!playerExists(Name)) {
			// Without a Player to read from, the UUID column is given '?' instead of a real id,
			// and all three counters start at '0'.
			MySQL.update("INSERT INTO " + MySQL.table + " (Name, UUID, Kills, Tode, Points)" +
					" VALUES ('" + Name + "','?', '0', '0', '0');");
		} else {
			return;
		}
	}
	
	public static void createPlayerwithuuid(Player p) {
		if (!playerExists(p.getName())) {
			// Same insert as createPlayer, but with the player's actual UUID.
			MySQL.update("INSERT INTO " + MySQL.table + " (Name, UUID, Kills, Tode, Points)" +
					" VALUES ('" + p.getName() + "','" + p.getUniqueId().toString() + "', '0', '0', '0');");
		} else {
			return;
		}
	}


	public static int getTode(String Name) {
		int i = 0;
		
		if (playerExists(Name)) {
			
			// Looks the row up again by name and takes the value from the column named by
			// MySQL.tod.
			ResultSet rs = MySQL.getResult("SELECT * FROM " + MySQL.table + " WHERE Name = '" + Name + "';");
			
			try {
				if (rs.next()) {
					if(Integer.valueOf(rs.getInt(MySQL.tod)) == null) {
					}
				}
				i = rs.getInt(MySQL.tod);
				
			} catch (SQLException e) {
				e.printStackTrace();
			}
			
		} else {
			// A missing name first gets a zeroed row; the recursive result is not assigned, so
			// this call returns 0, matching that new row.
			createPlayer(Name);
			getTode(Name);
		}

		return i;
	}

	public static int getKills(String Name) {
		int i = 0;

		if (playerExists(Name)) {

			ResultSet rs = MySQL.getResult("SELECT * FROM " + MySQL.table + " WHERE Name = '" + Name + "';");

			try {
				if (rs.next()){
					if(Integer.valueOf(rs.getInt(MySQL.kill)) == null) {
					}
				}
				i = rs.getInt(MySQL.kill);

			} catch (SQLException e) {
				e.printStackTrace();
			}

		} else {
			createPlayer(Name);
			getKills(Name);
		}

		return i;
	}

	public static int getPoints(String Name) {
		int i = 0;

		if (playerExists(Name)) {

			ResultSet rs = MySQL.getResult("SELECT * FROM " + MySQL.table + " WHERE Name = '" + Name + "';");

			try {
				if (rs.next()){
					if(Integer.valueOf(rs.getInt(MySQL.point)) == null) {
					}
				}
				i = rs.getInt(MySQL.point);
				

			} catch (SQLException e) {
				e.printStackTrace();
			}

		} else {
			createPlayer(Name);
			getPoints(Name);
		}

		return i;
	}


	/**
	 * Setters store the given value outright, so callers must read and add themselves, as
	 * DamageListener does. A missing name is inserted and then updated through recursion.
	 */
	public static void setKills(String Name, int Kills) {
		if (playerExists(Name)) {
			MySQL.update(
					"UPDATE " + MySQL.table + " SET Kills = '" + Kills + "' WHERE Name = '" + Name + "';");
		} else {
			createPlayer(Name);
			setKills(Name, Kills);
		}
	}
	
	public static void setTode(String Name, int Tode) {
		if (playerExists(Name)) {
			MySQL.update(
					"UPDATE " + MySQL.table + " SET Tode = '" + Tode + "' WHERE Name = '" + Name + "';");
		} else {
			createPlayer(Name);
			setTode(Name, Tode);
		}
	}
	
	public static void setPoints(String Name, int Points) {
		if (playerExists(Name)) {
			MySQL.update(
					"UPDATE " + MySQL.table + " SET Points = '" + Points + "' WHERE Name = '" + Name + "';");
		} else {
			createPlayer(Name);
			setPoints(Name, Points);
		}
	}
	
	
}
