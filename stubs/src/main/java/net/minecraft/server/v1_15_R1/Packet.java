// Stand-in for the Minecraft server's packet type, not the real one.
package net.minecraft.server.v1_15_R1;

public interface Packet {
}
