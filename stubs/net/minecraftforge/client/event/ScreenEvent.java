// Stand-in for Forge's screen events: drawing, mouse presses and releases, key presses.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;

public class ScreenEvent extends net.minecraftforge.eventbus.api.Event {
    private final Screen screen;

    public ScreenEvent(Screen screen) { this.screen = screen; }
    public Screen getScreen() { return screen; }

    public static class Render {
        public static class Post extends ScreenEvent {
            private final GuiGraphics graphics;

            public Post(Screen screen, GuiGraphics graphics) { super(screen); this.graphics = graphics; }
            public GuiGraphics getGuiGraphics() { return graphics; }
        }
    }

    public static class MouseInput extends ScreenEvent {
        private final double mouseX, mouseY;

        public MouseInput(Screen screen, double mouseX, double mouseY) { super(screen); this.mouseX = mouseX; this.mouseY = mouseY; }
        public double getMouseX() { return mouseX; }
        public double getMouseY() { return mouseY; }
    }

    public static class MouseButtonPressed {
        public static class Pre extends MouseInput {
            /**
             * There is no button argument, so handlers cannot tell which button was pressed;
             * Forge's event also carries the button.
             */
            public Pre(Screen screen, double mouseX, double mouseY) { super(screen, mouseX, mouseY); }
        }
    }

    public static class MouseButtonReleased {
        public static class Pre extends MouseInput {
            public Pre(Screen screen, double mouseX, double mouseY) { super(screen, mouseX, mouseY); }
        }
    }

    public static class KeyPressed {
        public static class Pre extends ScreenEvent {
            private final int keyCode;

            /**
             * Forge's event also carries the scan code and modifiers.
             */
            public Pre(Screen screen, int keyCode) { super(screen); this.keyCode = keyCode; }
            public int getKeyCode() { return keyCode; }
        }
    }
}
