package de.Dramevia.mini;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;
import org.bukkit.Server;

/** Starts the stand-in server with the plug-in from target/classes and reads what it prints. */
abstract class ServerTestBase {
	static final String PREFIX = "§7[§61vs1§7] ";
	static final ByteArrayOutputStream out = new ByteArrayOutputStream();
	static Server server;
	
	/**
	 * Output is captured before the server exists, so its enabling lines are returned too. Each
	 * call makes a new Server that Bukkit then uses.
	 */
	static String start() throws Exception {
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = new Server();
		server.load(new File("../classes"));
		return run(0);
	}
	
	/** Types the lines on the console, lets the given number of ticks pass and returns what was printed. */
	static String run(int ticks, String... lines) {
		for (String line : lines) {
			server.handle(line);
		}
		for (int i = 0; i < ticks; i++) {
			Bukkit.getScheduler().tick();
		}
		String printed = new String(out.toByteArray(), StandardCharsets.UTF_8);
		// Reset, so each call returns only what was printed since the previous one.
		out.reset();
		return printed;
	}
}
