// Stand-in for the game's item stack.
package net.minecraft.world.item;

/**
 * A record, so stacks are equal by value; the game's ItemStack keeps identity equality.
 */
public record ItemStack(String id, int count, boolean enchanted, Rarity rarity) {
    public static final ItemStack f_41583_ = new ItemStack("air", 0, false, Rarity.COMMON);

    public boolean m_41619_() { return this == f_41583_ || count <= 0; }
    public ItemStack m_41777_() { return new ItemStack(id, count, enchanted, rarity); }
    public boolean m_41793_() { return enchanted; }
    public Rarity m_41791_() { return rarity; }
    public static boolean m_150942_(ItemStack a, ItemStack b) { return a.id.equals(b.id) && a.enchanted == b.enchanted; }
}
