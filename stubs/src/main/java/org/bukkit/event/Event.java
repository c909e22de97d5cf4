// Stand-in for the Minecraft server's event base class, not the real one.
package org.bukkit.event;

/**
 * Unlike Bukkit's, subclasses here need no getHandlers.
 */
public abstract class Event {
}
