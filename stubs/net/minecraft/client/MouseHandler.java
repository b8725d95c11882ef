// Stand-in for the game's mouse: its raw position in the window, set by the host.
package net.minecraft.client;

public class MouseHandler {
    public double x, y;

    public double m_91589_() { return x; }
    public double m_91594_() { return y; }
}
