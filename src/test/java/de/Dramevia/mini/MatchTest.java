package de.Dramevia.mini;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.Dramevia.mini.APIs.ChatAPI;
import de.Dramevia.mini.APIs.ItemAPI;
import de.Dramevia.mini.APIs.TitleAPI;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The jobs with MariaDB: the database and user 1vs1 of the default config.yml. */
class MatchTest extends ServerTestBase {
	/**
	 * Five fields, x y z yaw pitch, in the form the move console line takes and in the form
	 * Location.toString prints after the world name.
	 */
	static final String SPAWN1 = "10.0 65.0 20.0 90.0 45.0";
	static final String SPAWN2 = "30.0 65.0 20.0 270.0 0.0";
	static Connection db;
	
	@BeforeAll
	static void startWithEmptyTable() throws Exception {
		db = DriverManager.getConnection("jdbc:mysql://localhost:3306/1vs1", "1vs1", "1vs1");
		// Dropping the table before start lets the plug-in create it again empty, so every count
		// starts at zero.
		db.createStatement().executeUpdate("DROP TABLE IF EXISTS Stats");
		start();
		// Spawns are set before any test runs, because the match tests rely on the teleports and
		// JUnit gives no fixed order.
		setSpawns();
	}
	
	static String setSpawns() {
		// The player is made operator first because setloc refuses other players; each move puts
		// Op at the location that the following setloc saves.
		return run(0, "join Op", "op Op", "move Op " + SPAWN1, "as Op setloc 1", "move Op " + SPAWN2, "as Op setloc 2");
	}
	
	static List<String> rows(String name) throws SQLException {
		// Every row with that name is returned, so a duplicate row would fail the single-element
		// list comparisons.
		PreparedStatement st = db.prepareStatement("SELECT UUID, Kills, Tode, Points FROM Stats WHERE Name = ?");
		st.setString(1, name);
		ResultSet rs = st.executeQuery();
		List<String> rows = new ArrayList<>();
		while (rs.next()) {
			// Each row reads as "uuid kills deaths points", for example "uuid 1 0 4".
			rows.add(rs.getString(1) + " " + rs.getInt(2) + " " + rs.getInt(3) + " " + rs.getInt(4));
		}
		return rows;
	}
	
	static String uuid(String name) {
		// In the stub this is the offline-mode UUID derived from the name, so it matches what the
		// plug-in stored.
		return Bukkit.getPlayerExact(name).getUniqueId().toString();
	}
	
	@Test
	void setlocStoresBothSpawnsForOperatorsOnly() throws Exception {
		String set = setSpawns();
		assertTrue(set.contains("[Op] " + PREFIX + "§aDu hast den §61 §aSpawn gesetz!"), set);
		assertTrue(set.contains("[Op] " + PREFIX + "§aDu hast den §62 §aSpawn gesetz!"));
		// The path is relative to the working directory, the same one the plug-in writes into.
		String saved = new String(Files.readAllBytes(Paths.get("plugins/1vs1/Locations.yml")), StandardCharsets.UTF_8);
		// Nested keys indented by two spaces, as snakeyaml writes them in block style.
		assertTrue(saved.contains("1v1spawn1:\n  Welt: world\n  X: 10.0\n  Y: 65.0\n  Z: 20.0\n  Yaw: 90.0\n  Pitch: 45.0"), saved);
		assertTrue(saved.contains("1v1spawn2:\n  Welt: world\n  X: 30.0"), saved);
		// Without a spawn number, only the usage message comes back.
		assertTrue(run(0, "as Op setloc").contains("[Op] " + PREFIX + "§cBitte nutze §6/setloc <1 | 2>"));
		assertTrue(run(0, "join User", "as User setloc 1").contains("[User] §c§lDu hast keine Rechte für diesen Befehl!"));
	}
	
	@Test
	void apisSendTitlesChatLinesAndItemsToThePlayer() {
		run(0, "join Api");
		Player p = Bukkit.getPlayerExact("Api");
		TitleAPI.sendTitle(p, "§aHallo");
		ChatAPI.AusführText(p, "§aKlick", "Info", "/stats");
		p.getInventory().addItem(ItemAPI.createItemWithFlagsAndLore(Material.DIAMOND, "§bStein", "Zeile"));
		// run(0) returns everything printed since the last run, so the three API calls appear in
		// call order.
		assertEquals("[Api] title: §aHallo\n[Api] §aKlick [run_command: /stats] [show_text: Info]\n"
			+ "[Api] inventory + 1x DIAMOND:0 name '§bStein' lore [Zeile] enchants {DAMAGE_ALL=1} flags [HIDE_ENCHANTS]\n", run(0));
	}
	
	@Test
	void joinCreatesOneRowWithTheUuid() throws SQLException {
		// The second join under the same name must still leave exactly one row.
		run(0, "join Joiner", "join Joiner");
		assertEquals(Arrays.asList(uuid("Joiner") + " 0 0 0"), rows("Joiner"));
	}
	
	@Test
	void statsShowsTheStoredValuesOfSenderAndOtherPlayer() throws SQLException {
		run(0, "join Seven", "join Eight");
		PreparedStatement st = db.prepareStatement("UPDATE Stats SET Kills = ?, Tode = ?, Points = ? WHERE Name = ?");
		for (Object[] row : new Object[][] {{5, 2, 17, "Seven"}, {1, 4, 7, "Eight"}}) {
			for (int i = 0; i < row.length; i++) {
				// JDBC parameter indexes start at 1, so row[0] fills Kills and row[3] fills Name.
				st.setObject(i + 1, row[i]);
			}
			st.executeUpdate();
		}
		String stats = run(0, "as Seven stats Eight");
		// The sender's own values come first, then a header with the sender's name, then a header
		// and the values of the named player.
		assertTrue(stats.contains("[Seven] " + PREFIX + "§7Kills: §e5\n[Seven] " + PREFIX + "§7Tode: §e2\n[Seven] " + PREFIX + "§7Punkte: §e17\n"
			+ "[Seven] " + PREFIX + "§7=============<§eSeven§7>=============\n[Seven] " + PREFIX + "§7=============<§eEight§7>=============\n"
			+ "[Seven] " + PREFIX + "§7Kills: §e1\n[Seven] " + PREFIX + "§7Tode: §e4\n[Seven] " + PREFIX + "§7Punkte: §e7\n"), stats);
	}
	
	@Test
	void everyUnansweredInviteIsCalledOffAfter500Ticks() {
		run(0, "join Ina", "join Ben");
		for (int invite = 0; invite < 2; invite++) {
			// The invite and 499 ticks pass without cancellation; the single tick at 161 is the
			// 500th, and it cancels the invite. The second loop pass shows that a new invite gets
			// a fresh timer.
			String open = run(499, "as Ina invite Ben");
			assertTrue(open.contains("[Ina] " + PREFIX + "§aDu hast §eBen §azu einem §61vs1 §aeingeladen."), open);
			assertTrue(open.contains("[Ben] " + PREFIX + "§aDu wurdest von §eIna §a§azu einem §61vs1 §aeingeladen."));
			assertFalse(open.contains("abgebrochen"));
			assertTrue(run(1).contains("[Ben] " + PREFIX + "§cDie Anfrage wurde abgebrochen!"), "invite " + invite);
		}
		// Nobody never joined, so the player lookup fails.
		assertTrue(run(0, "as Ina invite Nobody").contains("[Ina] " + PREFIX + "§cDer Spieler §6Nobody §cIst nicht online!"));
		assertTrue(run(0, "as Ina invite Ina").contains("[Ina] " + PREFIX + "§cDu kannst dich nicht selber einladen!"));
	}
	
	@Test
	void acceptTeleportsBothAndStartsTheMatchAfterTheCountdown() {
		run(0, "join Anna", "join Bert", "join Cora", "join Dirk", "as Anna invite Bert", "as Cora invite Dirk");
		assertTrue(run(0, "as Bert accept Carl").contains("[Bert] " + PREFIX + "§cDu hast keine Anfrage von Carl erhalten."));
		// Cora invited Dirk, not Bert, so an invite from someone else counts as no invite.
		assertTrue(run(0, "as Bert accept Cora").contains("[Bert] " + PREFIX + "§cDu hast keine Anfrage von Cora erhalten."));
		String accepted = run(0, "as Bert accept Anna");
		assertTrue(accepted.contains("[Bert] " + PREFIX + "§aDu hast die Anfrage von §eAnna §aangenommen!"), accepted);
		assertTrue(accepted.contains("[Anna] " + PREFIX + "§eBert §ahat deine Anfrage angenommen!"));
		// The invited player goes to spawn 2 and the inviter to spawn 1.
		assertTrue(accepted.contains("[Bert] position world " + SPAWN2) && accepted.contains("[Anna] position world " + SPAWN1));
		// After 20 ticks, one second, the countdown starts at 10.
		assertTrue(run(20).contains("[Anna] " + PREFIX + "§aDas Match Beginnt in §e10 §6sekunden."));
		// The second match is accepted 20 ticks after the first, so it starts one second later, at
		// 186.
		run(0, "as Dirk accept Cora");
		// Ticks 21 to 219: the messages for 5 down to 1 arrive, and the one for 1 uses the
		// singular wording. The match has not started yet and is not called off.
		String countdown = run(199);
		for (int second = 5; second > 1; second--) {
			assertTrue(countdown.contains("[Bert] " + PREFIX + "§aDas Match Beginnt in §e" + second + " §6sekunden."), countdown);
		}
		assertTrue(countdown.contains("[Bert] " + PREFIX + "§aDas Match Beginnt in §e1 §csekunde."));
		assertFalse(countdown.contains("begonnen") || countdown.contains("abgebrochen"), countdown);
		// Tick 220 (20 plus 199 plus 1) starts the match and sets both players to survival.
		String started = run(1);
		assertTrue(started.contains("[Anna] " + PREFIX + "§aDas Match hat begonnen!\n[Bert] game mode SURVIVAL\n[Anna] game mode SURVIVAL"), started);
		assertTrue(run(20).contains("[Cora] " + PREFIX + "§aDas Match hat begonnen!"));
	}
	
	@Test
	void denyClearsTheInvite() {
		run(0, "join Dora", "join Emil", "as Dora invite Emil");
		String denied = run(0, "as Emil deny Dora");
		assertTrue(denied.contains("[Emil] " + PREFIX + "§cDu hast die Anfrage von §eDora §cAbgelehnt!"), denied);
		assertTrue(denied.contains("[Dora] " + PREFIX + "§eEmil §chat deine Anfrage Abgelehnt!"));
		// After a deny, accepting prints nothing, and no cancellation message follows even 500
		// ticks later.
		assertEquals("", run(500, "as Emil accept Dora"));
	}
	
	@Test
	void movesAreCancelledOnlyDuringTheCountdown() {
		run(0, "join Fritz", "join Gerd", "as Fritz invite Gerd", "as Gerd accept Fritz");
		// During the countdown the move is cancelled, so the stub teleports Fritz back to spawn 1.
		assertEquals("[Fritz] position world " + SPAWN1 + "\n", run(0, "move Fritz 1 2 3"));
		// 220 ticks after the accept the match has started; the next move goes through with yaw
		// and pitch 0 because only x y z are given.
		run(220);
		assertEquals("[Fritz] position world 1.0 2.0 3.0 0.0 0.0\n", run(0, "move Fritz 1 2 3"));
	}
	
	@Test
	void deathInAMatchBooksKillDeathAndPoints() throws SQLException {
		// The 220 ticks let the match start before the kill.
		run(220, "join Hans", "join Ida", "as Hans invite Ida", "as Ida accept Hans");
		Bukkit.getPlayerExact("Ida").getInventory().addItem(ItemAPI.createItem(Material.DIAMOND, "Beute"));
		// Ida is the victim and Hans the killer.
		String death = run(0, "kill Ida Hans");
		assertTrue(death.contains("[Hans] " + PREFIX + "§aDu hast das 1v1 gegen §6Ida §aGewonnen!"), death);
		assertTrue(death.contains("[Hans] inventory + 3x DIAMOND:0") && death.contains("[Hans] title: §aGewonnen"));
		assertTrue(death.contains("[Ida] " + PREFIX + "§cDu hast das 1v1 gegen §6Hans §cVerloren!") && death.contains("[Ida] title: §cVerloren"));
		// Ida's diamond is not dropped, 20 XP are, and the death message is suppressed.
		assertTrue(death.contains("Ida dropped [] and 20 XP") && !death.contains("slain"));
		// The winner gets 1 kill and 4 points, the loser 1 death and 3 points.
		assertEquals(Arrays.asList(uuid("Hans") + " 1 0 4"), rows("Hans"));
		assertEquals(Arrays.asList(uuid("Ida") + " 0 1 3"), rows("Ida"));
		// Outside a match the normal death message shows and neither row changes.
		assertTrue(run(0, "kill Hans Ida").contains("Hans was slain by Ida"));
		assertEquals(Arrays.asList(uuid("Hans") + " 1 0 4"), rows("Hans"));
		assertEquals(Arrays.asList(uuid("Ida") + " 0 1 3"), rows("Ida"));
	}
}
