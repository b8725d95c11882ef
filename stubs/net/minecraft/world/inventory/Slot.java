// Stand-in for the game's menu slot: one index of a container, at x, y in the panel.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container f_40218_;
    private final int index;
    public final int f_40220_, f_40221_;

    public Slot(Container container, int index, int x, int y) { f_40218_ = container; this.index = index; f_40220_ = x; f_40221_ = y; }
    public boolean m_6657_() { return !m_7993_().m_41619_(); }
    public boolean m_8010_(Player player) { return true; }
    public ItemStack m_7993_() { return f_40218_.m_8020_(index); }
    public void m_5852_(ItemStack stack) { f_40218_.m_6836_(index, stack); }
    public void m_6654_() { } // the stand-in container keeps no changed flag
}
