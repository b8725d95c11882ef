// Stand-in for the game's window: its size in screen pixels, and divided by the GUI scale.
package com.mojang.blaze3d.platform;

public record Window(int width, int height, int guiScale) {
    public int m_85443_() { return width; }
    public int m_85444_() { return height; }
    /**
     * This truncates, whereas the game rounds a fractional scaled size up.
     */
    public int m_85445_() { return width / guiScale; }
    public int m_85446_() { return height / guiScale; }
}
