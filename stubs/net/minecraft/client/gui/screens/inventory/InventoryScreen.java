// Stand-in for the game's inventory screen: its menu and the 176x166 panel centred in the GUI.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;

public class InventoryScreen extends net.minecraft.client.gui.screens.Screen {
    private final InventoryMenu menu;

    public InventoryScreen(Player player) { menu = (InventoryMenu) player.f_36096_; }
    public InventoryMenu m_6262_() { return menu; }
    public int getGuiLeft() { return (Minecraft.m_91087_().m_91268_().m_85445_() - 176) / 2; }
    public int getGuiTop() { return (Minecraft.m_91087_().m_91268_().m_85446_() - 166) / 2; }
}
