// Stand-in for the client's player.
package net.minecraft.client.player;

public class LocalPlayer extends net.minecraft.world.entity.player.Player { }
