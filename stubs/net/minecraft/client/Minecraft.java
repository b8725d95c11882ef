// Stand-in for the game's client: the one instance, with its player, font, window and mouse.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;

public class Minecraft {
    private static Minecraft instance;
    public final LocalPlayer f_91074_ = new LocalPlayer();
    /**
     * The game's client has no such field.
     */
    public final ServerPlayer integratedServerPlayer = new ServerPlayer();
    public final Font f_91062_ = new Font();
    public final MouseHandler f_91067_ = new MouseHandler();
    private final Window window;

    public Minecraft(Window window) { this.window = window; instance = this; }
    public static Minecraft m_91087_() { return instance; }
    public Window m_91268_() { return window; }
}
