package de.Dramevia.mini;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class StartTest extends ServerTestBase {
	static final File CONFIG = new File("plugins/1vs1/config.yml");
	
	@Test
	void enabledStartSavesConfigAndRegistersTheCommands() throws Exception {
		// Deleting the config makes the plug-in write its defaults again.
		CONFIG.delete();
		String started = start();
		assertTrue(started.contains(PREFIX + "§6MySQL §aActivated.\n" + PREFIX + "§6Plugin version §a1.0 §ageladen."), started);
		assertTrue(new String(Files.readAllBytes(CONFIG.toPath()), StandardCharsets.UTF_8).contains("Hostname: localhost"));
		for (String command : new String[] {"setloc", "invite", "accept", "deny", "stats"}) {
			// A bare command word is dispatched as the console, which these commands turn away.
			assertTrue(run(0, command).contains("Du musst ein Spieler"), command);
		}
		assertTrue(run(0, "stop").contains(PREFIX + "§6Plugin version §a1.0 §cgestopt."));
	}
	
	@Test
	void disabledMySQLShutsTheServerDown() throws Exception {
		CONFIG.getParentFile().mkdirs();
		Files.write(CONFIG.toPath(), "MySQL:\n  Activated: false\n".getBytes(StandardCharsets.UTF_8));
		try {
			String started = start();
			assertTrue(started.contains(PREFIX + "§6MySQL is §cDisabled."), started);
			assertFalse(started.contains("geladen"));
			// handle returns the running flag, so false shows that shutdown already ran during
			// enable.
			assertFalse(server.handle("stats"));
		} finally {
			CONFIG.delete();
		}
	}
}
