// Stand-in for the integrated server's player.
package net.minecraft.server.level;

public class ServerPlayer extends net.minecraft.world.entity.player.Player { }
