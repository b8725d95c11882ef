// Stand-in for the game's player: its id, inventory and open menu, set by the host.
package net.minecraft.world.entity.player;

import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class Player {
    public UUID uuid;
    public Inventory inventory;
    public AbstractContainerMenu f_36096_;

    public UUID m_20148_() { return uuid; }
    public Inventory m_150109_() { return inventory; }
    public void m_213846_(Component message) { System.out.println("[chat] " + message.text()); }
}
