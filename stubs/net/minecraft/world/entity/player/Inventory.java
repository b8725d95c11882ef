// Stand-in for the player's inventory: 0-8 hotbar, 9-35 main rows.
package net.minecraft.world.entity.player;

public class Inventory extends net.minecraft.world.Container {
    /**
     * This has 36 slots, whereas the game's inventory adds armour and offhand for 41.
     */
    public Inventory() { super(36); }
}
