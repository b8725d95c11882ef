// Stand-in for the game's font: GuiGraphics draws text in a system font instead.
package net.minecraft.client.gui;

public class Font { }
