// Stand-in for the game's GUI renderer: paints into an image, each item as a square coloured from its id.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    private final Graphics2D graphics;

    public GuiGraphics(BufferedImage image) { graphics = image.createGraphics(); graphics.setFont(graphics.getFont().deriveFont(8f)); }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        graphics.setColor(new Color(color, true));
        graphics.fillRect(x1, y1, x2 - x1, y2 - y1);
    }

    /**
     * Shadow is ignored here, while the game draws one when it is true.
     */
    public void m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        graphics.setColor(new Color(color, true));
        graphics.drawString(text, x, y + 7);
    }

    public void m_280480_(ItemStack stack, int x, int y) { m_280509_(x, y, x + 16, y + 16, 0xFF000000 | stack.id().hashCode()); }
}
