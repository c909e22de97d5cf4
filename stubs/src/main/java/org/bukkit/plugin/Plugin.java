// Stand-in for the Minecraft server's plug-in type, not the real one.
package org.bukkit.plugin;

public interface Plugin {
}
