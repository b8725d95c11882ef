// Stand-in for the game's container: a fixed number of item stacks.
package net.minecraft.world;

import java.util.Arrays;
import net.minecraft.world.item.ItemStack;

public class Container {
    private final ItemStack[] stacks;

    public Container(int size) { Arrays.fill(stacks = new ItemStack[size], ItemStack.f_41583_); }
    public int m_6643_() { return stacks.length; }
    public ItemStack m_8020_(int index) { return stacks[index]; }
    public void m_6836_(int index, ItemStack stack) { stacks[index] = stack; }
}
