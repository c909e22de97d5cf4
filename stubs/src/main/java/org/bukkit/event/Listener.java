// Stand-in for the Minecraft server's listener marker, not the real one.
package org.bukkit.event;

public interface Listener {
}
